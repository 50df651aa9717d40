/*
 * Gives typed access to the views of the route segment screen layout: the header icons and labels,
 * a container, a Compose view and the search bar include. These references are final fields, set
 * once when the subclass constructor runs. A caller either builds a new view tree with an inflate
 * overload or wraps an existing tree with bind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_route_segment. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivityRouteSegmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Holds the binding object of the included search bar layout, not a View, so the views inside
   * that include are reached through its own fields.
   */
  @NonNull
  public final RouteListSearchBarBinding searchBar;

  @NonNull
  public final TextView tvRoadBook;

  @NonNull
  public final TextView tvSegment;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for the search bar include.
   */
  protected ActivityRouteSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ComposeView dialogComposeView, ImageView ivAdd, ImageView ivBack,
      LinearLayout llBack, RouteListSearchBarBinding searchBar, TextView tvRoadBook,
      TextView tvSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogComposeView = dialogComposeView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.searchBar = searchBar;
    this.tvRoadBook = tvRoadBook;
    this.tvSegment = tvSegment;
  }

  @NonNull
  public static ActivityRouteSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless one
    // was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; getRoot() on the result returns the inflated layout root.
    return ViewDataBinding.<ActivityRouteSegmentBinding>inflateInternal(inflater, R.layout.activity_route_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no layout parameters
    // from a container until a caller adds it to one.
    return ViewDataBinding.<ActivityRouteSegmentBinding>inflateInternal(inflater, R.layout.activity_route_segment, null, false, component);
  }

  public static ActivityRouteSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps the view to a binding for this layout id; the cast assumes the view was
    // inflated from activity_route_segment.
    return (ActivityRouteSegmentBinding)bind(component, view, R.layout.activity_route_segment);
  }
}
