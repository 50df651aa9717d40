/*
 * Builds the registration binding. The static tables tell mapBindings to place the root at slot 0,
 * the included account layout's binding at slot 1, and the four id-bearing views at slots 2 to 5;
 * the private constructor casts those into the base fields. Local field 0 is handled as the
 * included binding, so a BR._all change on it sets bit 0x1, while invalidateAll sets bit 0x2.
 * Invalidation, pending checks, the lifecycle owner and binding passes are each passed on to
 * include1, so the shared layout refreshes together with this screen.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

/**
 * Keeps the root LinearLayout private and adds no bound expressions, so executeBindings only
 * clears flags and runs the child's bindings.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the include and the four ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"register_and_bind_account_common_layout"},
            new int[] {1},
            new int[] {R.layout.register_and_bind_account_common_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.tv_agree_terms_and_privacy_policy, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.tvLogin, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_register) is the first argument because the base constructor takes the views
        // in its own order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Routes include1's rebind requests through this binding.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, while bit 0x1 is left to onChangeInclude0.
                mDirtyFlags = 0x2L;
        }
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
        if (include1.hasPendingBindings()) {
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
        // Shares the owner with the child so that any LiveData it observes follows the same
        // lifecycle.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is treated as the included binding; any other local id returns
                // false.
                return onChangeInclude0((com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude0(com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) counts; for example, flags of 0x2 become 0x3, and
        // returning true tells the base class to rebind. Specific property ids return false.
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
            // Both bits are cleared, then include1 runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): null
    flag mapping end*/
}
