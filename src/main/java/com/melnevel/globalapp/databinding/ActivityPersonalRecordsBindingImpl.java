/*
 * Builds the concrete personal records binding. The static tables tell mapBindings where each view
 * and the included title bar sit in an eight-slot array, and the private constructor hands those
 * slots to the base fields. The layout binds no expressions, so the dirty flag only records that a
 * pass is pending. invalidateAll and executeBindings forward to the title bar so the included
 * layout refreshes with this one, and hasPendingBindings also reports the child's pending work.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for activity_personal_records. It has no variables, so binding work only clears the dirty flag.
 */
public class ActivityPersonalRecordsBindingImpl extends ActivityPersonalRecordsBinding {

    /**
     * Slot 0, the root LinearLayout, contains one include, common_title_bar, whose binding lands
     * in slot 1. The eight here matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Maps each id-bearing view to its slot, 2 through 7, so together with the root and the
        // include, slots 0 to 7 are all filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.tvSelectYear, 3);
        sViewsWithIds.put(R.id.rvPersonalBest, 4);
        sViewsWithIds.put(R.id.tvFastestTime, 5);
        sViewsWithIds.put(R.id.rvFastestTime, 6);
        sViewsWithIds.put(R.id.rvNumberOfMilesCompleted, 7);
    }

    public ActivityPersonalRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the base constructor's order, not slot order: slot 6 (rvFastestTime)
        // goes before slot 4 (rvPersonalBest). localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the title bar as a child so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeTitleBar);
        this.llRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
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
        // Runs any pending title bar bindings in the same pass, after the local flag has been
        // cleared.
        executeBindingsOn(includeTitleBar);
    }
    /**
     * Starts as all ones. The constructor's invalidateAll sets it to 0x1 right away, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
