/*
 * Implements the item_chart_power_curve binding. It walks the inflated tree into a three-slot
 * array and passes the slots to the parent constructor as typed views. One dirty bit, set by
 * invalidateAll and cleared by executeBindings, tells whether a rebind is pending. No method reads
 * variables or observed fields, so rebinding updates no view.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ItemChartPowerCurveBindingImpl extends ItemChartPowerCurveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364359, 1);
        // Slot 1, keyed by a literal id, becomes tvDataType. Slot 2 becomes the chart, and slot 0
        // is left for the root llChart. These indices must agree with the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.chart, 2);
    }

    public ItemChartPowerCurveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root plus the two mapped ids. Adding an id to the table
        // would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChartPowerCurveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tag on the root. setRootTag then stores this binding on the root
        // view.
        this.llChart.setTag(null);
        setRootTag(root);
        // Leaves the binding pending and schedules a rebind. That rebind only resets the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and every call reports true for any id.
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
    }
    /**
     * Starts as all ones and is reset to 1 by invalidateAll in the constructor. Access is guarded
     * by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
