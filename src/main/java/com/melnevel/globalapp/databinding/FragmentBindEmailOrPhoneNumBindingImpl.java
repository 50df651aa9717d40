/*
 * Maps fifteen id-bearing views of R.layout.fragment_bind_email_or_phone_num, plus its
 * LinearLayout root, into the fields of FragmentBindEmailOrPhoneNumBinding. The constructor
 * resolves every view in one pass and hands them to the parent in slot order 1 to 15. It then tags
 * the root with this binding and requests a first rebind. The layout has no variables or observed
 * fields. The dirty flag only records whether a rebind is pending, and executeBindings just clears
 * it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentBindEmailOrPhoneNumBindingImpl extends FragmentBindEmailOrPhoneNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 are read back by these same numbers in the private constructor, so the two
        // lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGetVC, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.etPhoneNum, 5);
        sViewsWithIds.put(R.id.etVC, 6);
        sViewsWithIds.put(R.id.iv_password_visibility, 7);
        sViewsWithIds.put(R.id.llPwdVisibility, 8);
        sViewsWithIds.put(R.id.rlEmail, 9);
        sViewsWithIds.put(R.id.rl_password, 10);
        sViewsWithIds.put(R.id.rlPhoneNum, 11);
        sViewsWithIds.put(R.id.tvEmail, 12);
        sViewsWithIds.put(R.id.tvPassword, 13);
        sViewsWithIds.put(R.id.tvPhoneNum, 14);
        sViewsWithIds.put(R.id.tvVC, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindEmailOrPhoneNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root at slot 0 plus the fifteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBindEmailOrPhoneNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 15 are passed in the parent constructor's parameter order. Each cast throws
        // ClassCastException if the layout holds a different view class at that id, for example
        // anything other than IGPTimerButton at btnGetVC.
        super(bindingComponent, root, 0
            , (com.melnevel.commonui.IGPTimerButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[3]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[4]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[5]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag left on the root. setRootTag then stores this binding on root for
        // later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // With no observed fields or includes, only the base class needs the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every local field id returns false, which fits zero
        // registered fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view property depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
