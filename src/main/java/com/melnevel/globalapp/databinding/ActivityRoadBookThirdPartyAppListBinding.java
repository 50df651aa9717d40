/*
 * Holds typed, final references to the views of the third-party app list layout, including the
 * binding of its shared title bar. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads wrap a tree that
 * already exists. Each overload that lacks a component argument substitutes
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already found and cast, and no binding variables are declared.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivityRoadBookThirdPartyAppListBinding extends ViewDataBinding {
  /**
   * Binding of the included common_title_bar layout; the title bar's views live on that object,
   * not as fields here.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivStrava;

  @NonNull
  public final ImageView ivStravaConnected;

  @NonNull
  public final ImageView ivStravaStatus;

  @NonNull
  public final LinearLayout llAvailableApps;

  @NonNull
  public final LinearLayout llConnectedApps;

  @NonNull
  public final RelativeLayout rlStrava;

  @NonNull
  public final RelativeLayout rlStravaConnected;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass decides
   * which located view fills each argument.
   */
  protected ActivityRoadBookThirdPartyAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, ImageView ivStrava,
      ImageView ivStravaConnected, ImageView ivStravaStatus, LinearLayout llAvailableApps,
      LinearLayout llConnectedApps, RelativeLayout rlStrava, RelativeLayout rlStravaConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivStrava = ivStrava;
    this.ivStravaConnected = ivStravaConnected;
    this.ivStravaStatus = ivStravaStatus;
    this.llAvailableApps = llAvailableApps;
    this.llConnectedApps = llConnectedApps;
    this.rlStrava = rlStrava;
    this.rlStravaConnected = rlStravaConnected;
  }

  @NonNull
  public static ActivityRoadBookThirdPartyAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and leaves the tree detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_book_third_party_app_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookThirdPartyAppListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityRoadBookThirdPartyAppListBinding>inflateInternal(inflater, R.layout.activity_road_book_third_party_app_list, null, false, component);
  }

  @NonNull
  public static ActivityRoadBookThirdPartyAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_book_third_party_app_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookThirdPartyAppListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityRoadBookThirdPartyAppListBinding>inflateInternal(inflater, R.layout.activity_road_book_third_party_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoadBookThirdPartyAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookThirdPartyAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches or creates the binding for this layout's id on the view; the cast narrows the base
    // type that the lookup returns.
    return (ActivityRoadBookThirdPartyAppListBinding)bind(component, view, R.layout.activity_road_book_third_party_app_list);
  }
}
