/*
 * Holds final references to the road-book layout's ComposeView, SwipeRefreshLayout and
 * RecyclerView, plus searchBar, which is a nested RouteListSearchBarBinding for an included layout
 * rather than a plain view. The static inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_my_road_book.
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
 * Binding for R.layout.fragment_my_road_book.
 */
public abstract class FragmentMyRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * searchBar is a whole child binding, so its own views are reached through it, for example
   * searchBar.getRoot().
   */
  @NonNull
  public final RouteListSearchBarBinding searchBar;

  /**
   * Each argument is stored as given; the subclass decides which resolved object goes to which
   * field.
   */
  protected FragmentMyRoadBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView flNoData, SwipeRefreshLayout refreshLayout, RecyclerView rvList, RouteListSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchBar = searchBar;
  }

  @NonNull
  public static FragmentMyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRoadBookBinding>inflateInternal(inflater, R.layout.fragment_my_road_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<FragmentMyRoadBookBinding>inflateInternal(inflater, R.layout.fragment_my_road_book, null, false, component);
  }

  public static FragmentMyRoadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRoadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_my_road_book layout.
    return (FragmentMyRoadBookBinding)bind(component, view, R.layout.fragment_my_road_book);
  }
}
