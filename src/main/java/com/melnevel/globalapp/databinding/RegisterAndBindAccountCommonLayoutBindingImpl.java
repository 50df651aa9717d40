/*
 * Binds register_and_bind_account_common_layout, which includes common_title_bar; the included
 * layout's binding is created alongside the views. Construction attaches that binding as a
 * contained binding of this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. The dirty flag uses two bits, one for an include change and
 * one for a full invalidation. executeBindings reads neither bit: it clears them and runs the
 * include's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class RegisterAndBindAccountCommonLayoutBindingImpl extends RegisterAndBindAccountCommonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the included title bar binding at 1, and the ten id-tagged
        // views at 2 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Records that the view at index 0 contains one include, layout common_title_bar. Its
        // binding lands at index 1 of the bindings array, which the constructor casts to
        // CommonTitleBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_global_email, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.rl_cn_phone, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_verification_code, 6);
        sViewsWithIds.put(R.id.btn_get_verification_code, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.ivPasswordVisibility, 9);
        sViewsWithIds.put(R.id.et_confirm_password, 10);
        sViewsWithIds.put(R.id.ivConfirmPasswordVisibility, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegisterAndBindAccountCommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegisterAndBindAccountCommonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field. onFieldChange handles it as local field 0 and
        // routes it to onChangeInclude0.
        super(bindingComponent, root, 1
            , (com.melnevel.commonui.IGPTimerButton) bindings[7]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[10]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[3]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[8]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[5]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[6]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Attaches include2 as a contained binding of this one, so the two are managed as a pair.
        setContainedBinding(this.include2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2) and drops any pending bit 0. executeBindings reads neither
                // bit.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include, so the title bar reports pending work of its own until it
        // is rebound.
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so work pending only in the title bar still
        // counts as pending here.
        if (include2.hasPendingBindings()) {
            return true;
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar binding observes under the same lifecycle as this
        // one.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // For example, when the include signals BR._all, the flags go from 0 to 0 | 0x1 =
                // 0x1 and the method returns true. Any other field id returns false and leaves the
                // flags alone.
                return onChangeInclude0((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude0(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared. executeBindingsOn carries out whatever
        // bindings the title bar has pending.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): null
    flag mapping end*/
}
