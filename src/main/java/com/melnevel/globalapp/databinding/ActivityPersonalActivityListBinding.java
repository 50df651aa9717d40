/*
 * Exposes the views of activity_personal_activity_list as final fields: a ComposeView, a
 * LinearLayout, a RelativeLayout, two RecyclerViews and the binding of an included title bar
 * layout. Static factories inflate that layout or bind to an inflated root. The component-free
 * factories forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_personal_activity_list.
 */
public abstract class ActivityPersonalActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlMonths;

  @NonNull
  public final RecyclerView rvActivityList;

  @NonNull
  public final RecyclerView rvMonths;

  /**
   * A nested binding rather than a View; its own views are reached through it, and its getRoot()
   * gives the included layout's root.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * The subclass supplies each resolved view and the included binding; all six fields are assigned
   * once here.
   */
  protected ActivityPersonalActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView flNoData, LinearLayout llContent, RelativeLayout rlMonths, RecyclerView rvActivityList, RecyclerView rvMonths, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.llContent = llContent;
    this.rlMonths = rlMonths;
    this.rvActivityList = rvActivityList;
    this.rvMonths = rvMonths;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPersonalActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and getRoot() must be added by
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalActivityListBinding>inflateInternal(inflater, R.layout.activity_personal_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityPersonalActivityListBinding>inflateInternal(inflater, R.layout.activity_personal_activity_list, null, false, component);
  }

  public static ActivityPersonalActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root of this layout; the cast assumes the lookup by layout id yields this
    // type.
    return (ActivityPersonalActivityListBinding)bind(component, view, R.layout.activity_personal_activity_list);
  }
}
