/*
 * Binds the step 4 layout: mapBindings fills twelve slots from the root using the id table below.
 * The private constructor casts them into the eleven base fields plus the root LinearLayout.
 * Nothing is observed and no variable is held, so the one dirty bit only tracks the first pass.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityPerfectPersonalInfoStep4BindingImpl extends ActivityPerfectPersonalInfoStep4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Below the root at slot 0, slots alternate text and image per pair: tvExercise takes 1
        // with its ImageView at 2, up to tvOtherGoals at 9 with 10, and btnNextStep comes last at
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvExercise, 1);
        sViewsWithIds.put(R.id.ivExerciseSelected, 2);
        sViewsWithIds.put(R.id.tvExerciseWithFriends, 3);
        sViewsWithIds.put(R.id.ivExerciseWithFriendsSelected, 4);
        sViewsWithIds.put(R.id.tvNewRecord, 5);
        sViewsWithIds.put(R.id.ivNewRecordSelected, 6);
        sViewsWithIds.put(R.id.tvRacePreparation, 7);
        sViewsWithIds.put(R.id.ivRacePreparationSelected, 8);
        sViewsWithIds.put(R.id.tvOtherGoals, 9);
        sViewsWithIds.put(R.id.ivOtherGoalsSelected, 10);
        sViewsWithIds.put(R.id.btnNextStep, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPerfectPersonalInfoStep4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root plus the eleven table entries; the count and the table must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectPersonalInfoStep4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical field order, not slot order. ivOtherGoalsSelected, fifth,
        // reads slot 10, while ivRacePreparationSelected, sixth, reads slot 8, because the table
        // places race preparation before other goals.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and requests the first rebind.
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
        boolean variableSet = true;
        // Returns true for every id without storing the value or changing the dirty flag.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, no field change marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; with no expressions tracked, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
