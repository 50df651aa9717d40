/*
 * Connects the inflated fragment_app_unit_config views to the abstract binding's fields and drives
 * its rebind cycle. Two static tables map the included title bar and the views with ids to slots
 * in an array that mapBindings fills by walking the inflated tree. The private constructor casts
 * each slot into a parent field, registers the title bar as a contained binding and marks
 * everything dirty. The layout binds no variables, so each rebind only clears the dirty flags and
 * forwards to the title bar binding. The dirty flags are read and written only under the instance
 * lock.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentAppUnitConfigBindingImpl extends FragmentAppUnitConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: index 0 is the root FrameLayout, 1 is the LinearLayout holding the include, 2
        // is the included title bar, and 3 to 24 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1 holds one include, tagged common_title_bar_in_user_config; its
        // binding goes into slot 2 and its layout is R.layout.common_title_bar_in_user_config.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_in_user_config});
        // Views found by id rather than by binding tag; each value is the slot that mapBindings
        // writes that view into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_metric, 3);
        sViewsWithIds.put(R.id.rl_customize, 4);
        sViewsWithIds.put(R.id.rl_imperial, 5);
        sViewsWithIds.put(R.id.ll_customize_controller, 6);
        sViewsWithIds.put(R.id.rl_distance_unit, 7);
        sViewsWithIds.put(R.id.tv_distance_display, 8);
        sViewsWithIds.put(R.id.tv_distance_unit, 9);
        sViewsWithIds.put(R.id.iv_enter10, 10);
        sViewsWithIds.put(R.id.rl_altitude_unit, 11);
        sViewsWithIds.put(R.id.tv_altitude_display, 12);
        sViewsWithIds.put(R.id.tv_altitude_unit, 13);
        sViewsWithIds.put(R.id.iv_enter11, 14);
        sViewsWithIds.put(R.id.rl_weight_unit, 15);
        sViewsWithIds.put(R.id.tv_weight_display, 16);
        sViewsWithIds.put(R.id.tv_weight_unit, 17);
        sViewsWithIds.put(R.id.iv_enter12, 18);
        sViewsWithIds.put(R.id.rl_temperature_unit, 19);
        sViewsWithIds.put(R.id.tv_temperature_display, 20);
        sViewsWithIds.put(R.id.tv_temperature_unit, 21);
        sViewsWithIds.put(R.id.iv_enter13, 22);
        sViewsWithIds.put(R.id.btn_done, 23);
        // Slot 24 is the last, yet the parent constructor receives bindings[24] first, because the
        // parent takes its views in field order.
        sViewsWithIds.put(R.id.btnAddDevice, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Has no id entry above; it is reached through the include table's slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAppUnitConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 25 objects filled according to the
        // two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAppUnitConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, for the title bar at local field 0. The arguments follow the
        // parent's field order: for example, btnAddDevice is bindings[24] and btnDone is
        // bindings[23].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Links the title bar binding to this one, so its changes arrive through onFieldChange
        // with local field id 0.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds it.
        setRootTag(root);
        // Runs last, after every field is set, because it dereferences include1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation replaces a pending flag 0 with flag
                // 1 alone, which is still non-zero, so hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on, so the title bar also rebinds fully.
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar is enough to report true, even when this binding's own
        // flags are zero.
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title bar binding observes with the same lifecycle owner.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        // Only a whole-object change (BR._all) of the title bar sets flag 0; a change to a single
        // property returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before rebinding, so a change that arrives during the title bar's
            // rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This is the only work done: the title bar's pending bindings run now, in this same pass.
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): null
    flag mapping end*/
}
