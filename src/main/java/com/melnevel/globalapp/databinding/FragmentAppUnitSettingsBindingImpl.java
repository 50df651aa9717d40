/*
 * Connects the inflated fragment_app_unit_settings views to the abstract binding's fields and runs
 * its rebind cycle. Unlike the config screen, the root RelativeLayout in slot 0 holds the title
 * bar include directly in slot 1, and the views with ids fill slots 2 to 21. The private
 * constructor casts each slot into a parent field, registers the title bar as a contained binding,
 * tags the root and marks everything dirty. With no variables to bind, each rebind only clears the
 * dirty flags and runs the title bar's bindings, and the flags are touched only under the instance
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

public class FragmentAppUnitSettingsBindingImpl extends FragmentAppUnitSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root in slot 0, the title bar in slot 1, and the 20 views with ids in
        // slots 2 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits directly in the root (slot 0); its binding goes into slot 1 and is
        // inflated from R.layout.common_title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Maps each view id to the slot mapBindings writes it into; there are no buttons in this
        // layout, so the table ends at slot 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_metric, 2);
        sViewsWithIds.put(R.id.rl_customize, 3);
        sViewsWithIds.put(R.id.rl_imperial, 4);
        sViewsWithIds.put(R.id.ll_customize_controller, 5);
        sViewsWithIds.put(R.id.rl_distance_unit, 6);
        sViewsWithIds.put(R.id.tv_distance_display, 7);
        sViewsWithIds.put(R.id.tv_distance_unit, 8);
        sViewsWithIds.put(R.id.iv_enter10, 9);
        sViewsWithIds.put(R.id.rl_altitude_unit, 10);
        sViewsWithIds.put(R.id.tv_altitude_display, 11);
        sViewsWithIds.put(R.id.tv_altitude_unit, 12);
        sViewsWithIds.put(R.id.iv_enter11, 13);
        sViewsWithIds.put(R.id.rl_weight_unit, 14);
        sViewsWithIds.put(R.id.tv_weight_display, 15);
        sViewsWithIds.put(R.id.tv_weight_unit, 16);
        sViewsWithIds.put(R.id.iv_enter12, 17);
        sViewsWithIds.put(R.id.rl_temperature_unit, 18);
        sViewsWithIds.put(R.id.tv_temperature_display, 19);
        sViewsWithIds.put(R.id.tv_temperature_unit, 20);
        sViewsWithIds.put(R.id.iv_enter13, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAppUnitSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once, filling an array of 22 objects according to the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAppUnitSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, for the title bar at local field 0. The arguments follow the
        // parent's field order, so ivEnter10 comes second but reads slot 9.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Makes changes to the title bar arrive through onFieldChange with local field id 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Must follow every field assignment, because it dereferences include and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: any pending flag 0 becomes flag 1 alone, which is
                // still non-zero.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on, so the title bar also rebinds fully.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, 0x1 or 0x2, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work alone also makes this report true.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout: every id is accepted and true is returned, with
        // nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar binding the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and asks for a rebind; changes to
        // single properties return false.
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
            // Flags are cleared first, so a change raised while the title bar rebinds is recorded
            // again.
            mDirtyFlags = 0;
        }
        // The only binding work is running the title bar's pending bindings now.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
