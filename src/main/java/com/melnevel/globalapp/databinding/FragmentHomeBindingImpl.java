/*
 * Builds the home fragment binding by finding every id-bearing view in one pass and passing them
 * to the superclass fields. The layout has no binding expressions, so a rebind computes nothing.
 * The public constructor calls mapBindings with a 27-slot array, and the private one casts each
 * slot to its widget type, keeps slot 0 as the root LinearLayout, tags the root with this binding
 * and marks it dirty. mDirtyFlags is the only mutable state, and each method that reads or writes
 * it does so inside synchronized(this).
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 26, one id each. Slot 0 is reserved for the root, so mapBindings needs
    // 27 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressSync, 1);
    sViewsWithIds.put(R.id.ivDeviceImg, 2);
    sViewsWithIds.put(R.id.tvConnectStatus, 3);
    sViewsWithIds.put(R.id.ivSync, 4);
    sViewsWithIds.put(R.id.tvNicknameOrDescribe, 5);
    sViewsWithIds.put(R.id.ivMsgNotification, 6);
    sViewsWithIds.put(R.id.tvMsgNum, 7);
    sViewsWithIds.put(R.id.ivAddFriend, 8);
    sViewsWithIds.put(R.id.viewAddFriendReaDot, 9);
    sViewsWithIds.put(R.id.networkStatusView, 10);
    sViewsWithIds.put(R.id.refreshLayout, 11);
    sViewsWithIds.put(R.id.llMonthlyCyclingTarget, 12);
    sViewsWithIds.put(R.id.tvMonthlyCyclingGoals, 13);
    sViewsWithIds.put(R.id.tvProgress, 14);
    sViewsWithIds.put(R.id.progressLayout, 15);
    // This id comes from the com.mapbox.navigation R class; every other id comes from the app's R.
    sViewsWithIds.put(com.mapbox.navigation.R.id.progressBar, 16);
    sViewsWithIds.put(R.id.banner, 17);
    sViewsWithIds.put(R.id.tvActivityTitle, 18);
    sViewsWithIds.put(R.id.toMoreActivity, 19);
    sViewsWithIds.put(R.id.rl_no_activity, 20);
    sViewsWithIds.put(R.id.recentActivitiesList, 21);
    sViewsWithIds.put(R.id.toMoreWorkout, 22);
    sViewsWithIds.put(R.id.workoutList, 23);
    sViewsWithIds.put(R.id.toMoreRoute, 24);
    sViewsWithIds.put(R.id.rvRecommendedRoadBook, 25);
    sViewsWithIds.put(R.id.flNoData, 26);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, which is alphabetical by field name, not
    // slot order. For example, bindings[17] comes first because banner sorts first, and
    // bindings[1] is eleventh as progressSync. The 0 means no observable local fields are tracked.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[17]
        , (androidx.compose.ui.platform.ComposeView) bindings[26]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.compose.ui.platform.ComposeView) bindings[10]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.melnevel.globalapp.personal.VpSwipeRefreshLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[22]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[18]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings read to find the root; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1L is the only flag in use and means a full rebind; requestRebind then schedules
          // executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
