/*
 * Turns a fragment_watermark_photo view tree into the base class's twenty-four fields and forwards
 * binding work to the nested share-layout binding. The public constructor maps 25 slots: the root
 * at 0, the views with IDs at 1 to 23, and the included share layout at 24. The private
 * constructor reorders those slots into the base constructor's alphabetical parameter order.
 * invalidateAll, hasPendingBindings and executeBindings each also act on shareLayout, so its views
 * refresh in the same pass.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_watermark_photo. It has no variables, so binding work only clears the dirty flag.
 */
public class FragmentWatermarkPhotoBindingImpl extends FragmentWatermarkPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 25 equals the bindings array; the share layout is included in the root at slot 0,
        // and its binding is stored at slot 24, after all the views with IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"common_share_layout"},
            new int[] {24},
            new int[] {R.layout.common_share_layout});
        // The put order sets layout slots, not field order; for example cvAvatar is slot 3 while
        // flWatermark is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flWatermark, 1);
        sViewsWithIds.put(R.id.ivBackGround, 2);
        sViewsWithIds.put(R.id.cvAvatar, 3);
        sViewsWithIds.put(R.id.tvNickname, 4);
        sViewsWithIds.put(R.id.tvDeviceModel, 5);
        sViewsWithIds.put(R.id.llData, 6);
        sViewsWithIds.put(R.id.tvRideDistance, 7);
        sViewsWithIds.put(R.id.tvDistanceUnit, 8);
        sViewsWithIds.put(R.id.tvRidingTime, 9);
        sViewsWithIds.put(R.id.tvSpeed, 10);
        sViewsWithIds.put(R.id.tvSpeedUnit, 11);
        sViewsWithIds.put(R.id.llAscent, 12);
        sViewsWithIds.put(R.id.tvRideDistance1, 13);
        sViewsWithIds.put(R.id.tvDistanceUnit1, 14);
        sViewsWithIds.put(R.id.tvAscent, 15);
        sViewsWithIds.put(R.id.tvAscentUnit, 16);
        sViewsWithIds.put(R.id.llRoute, 17);
        sViewsWithIds.put(R.id.ivRoute, 18);
        sViewsWithIds.put(R.id.tvRideDistance2, 19);
        sViewsWithIds.put(R.id.tvDistanceUnit2, 20);
        sViewsWithIds.put(R.id.tvCalories, 21);
        sViewsWithIds.put(R.id.rvStyle, 22);
        sViewsWithIds.put(R.id.rvBg, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWatermarkPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentWatermarkPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter list, so slot numbers jump around, e.g. slot 18
        // (ivRoute) comes fourth and slot 24 becomes shareLayout; each cast must match the view at
        // its slot.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registers shareLayout as a child of this binding.
        setContainedBinding(this.shareLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and invalidates shareLayout as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used here because no observable is tracked.
                mDirtyFlags = 0x1L;
        }
        // Without this call the share layout would have no rebind scheduled by this invalidation.
        shareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the share layout also counts as pending for this binding.
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id, stores nothing, and reports success.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every report, so no outside change sets the dirty flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the child runs, so a change during the
            // child's work sets it again.
            mDirtyFlags = 0;
        }
        // Runs shareLayout's pending bindings after this binding's flag is cleared.
        executeBindingsOn(shareLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
