/*
 * Concrete binding for activity_device_unit_setting that resolves 22 view slots, passes them to
 * the base constructor and drives rebinding for the included title bar. Static tables give each
 * view's slot number and place the include's binding in slot 1. mapBindings fills the array and
 * the private constructor casts each slot into a base field. Unlike the other layouts, this one
 * keeps no separate root field, because slot 0 goes straight into rlContainer. Only the include is
 * bound, so mDirtyFlags uses 0x2 for full invalidation and 0x1 for title bar changes.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityDeviceUnitSettingBindingImpl extends ActivityDeviceUnitSettingBinding  {

    /**
     * The include sits inside slot 0, the root, with its binding in slot 1; the 22 matches the
     * slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each entry maps a key to a slot from 2 to 21. The entries keyed by R.id.iv_enter10
        // through R.id.iv_enter13 map to slots 9, 13, 17 and 21, which the constructor reads as
        // ivEnter10 to ivEnter13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363603, 2);
        sViewsWithIds.put(2131363566, 3);
        sViewsWithIds.put(2131363590, 4);
        sViewsWithIds.put(2131363039, 5);
        sViewsWithIds.put(2131363573, 6);
        sViewsWithIds.put(2131364372, 7);
        sViewsWithIds.put(2131364373, 8);
        sViewsWithIds.put(R.id.iv_enter10, 9);
        sViewsWithIds.put(2131363549, 10);
        sViewsWithIds.put(2131364308, 11);
        sViewsWithIds.put(2131364309, 12);
        sViewsWithIds.put(R.id.iv_enter11, 13);
        sViewsWithIds.put(2131363647, 14);
        sViewsWithIds.put(2131364590, 15);
        sViewsWithIds.put(2131364591, 16);
        sViewsWithIds.put(R.id.iv_enter12, 17);
        sViewsWithIds.put(2131363636, 18);
        sViewsWithIds.put(2131364544, 19);
        sViewsWithIds.put(2131364545, 20);
        sViewsWithIds.put(R.id.iv_enter13, 21);
    }

    public ActivityDeviceUnitSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns 22 slots, indexed as in the static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUnitSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the include local field 0. Arguments follow the base constructor's order, so
        // the casts are not in slot order; for example, bindings[0] becomes rlContainer and
        // bindings[1] becomes include.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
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
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests are routed through this one.
        setContainedBinding(this.include);
        // rlContainer is slot 0, the root, so this clears the root's plain tag once mapBindings
        // has used it.
        this.rlContainer.setTag(null);
        // Attaches this binding to the root, so later lookups for that view find this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 outright, which drops any pending 0x1, then invalidates the title bar
     * before requesting a single rebind for both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flags are non-zero or the title bar reports pending work; only the
     * flag read is locked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true in every case; no binding step here reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner on to the included binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the include, is tracked; any other id returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true and sets 0x1 only when fieldId is 0; any other fieldId returns false and leaves
     * the flags unchanged.
     */
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags under the lock before working, so a change arriving mid-pass schedules a
     * fresh pass. The only work is running the include's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
