/*
 * Builds the concrete binding for the lap full-screen layout, whose only included layout is
 * lap_head_layout. sIncludes and sViewsWithIds describe a 5-entry array: slot 0 is the root, slot
 * 1 the included headLayout binding, and slots 2 to 4 the id-mapped views. mapBindings fills the
 * array, and the constructor casts each slot into a field. State lives in mDirtyFlags under
 * synchronized(this). Bit 0x1 is set when headLayout reports field 0 and bit 0x2 by invalidateAll,
 * and executeBindings clears both and runs headLayout's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivitySportsLapFullScreenBindingImpl extends ActivitySportsLapFullScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, contains the lap_head_layout include, whose binding is stored at slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"lap_head_layout"},
            new int[] {1},
            new int[] {R.layout.lap_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvLap, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySportsLapFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySportsLapFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the single observed slot is headLayout, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.LapHeadLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[3]
            );
        // Links headLayout to this binding, so a rebind it requests is scheduled through this one.
        setContainedBinding(this.headLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after headLayout is assigned, because invalidateAll calls
        // headLayout.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no field behind it; assigning it replaces the all-ones start
                // value.
                mDirtyFlags = 0x2L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in headLayout alone makes this return true even when mDirtyFlags is 0.
        if (headLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // headLayout gets the same lifecycle owner as this binding.
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadLayout((com.melnevel.globalapp.databinding.LapHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.melnevel.globalapp.databinding.LapHeadLayoutBinding HeadLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; for example, flags of 0 become 0x1, which
        // hasPendingBindings then reports.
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
            // Cleared under the lock before the child runs, so a change arriving during the pass
            // sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs headLayout's bindings now rather than waiting for its own scheduled rebind.
        executeBindingsOn(headLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
