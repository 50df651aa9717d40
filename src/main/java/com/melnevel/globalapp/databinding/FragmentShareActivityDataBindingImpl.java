/*
 * Binds fragment_share_activity_data, whose tree contains an included common_share_layout:
 * mapBindings puts the child binding in slot 1 and the RecyclerView in slot 2. The constructor
 * registers that child with setContainedBinding. Every lifecycle method forwards to it, so
 * invalidating, checking pending work or executing this binding also does the same for
 * shareLayout.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_share_activity_data. It has no variables, so binding work only clears the dirty flag.
 */
public class FragmentShareActivityDataBindingImpl extends FragmentShareActivityDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 says the include sits under the root view; the child binding goes to slot 1 and
        // is inflated from R.layout.common_share_layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_share_layout"},
            new int[] {1},
            new int[] {R.layout.common_share_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_file, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShareActivityDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShareActivityDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[1]
            );
        // Makes shareLayout report to this binding, so a rebind requested by the child runs
        // through the parent's cycle.
        setContainedBinding(this.shareLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        shareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the child even when this binding's own flag is zero.
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the own flag is cleared, so the child's views are refreshed in the same pass.
        executeBindingsOn(shareLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
