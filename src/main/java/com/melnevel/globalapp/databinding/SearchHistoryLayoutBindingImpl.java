/*
 * Builds the search_history_layout binding in two steps. The public constructor lets mapBindings
 * gather the root and three id-tagged views into a four-slot array. The private constructor
 * reorders those slots into the base constructor's parameter order and starts the dirty-flag
 * cycle. invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for search_history_layout. It declares no variables, so its only work is resolving views
 * into the base fields.
 */
public class SearchHistoryLayoutBindingImpl extends SearchHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title row takes slot 1 and the icon slot 2, but the base constructor takes the icon
        // first. The casts below therefore read bindings[2] before bindings[1].
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSearchHistoryTitle, 1);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDeleteAllHistory, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvSearchHistory, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] is cast to ImageView for ivDeleteAllHistory and bindings[1] to
        // LinearLayout for llSearchHistoryTitle, matching the slot numbers in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflated tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, because executeBindings may clear the same field.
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
            // Nothing is bound from data, so the rebind consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, but the constructor's invalidateAll runs after this initializer and
     * sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
