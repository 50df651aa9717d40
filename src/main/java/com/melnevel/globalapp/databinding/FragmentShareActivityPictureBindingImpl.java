/*
 * Resolves fragment_share_activity_picture into a 16-slot array: slot 0 is the root LinearLayout,
 * slots 1 to 14 are the id-tagged views listed below, and slot 15 holds the included
 * common_share_layout binding. The constructor reorders those slots into the base class's
 * alphabetical parameter list, registers the included binding as contained, and invalidates. After
 * that, each lifecycle method acts on its own flag and forwards to commonShareLayout.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_share_activity_picture. It has no variables, so binding work only clears the dirty flag.
 */
public class FragmentShareActivityPictureBindingImpl extends FragmentShareActivityPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen is the array size and matches the count passed to mapBindings; setIncludes at
        // index 0 attaches the include under the root view and routes its binding to slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_share_layout"},
            new int[] {15},
            new int[] {R.layout.common_share_layout});
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these indexes back. For example, chartBitmap is put at 8, so
        // bindings[8] is cast to ImageView and passed as the first base argument.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.cvAvatar, 2);
        sViewsWithIds.put(R.id.tvNickname, 3);
        sViewsWithIds.put(R.id.tvDeviceModel, 4);
        sViewsWithIds.put(R.id.mapBitmap, 5);
        sViewsWithIds.put(R.id.summaryBitmap, 6);
        sViewsWithIds.put(R.id.flChartBitmap, 7);
        sViewsWithIds.put(R.id.chartBitmap, 8);
        sViewsWithIds.put(R.id.stageDataBitmap, 9);
        sViewsWithIds.put(R.id.equipmentBitmap, 10);
        sViewsWithIds.put(R.id.cnSharedBottom, 11);
        sViewsWithIds.put(R.id.gloSharedBottom, 12);
        sViewsWithIds.put(R.id.tvChartData, 13);
        sViewsWithIds.put(R.id.tvStageData, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShareActivityPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShareActivityPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by base parameter, so the indexes jump around: cnSharedBottom
        // comes from bindings[11], commonShareLayout from bindings[15] and cvAvatar from
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Without this, a rebind requested by the included layout would not run through this
        // binding's cycle.
        setContainedBinding(this.commonShareLayout);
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
        // Invalidating the child as well keeps its views in step with a full refresh of this
        // binding.
        commonShareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending work here even when the own flag is zero.
        if (commonShareLayout.hasPendingBindings()) {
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
        executeBindingsOn(commonShareLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
