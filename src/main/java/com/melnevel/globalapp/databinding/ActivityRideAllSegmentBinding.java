/*
 * Gives typed access to the views of the ride-all-segment layout and offers static factories that
 * create it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_ride_all_segment. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. ActivityRideAllSegmentBindingImpl fills the final
 * fields once, through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_ride_all_segment.
 */
public abstract class ActivityRideAllSegmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set only in the constructor, from a view the subclass resolves
   * out of the inflated tree.
   */
  @NonNull
  public final ComposeView flNoData;

  /**
   * A nested binding for the included title bar rather than a view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks, and it goes straight to
   * ViewDataBinding.
   */
  protected ActivityRideAllSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView flNoData,
      CommonTitleBarBinding include,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityRideAllSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component, which is whatever DataBindingUtil was given and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideAllSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; the returned binding
    // still refers to this layout's own views.
    return ViewDataBinding.<ActivityRideAllSegmentBinding>inflateInternal(inflater, R.layout.activity_ride_all_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideAllSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideAllSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityRideAllSegmentBinding>inflateInternal(inflater, R.layout.activity_ride_all_segment, null, false, component);
  }

  public static ActivityRideAllSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideAllSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast assumes the view comes from this same layout.
    return (ActivityRideAllSegmentBinding)bind(component, view, R.layout.activity_ride_all_segment);
  }
}
