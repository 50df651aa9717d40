/*
 * Maps its layout into 8 slots, using the static tables as a guide to mapBindings. The constructor
 * passes the title bar binding and six views it found to the parent constructor. A dirty-flag long
 * records what still needs rebinding. No expression reads the model, so a rebind only clears the
 * flags and rebinds the included title bar. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and onFieldChange likewise pass to or consult that nested binding.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class WorkoutSettingFragmentBindingImpl extends WorkoutSettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 7 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits in the root (index 0) and fills slot 1 with a CommonTitleBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each id's slot must agree with the constructor's cast; for example tvWorkoutTarget in
        // slot 7 is cast to the single TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCadZoneSetting, 2);
        sViewsWithIds.put(R.id.rlHrZoneSetting, 3);
        sViewsWithIds.put(R.id.rlPwrZoneSetting, 4);
        sViewsWithIds.put(R.id.rlSpeedZoneSetting, 5);
        sViewsWithIds.put(R.id.rlWorkoutTarget, 6);
        sViewsWithIds.put(R.id.tvWorkoutTarget, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorkoutSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkoutSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches the single case, localFieldId 0, in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Needs include, which super() has just set; it makes the title bar rebind inside this
        // binding's pass.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and clears flag 0; the title bar's flags are reset by its
                // own invalidateAll.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, 0x1 after a whole change of the title bar, or 0x2 after invalidateAll,
            // means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the title bar also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than userModel returns false; a value of another type fails the cast.
        if (BR.userModel == variableId) {
            setUserModel((com.melnevel.globalapp.userinfo.model.UserInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserModel(@Nullable com.melnevel.globalapp.userinfo.model.UserInformationViewModel UserModel) {
        // The layout has no expression that reads the model, so it is only kept.
        this.mUserModel = UserModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle as this screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude0((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude0(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // Only BR._all, a whole-object change of the title bar, sets flag 0. Other field ids leave
        // the flags alone and return false.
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
            // The flags are cleared before the nested rebind, so a flag set while it runs stays
            // set for the next pass.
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
