/*
 * Exposes the fragment_home layout's twenty-six id-bearing views as public final fields typed to
 * their widget classes, plus static factories to inflate or bind that layout. The views include a
 * Banner, a DonutProgress, two ComposeViews and three RecyclerViews. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_home, and each bind overload ends in
 * ViewDataBinding.bind; overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the fields once, and
 * FragmentHomeBindingImpl calls it with views taken from its mapped bindings array.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout;
import com.melnevel.globalapp.uic.MediumBoldTextView;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  /**
   * Declared as a ComposeView, so its content is supplied through Compose setContent rather than
   * through child views.
   */
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivMsgNotification;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final LinearLayout llMonthlyCyclingTarget;

  @NonNull
  public final ComposeView networkStatusView;

  /**
   * The Impl resolves this field's id from the com.mapbox.navigation R class, not from the app's
   * own R.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final DonutProgress progressSync;

  @NonNull
  public final RecyclerView recentActivitiesList;

  @NonNull
  public final VpSwipeRefreshLayout refreshLayout;

  /**
   * Bound to the view whose layout id is rl_no_activity; the field name is that id in camel case.
   */
  @NonNull
  public final RelativeLayout rlNoActivity;

  @NonNull
  public final RecyclerView rvRecommendedRoadBook;

  @NonNull
  public final LinearLayout toMoreActivity;

  @NonNull
  public final LinearLayout toMoreRoute;

  @NonNull
  public final LinearLayout toMoreWorkout;

  @NonNull
  public final MediumBoldTextView tvActivityTitle;

  @NonNull
  public final MediumBoldTextView tvConnectStatus;

  @NonNull
  public final TextView tvMonthlyCyclingGoals;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final MediumBoldTextView tvNicknameOrDescribe;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View viewAddFriendReaDot;

  @NonNull
  public final RecyclerView workoutList;

  /**
   * Stores each argument unchanged. Parameters are ordered alphabetically by field name, and the
   * Impl passes its cast bindings entries in exactly this order, so adding or reordering a
   * parameter means editing those casts to match. A mismatch throws ClassCastException, or
   * silently swaps two fields that have the same type.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ComposeView flNoData, ImageView ivAddFriend, ImageView ivDeviceImg,
      ImageView ivMsgNotification, ImageView ivSync, LinearLayout llMonthlyCyclingTarget,
      ComposeView networkStatusView, ProgressBar progressBar, LinearLayout progressLayout,
      DonutProgress progressSync, RecyclerView recentActivitiesList,
      VpSwipeRefreshLayout refreshLayout, RelativeLayout rlNoActivity,
      RecyclerView rvRecommendedRoadBook, LinearLayout toMoreActivity, LinearLayout toMoreRoute,
      LinearLayout toMoreWorkout, MediumBoldTextView tvActivityTitle,
      MediumBoldTextView tvConnectStatus, TextView tvMonthlyCyclingGoals, TextView tvMsgNum,
      MediumBoldTextView tvNicknameOrDescribe, TextView tvProgress, View viewAddFriendReaDot,
      RecyclerView workoutList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flNoData = flNoData;
    this.ivAddFriend = ivAddFriend;
    this.ivDeviceImg = ivDeviceImg;
    this.ivMsgNotification = ivMsgNotification;
    this.ivSync = ivSync;
    this.llMonthlyCyclingTarget = llMonthlyCyclingTarget;
    this.networkStatusView = networkStatusView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressSync = progressSync;
    this.recentActivitiesList = recentActivitiesList;
    this.refreshLayout = refreshLayout;
    this.rlNoActivity = rlNoActivity;
    this.rvRecommendedRoadBook = rvRecommendedRoadBook;
    this.toMoreActivity = toMoreActivity;
    this.toMoreRoute = toMoreRoute;
    this.toMoreWorkout = toMoreWorkout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvConnectStatus = tvConnectStatus;
    this.tvMonthlyCyclingGoals = tvMonthlyCyclingGoals;
    this.tvMsgNum = tvMsgNum;
    this.tvNicknameOrDescribe = tvNicknameOrDescribe;
    this.tvProgress = tvProgress;
    this.viewAddFriendReaDot = viewAddFriendReaDot;
    this.workoutList = workoutList;
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the root gets no layout parameters
   * from a container until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Passes root so the layout's root attributes produce matching layout parameters; attachToRoot
   * true also adds the view to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Reuses a view already inflated from fragment_home; ViewDataBinding.bind looks up the binding
   * for that layout id instead of inflating.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
