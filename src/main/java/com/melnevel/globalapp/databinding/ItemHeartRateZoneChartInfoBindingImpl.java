/*
 * Finds the parts of the heart-rate-zone layout: the pie chart, its container, the data-type
 * label, and the label and value text views of five zones. It passes them to the typed base class
 * and keeps a dirty-flag word that says whether a rebind is still pending. The constructor maps
 * the tree once, tags the root and calls invalidateAll. executeBindings, reached later through the
 * base class's rebind, resets that word to zero.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for item_heart_rate_zone_chart_info. It has no variables, so binding work only clears the dirty flag.
 */
public class ItemHeartRateZoneChartInfoBindingImpl extends ItemHeartRateZoneChartInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are indexes into the array that mapBindings fills, with slot 0 reserved for the
        // root. Each zone takes a label slot followed by a value slot; for example, tvZ3 is 8 and
        // tvZ3Value is 9.
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.llChart, 2);
        sViewsWithIds.put(R.id.tvDataType, 3);
        sViewsWithIds.put(R.id.tvZ1, 4);
        sViewsWithIds.put(R.id.tvZ1Value, 5);
        sViewsWithIds.put(R.id.tvZ2, 6);
        sViewsWithIds.put(R.id.tvZ2Value, 7);
        sViewsWithIds.put(R.id.tvZ3, 8);
        sViewsWithIds.put(R.id.tvZ3Value, 9);
        sViewsWithIds.put(R.id.tvZ4, 10);
        sViewsWithIds.put(R.id.tvZ4Value, 11);
        sViewsWithIds.put(R.id.tvZ5, 12);
        sViewsWithIds.put(R.id.tvZ5Value, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHeartRateZoneChartInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root in slot 0 plus thirteen id slots. Adding an id to sViewsWithIds
        // requires raising this size, since every slot must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemHeartRateZoneChartInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches slot order 1 to 13. Each cast throws ClassCastException
        // if the view under that id has another type, for example if R.id.chart is not a PieChart.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout that mapBindings used to identify it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A new binding starts pending, so a rebind is requested at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 only. hasPendingBindings tests just for nonzero, so the choice of bit
                // does not matter to it.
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
        // With no variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are registered, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // From here on, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * reaches invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
