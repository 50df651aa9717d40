/*
 * Gives typed access to the text input, filter icon and filter row of route_list_search_bar2.
 * Instances come only from the inflate and bind factories. They pass this layout id to the library
 * and get back the concrete subclass the library makes for it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.route_list_search_bar2.
 */
public abstract class RouteListSearchBar2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Only a subclass calls this. The three views arrive already resolved and stay stored for the
   * life of the binding.
   */
  protected RouteListSearchBar2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivFilter, LinearLayout llFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
  }

  @NonNull
  public static RouteListSearchBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteListSearchBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns a binding already built over the new views.
    // attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<RouteListSearchBar2Binding>inflateInternal(inflater, R.layout.route_list_search_bar2, root, attachToRoot, component);
  }

  @NonNull
  public static RouteListSearchBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteListSearchBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the root
    // view.
    return ViewDataBinding.<RouteListSearchBar2Binding>inflateInternal(inflater, R.layout.route_list_search_bar2, null, false, component);
  }

  public static RouteListSearchBar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteListSearchBar2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for view. This holds only for a view inflated from
    // route_list_search_bar2.
    return (RouteListSearchBar2Binding)bind(component, view, R.layout.route_list_search_bar2);
  }
}
