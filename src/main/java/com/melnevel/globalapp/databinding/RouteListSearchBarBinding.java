/*
 * Gives typed access to the divider, filter icon, filter row, search row and hint text of
 * route_list_search_bar. The inflate overloads create the views and the bind overloads attach to
 * views that already exist. Both hand this layout id to the library and cast what it returns, so a
 * caller always ends up holding the concrete subclass.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.route_list_search_bar.
 */
public abstract class RouteListSearchBarBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvHint;

  /**
   * Only a subclass calls this, with views already resolved and cast. The assignments are the only
   * writes these fields ever get.
   */
  protected RouteListSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivFilter, LinearLayout llFilter, LinearLayout llSearch, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.tvHint = tvHint;
  }

  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates route_list_search_bar and returns its binding. The view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<RouteListSearchBarBinding>inflateInternal(inflater, R.layout.route_list_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteListSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is left for the caller to place.
    return ViewDataBinding.<RouteListSearchBarBinding>inflateInternal(inflater, R.layout.route_list_search_bar, null, false, component);
  }

  public static RouteListSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteListSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from route_list_search_bar; the layout id selects which
    // binding the library builds.
    return (RouteListSearchBarBinding)bind(component, view, R.layout.route_list_search_bar);
  }
}
