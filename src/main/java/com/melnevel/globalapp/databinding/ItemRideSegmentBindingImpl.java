/*
 * Finds the ten id'd views of the ride-segment row, hands them to the parent in its field order
 * and keeps one dirty bit under this object's lock. The constructor maps the views, stores the
 * binding on the root and calls invalidateAll. After that, hasPendingBindings stays true until
 * executeBindings zeroes the bit.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for item_ride_segment. It has no variables, so binding work only clears the dirty flag.
 */
public class ItemRideSegmentBindingImpl extends ItemRideSegmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, from ivRank at 1 to divider at 10. Slot 0 is the root, so
        // mapBindings gets 11.
        sViewsWithIds.put(R.id.ivRank, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDistance, 3);
        sViewsWithIds.put(R.id.tvDistanceUnit, 4);
        sViewsWithIds.put(R.id.llAscent, 5);
        sViewsWithIds.put(R.id.tvAscent, 6);
        sViewsWithIds.put(R.id.tvAscentUnit, 7);
        sViewsWithIds.put(R.id.llSlope, 8);
        sViewsWithIds.put(R.id.tvSlope, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRideSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRideSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is alphabetical by field name, so divider from slot 10 is passed first and
        // tvTitle from slot 2 last. Each cast must match the view type in the layout, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is set rather than OR'd, because bit 0 is the only bit used.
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
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock, so a concurrent hasPendingBindings sees either
            // the old or the new value.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
