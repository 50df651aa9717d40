/*
 * Turns a view tree inflated from activity_altitude_calibration into the base fields and keeps the
 * included title bar's bindings in step with this one. The static tables guide mapBindings through
 * fourteen slots: slot 0 is the root LinearLayout, slot 1 the common_title_bar include, and slots
 * 2 to 13 the views looked up by id. mDirtyFlags holds bit 0x1 for a title-bar change and bit 0x2
 * for a full invalidate. invalidateAll and onChangeInclude set bits under the instance lock,
 * hasPendingBindings reads them, and executeBindings clears them before running the include.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

/**
 * This binding holds no variables; its observed fields are the includes.
 */
public class ActivityAltitudeCalibrationBindingImpl extends ActivityAltitudeCalibrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the array length mapBindings fills: twelve id lookups, the include, and slot 0 for
        // the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.btn_send1, 3);
        sViewsWithIds.put(R.id.btn_send2, 4);
        sViewsWithIds.put(R.id.ll_edit, 5);
        sViewsWithIds.put(R.id.ll_edit_cycling_point_altitude, 6);
        sViewsWithIds.put(R.id.ll_edit_home_altitude, 7);
        sViewsWithIds.put(R.id.tv_current_altitude, 8);
        sViewsWithIds.put(R.id.tv_current_altitude_unit, 9);
        sViewsWithIds.put(R.id.tv_cycling_point_altitude, 10);
        sViewsWithIds.put(R.id.tv_cycling_point_altitude_unit, 11);
        sViewsWithIds.put(R.id.tv_home_altitude, 12);
        sViewsWithIds.put(R.id.tv_home_altitude_unit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAltitudeCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAltitudeCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the include; the casts must keep
        // slot 1 in the fourth position to match the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Without this registration, title-bar changes would not reach onFieldChange and this
        // binding would not mark itself dirty.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) returns it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, so an earlier 0x1 is folded into
                // the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // fieldId 0 is the whole-object change: a title-bar invalidate turns flags 0 into 0x1, and
        // any other id leaves the flags as they are.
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
            // The flags are zeroed before the include runs, so a change raised during that pass is
            // recorded as a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
