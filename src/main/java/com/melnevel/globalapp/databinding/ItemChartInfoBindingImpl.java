/*
 * Implements the item_chart_info binding. mapBindings fills a ten-slot array from the inflated
 * tree, and the private constructor casts each slot to the view type the parent expects. A single
 * dirty bit, guarded by synchronized(this), records whether a rebind is pending: invalidateAll
 * sets it and schedules the rebind, and executeBindings clears it. No method reads variables or
 * observed fields, so a rebind changes no view.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ItemChartInfoBindingImpl extends ItemChartInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the bindings[] indices in the private constructor. Slot 0 is
        // not listed because it is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364359, 1);
        sViewsWithIds.put(R.id.tv_avg_data_type, 2);
        sViewsWithIds.put(R.id.tv_avg_data_value, 3);
        sViewsWithIds.put(R.id.tvAvgUnit, 4);
        sViewsWithIds.put(R.id.tv_max_data_type, 5);
        sViewsWithIds.put(R.id.tv_max_data_value, 6);
        sViewsWithIds.put(R.id.tvMaxUnit, 7);
        sViewsWithIds.put(R.id.flChart, 8);
        sViewsWithIds.put(R.id.chart, 9);
    }

    public ItemChartInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine ids in the table. All of them are filled before
        // the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChartInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Slot 1, keyed by a
        // literal id, is passed in the tvDataType position, and slot 0 becomes llItem.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's mapping tag now that mapBindings has read it, leaving the tag free for
        // other uses. setRootTag then records this binding on the root so it can be found from the
        // view.
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This write replaces the all-ones value that the field starts
                // with during construction.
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
        // Stores nothing, and every call reports true whatever the id or value.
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
     * Read and written only inside synchronized(this). Any nonzero value makes hasPendingBindings
     * return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
