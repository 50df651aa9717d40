/*
 * Declares the views of fragment_recommend_road_book: a ComposeView, a SmartRefreshLayout, a
 * RecyclerView and a searchBar, which is itself a RouteListSearchBarBinding for an included layout
 * rather than a view. A subclass constructor sets the final references once. The static inflate
 * and bind overloads lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Overloads without a component use DataBindingUtil's default.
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
import com.melnevel.globalapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_recommend_road_book.
 */
public abstract class FragmentRecommendRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A child binding; its own views are reached through it, for example searchBar.getRoot().
   */
  @NonNull
  public final RouteListSearchBarBinding searchBar;

  /**
   * FragmentRecommendRoadBookBindingImpl passes _localFieldCount 1, because searchBar is tracked
   * as local field 0.
   */
  protected FragmentRecommendRoadBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView flNoData, SmartRefreshLayout refreshLayout, RecyclerView rvList, RouteListSearchBarBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchBar = searchBar;
  }

  @NonNull
  public static FragmentRecommendRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with true the tree is added to root, and with
    // false root only gives layout params.
    return ViewDataBinding.<FragmentRecommendRoadBookBinding>inflateInternal(inflater, R.layout.fragment_recommend_road_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false yield a tree with no parent and no container layout params.
    return ViewDataBinding.<FragmentRecommendRoadBookBinding>inflateInternal(inflater, R.layout.fragment_recommend_road_book, null, false, component);
  }

  public static FragmentRecommendRoadBookBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_recommend_road_book.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendRoadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (FragmentRecommendRoadBookBinding)bind(component, view, R.layout.fragment_recommend_road_book);
  }
}
