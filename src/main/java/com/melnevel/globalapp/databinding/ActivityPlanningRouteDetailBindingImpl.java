/*
 * Fills the route detail binding's fields from a single walk of the inflated view tree and keeps
 * an included layout's binding in step with this one. mapBindings fills a 31-slot array. Slots 0
 * and 1 are the root FrameLayout and a LinearLayout that holds the include. Slot 2 is the included
 * binding, and slots 3 to 30 are the views listed by id. This binding has no variables of its own.
 * Its one observed field is the included binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on that included binding, so both stay in
 * the same binding pass.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityPlanningRouteDetailBindingImpl extends ActivityPlanningRouteDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 matches the array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Slot 1 is the parent whose child is the included common_title_bar layout. Its binding is
        // placed in slot 2, which the constructor casts to CommonTitleBarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {R.layout.common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 30, and each slot number must match the index the private
        // constructor reads for that field.
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.flNoData, 4);
        sViewsWithIds.put(R.id.llContent, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.composeMapView, 7);
        sViewsWithIds.put(R.id.llUserInfo, 8);
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.tvUserName, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.ivLike, 12);
        sViewsWithIds.put(R.id.llBottomSheet, 13);
        sViewsWithIds.put(R.id.peekLayout, 14);
        sViewsWithIds.put(R.id.tvLocationOfTheLine, 15);
        sViewsWithIds.put(R.id.tvRoadId, 16);
        sViewsWithIds.put(R.id.ivThirdPartyIcon, 17);
        sViewsWithIds.put(R.id.distanceBackgroundLayout, 18);
        sViewsWithIds.put(R.id.composeViewDetailInfo, 19);
        sViewsWithIds.put(R.id.altChartView, 20);
        sViewsWithIds.put(R.id.contentBackGround, 21);
        sViewsWithIds.put(R.id.composeViewDetailDescription, 22);
        sViewsWithIds.put(R.id.llRidingAssistancePointText, 23);
        sViewsWithIds.put(R.id.rvRidingAssistancePoint, 24);
        sViewsWithIds.put(R.id.composeMapActionMenuView, 25);
        sViewsWithIds.put(R.id.llButton, 26);
        sViewsWithIds.put(R.id.tvUseLine, 27);
        sViewsWithIds.put(R.id.tvSendLineFile, 28);
        sViewsWithIds.put(R.id.dialogComposeView, 29);
        sViewsWithIds.put(R.id.viewMask, 30);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPlanningRouteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPlanningRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the included binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[25]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[15]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[16]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[28]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[11]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[27]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[10]
            , (android.view.View) bindings[30]
            );
        // Registers the included binding as contained, so its changes reach onFieldChange here.
        // This must run after super has assigned include.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slots 0 and 1 keep no ids, so their layout tags are cleared here, and setRootTag then
        // stores this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's own flag; the included binding's flag 0x1L is set only
                // through onChangeInclude.
                mDirtyFlags = 0x2L;
        }
        // Also marks the included binding dirty, so the first pass refreshes both.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (include.hasPendingBindings()) {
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
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the include as changed and returns true, which asks for a
            // rebind. Any other id is ignored and returns false.
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs. A change that
            // arrives during that run therefore sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // The included binding runs its pending bindings in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
