/*
 * Holds typed, final references to the views of the road book search layout, so callers reach them
 * without findViewById. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads wrap a tree that
 * already exists. Each overload that lacks a component argument passes
 * DataBindingUtil.getDefaultComponent() instead. The constructor only stores views that a subclass
 * has already located and cast, and no binding variables are declared here.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityRoadBookSearchBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteAllHistory;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistoryTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Binding of the included search bar layout; the search bar's own views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final RouteListSearchBar2Binding searchBar;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks for change
   * notices, and the views arrive already cast in field order.
   */
  protected ActivityRoadBookSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView dialogComposeView, ComposeView flNoData, ImageView ivBack,
      ImageView ivDeleteAllHistory, LinearLayout llBack, LinearLayout llSearchHistory,
      LinearLayout llSearchHistoryTitle, RecyclerView rvData, RecyclerView rvSearchHistory,
      RouteListSearchBar2Binding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComposeView = dialogComposeView;
    this.flNoData = flNoData;
    this.ivBack = ivBack;
    this.ivDeleteAllHistory = ivDeleteAllHistory;
    this.llBack = llBack;
    this.llSearchHistory = llSearchHistory;
    this.llSearchHistoryTitle = llSearchHistoryTitle;
    this.rvData = rvData;
    this.rvSearchHistory = rvSearchHistory;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ActivityRoadBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component; with no parent the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_book_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller then sets as
    // content or adds to a container itself.
    return ViewDataBinding.<ActivityRoadBookSearchBinding>inflateInternal(inflater, R.layout.activity_road_book_search, null, false, component);
  }

  @NonNull
  public static ActivityRoadBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_book_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoadBookSearchBinding>inflateInternal(inflater, R.layout.activity_road_book_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoadBookSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadBookSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches or creates the binding for this layout's id on the given view; the cast narrows the
    // base type that the lookup returns.
    return (ActivityRoadBookSearchBinding)bind(component, view, R.layout.activity_road_book_search);
  }
}
