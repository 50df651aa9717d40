/*
 * Concrete binding for the road map preview layout: it shows the model's description text and
 * otherwise just exposes its located views. mapBindings fills 20 slots from the id table, with the
 * root in slot 0 and a TextView without an id in slot 1. The binding keeps that TextView privately
 * as the only view it updates. Setting the model, a change in its description LiveData, or a full
 * invalidation each sets a bit in mDirtyFlags. executeBindings then takes and clears the mask
 * under the lock, reads the description, re-registers the LiveData for observation and writes the
 * value into the TextView.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;

public class ActivityRoadMapPreviewBindingImpl extends ActivityRoadMapPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here and walks only this tree.
        sIncludes = null;
        // Ids fill slots 2 to 19, and the parent constructor reads the same indices, so both lists
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.composeTopBar, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.mapFrameLayout, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.mapPreview, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.zoom_button, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.outfit_layout, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_summary, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.composeView, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.alt_chart_view, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.start_text_view_Layout, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.start_marker_image, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.start_text_view, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.arrowImageView, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.end_text_view_Layout, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.end_marker_image, 15);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.end_text_view, 16);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btn_use, 17);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btn_issued, 18);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.dialogComposeView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ActivityRoadMapPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRoadMapPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; index 0 holds the description LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.mapbox.maps.MapView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find the bound TextView.
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2, the full-invalidation bit; any of the three bits triggers
                // re-evaluation of the single expression.
                mDirtyFlags = 0x4L;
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
        // 5 is the variable id of data
        if (5 == variableId) {
            setData((com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel) variable);
        }
        else {
            // Any other id returns false, and the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 1 marks the model as replaced, and requestRebind then schedules executeBindings
            // rather than running it at once.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever receives the description LiveData of the current model, so this
                // cast matches what updateLiveDataRegistration stored.
                return onChangeDataDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDescription(androidx.lifecycle.MutableLiveData<java.lang.String> dataDescription, int fieldId) {
        // Only the all-properties notice sets bit 0 and reports a change; any other field id is
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change arriving during the pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescriptionGet = null;
        com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel data = mData;

        // 0x7 covers all three bits. For example, setData(vm) leaves 0x2, and 0x2 & 0x7 = 0x2, so
        // the description is re-read; a value later posted to that LiveData leaves 0x1, which
        // passes as well.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> dataDescription = null;
            if (data != null) {
                // read data.description
                dataDescription = data.getDescription();
            }
            // Swaps the observed LiveData in slot 0 and drops the previous model's; with null data
            // it passes null and observation stops. Observation only takes effect once a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, dataDescription);

            // A null model or a null LiveData leaves the text null.
            if (dataDescription != null) {
                // read data.description.getValue()
                dataDescriptionGet = dataDescription.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, dataDescriptionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.description
        flag 1 (0x2L): data
    flag mapping end*/
}
