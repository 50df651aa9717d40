/*
 * Builds the fragment_account_binding binding from its root view. mapBindings walks the tree once
 * into a 24-slot array: slot 0 for the root FrameLayout and slots 1 to 23 for the listed ids. The
 * constructor casts each slot into the matching base-class field and requests a first pass. No
 * variables or observed fields exist, so mDirtyFlags, guarded by this object's lock, is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentAccountBindingBindingImpl extends FragmentAccountBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are registered here, not the field order, and ids in
        // camel or snake case are treated alike.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.svContent, 2);
        sViewsWithIds.put(R.id.llBindTel, 3);
        sViewsWithIds.put(R.id.tvPhoneNum, 4);
        sViewsWithIds.put(R.id.btnBindPhone, 5);
        sViewsWithIds.put(R.id.tvEmail, 6);
        // The snake-case id btn_bind_email takes slot 7. The constructor hands slot 7 to
        // btnBindEmail.
        sViewsWithIds.put(R.id.btn_bind_email, 7);
        sViewsWithIds.put(R.id.llCnThirdPart, 8);
        sViewsWithIds.put(R.id.tvQQ, 9);
        sViewsWithIds.put(R.id.btnBindQQ, 10);
        sViewsWithIds.put(R.id.tvWeibo, 11);
        sViewsWithIds.put(R.id.btn_bind_weibo, 12);
        sViewsWithIds.put(R.id.tvWeChat, 13);
        sViewsWithIds.put(R.id.btnBindWeChat, 14);
        sViewsWithIds.put(R.id.llGlobalThirdPart, 15);
        sViewsWithIds.put(R.id.tvGoogle, 16);
        sViewsWithIds.put(R.id.btnBindGoogle, 17);
        sViewsWithIds.put(R.id.tvFacebook, 18);
        sViewsWithIds.put(R.id.btnBindFacebook, 19);
        sViewsWithIds.put(R.id.tvStrava, 20);
        sViewsWithIds.put(R.id.btnBindStrava, 21);
        sViewsWithIds.put(R.id.tvTP, 22);
        sViewsWithIds.put(R.id.btnBindTP, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAccountBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus 23 ids. An id added to sViewsWithIds needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field declaration order, not slot order. The first parameter,
        // btnBindEmail, is slot 7, and the second, btnBindFacebook, is slot 19.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // The root is a FrameLayout. Its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored. The method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates, so lifecycle handling is the base class's.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so the switch has no cases and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only binding work is resetting the flag, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
