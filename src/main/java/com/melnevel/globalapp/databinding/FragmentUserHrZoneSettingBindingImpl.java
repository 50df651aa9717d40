/*
 * Binds the zone setting layout: it maps the inflated tree into a 26-slot array and casts each
 * slot into the fields of the parent class. A bit mask, accessed only under synchronized(this),
 * tracks whether a rebind is pending. With no layout variables, setVariable stores nothing, and
 * executeBindings clears the mask and runs the nested title bar binding. A change reported by
 * include sets bit 0x1, and invalidateAll sets 0x2. Any nonzero mask, or a pending nested binding,
 * means pending.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentUserHrZoneSettingBindingImpl extends FragmentUserHrZoneSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots, indices 0 to 25: slot 0 is the root, which includes common_title_bar, whose
        // binding fills index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Maps each view id to its array index, from 2 to 25; calculateHRZone takes the last slot,
        // 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calculationLayout, 2);
        sViewsWithIds.put(R.id.tvCurrentCalculation, 3);
        sViewsWithIds.put(R.id.iv_enter1, 4);
        sViewsWithIds.put(R.id.maxHeartRateLayout, 5);
        sViewsWithIds.put(R.id.maxHeartRateText, 6);
        sViewsWithIds.put(R.id.iv_enter2, 7);
        sViewsWithIds.put(R.id.restingHeartRateLayout, 8);
        sViewsWithIds.put(R.id.restingHeartRateText, 9);
        sViewsWithIds.put(R.id.iv_enter3, 10);
        sViewsWithIds.put(R.id.zone1Low, 11);
        sViewsWithIds.put(R.id.zone1High, 12);
        sViewsWithIds.put(R.id.zone2Layout, 13);
        sViewsWithIds.put(R.id.zone2Low, 14);
        sViewsWithIds.put(R.id.zone2High, 15);
        sViewsWithIds.put(R.id.zone3Layout, 16);
        sViewsWithIds.put(R.id.zone3Low, 17);
        sViewsWithIds.put(R.id.zone3High, 18);
        sViewsWithIds.put(R.id.zone4Layout, 19);
        sViewsWithIds.put(R.id.zone4Low, 20);
        sViewsWithIds.put(R.id.zone4High, 21);
        sViewsWithIds.put(R.id.zone5Layout, 22);
        sViewsWithIds.put(R.id.zone5Low, 23);
        sViewsWithIds.put(R.id.zone5High, 24);
        sViewsWithIds.put(R.id.calculateHRZone, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set at start, so the binding reads as pending until the constructor's invalidateAll
     * sets the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserHrZoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, using sIncludes and sViewsWithIds to place each view in the
        // 26-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentUserHrZoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the include at id 0. The casts follow the parent's parameter
        // order, so calculateHRZone, bindings[25], comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Registers include as contained in this binding, tying its rebinds to this one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then stores this binding on root for
        // later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also binds the nested title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so a pending 0x1 bit is folded into this full refresh.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so both rebind in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write to the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, so no variable can affect these views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the include, is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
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
            // Cleared before the nested bind, so a change reported while executeBindingsOn runs
            // sets a bit that survives to the next pass.
            mDirtyFlags = 0;
        }
        // Runs the nested title bar's pending bindings; this layout has no bindings of its own.
        executeBindingsOn(include);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
