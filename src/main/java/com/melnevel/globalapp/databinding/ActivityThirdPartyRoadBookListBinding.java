/*
 * Holds typed references to the road book list screen: a Compose view, two image views, three
 * linear layouts, a SmartRefreshLayout and a RecyclerView.
 * ActivityThirdPartyRoadBookListBindingImpl sets the final fields once through the protected
 * constructor. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_third_party_road_book_list. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_third_party_road_book_list.
 */
public abstract class ActivityThirdPartyRoadBookListBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, from a view the subclass pulled out of
   * the inflated tree.
   */
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCheckStatus;

  @NonNull
  public final LinearLayout llSync;

  /**
   * This refresh container is the SmartRefreshLayout library's class, not the AndroidX
   * SwipeRefreshLayout, so its refresh API is the one that applies.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Arguments arrive in the same order as the fields; _localFieldCount is the number of observed
   * slots and goes straight to ViewDataBinding.
   */
  protected ActivityThirdPartyRoadBookListBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView flNoData, ImageView ivCheckStatus, ImageView ivSync, LinearLayout llBack, LinearLayout llCheckStatus, LinearLayout llSync, SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSync = ivSync;
    this.llBack = llBack;
    this.llCheckStatus = llCheckStatus;
    this.llSync = llSync;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding still refers to this
    // layout's own views.
    return ViewDataBinding.<ActivityThirdPartyRoadBookListBinding>inflateInternal(inflater, R.layout.activity_third_party_road_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyRoadBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityThirdPartyRoadBookListBinding>inflateInternal(inflater, R.layout.activity_third_party_road_book_list, null, false, component);
  }

  public static ActivityThirdPartyRoadBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyRoadBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityThirdPartyRoadBookListBinding)bind(component, view, R.layout.activity_third_party_road_book_list);
  }
}
