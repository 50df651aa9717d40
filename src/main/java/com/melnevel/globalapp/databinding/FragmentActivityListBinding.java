/*
 * Exposes six views of R.layout.fragment_activity_list as public final fields and offers static
 * ways to get a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, which builds a new view tree. Each bind overload ends in the
 * library's bind lookup for a tree that already exists. The shorter forms pass DataBindingUtil's
 * default component to the deprecated longer ones.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for fragment_activity_list. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class FragmentActivityListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final ImageView ivErrorStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat switchAutoSync;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The six views are stored
   * as given, so the argument order must match the subclass's casts.
   */
  protected FragmentActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flNoData, ImageView ivErrorStatus, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SwitchCompat switchAutoSync, TextView tvTipMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.ivErrorStatus = ivErrorStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.switchAutoSync = switchAutoSync;
    this.tvTipMsg = tvTipMsg;
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, and a null root gives none.
    return ViewDataBinding.<FragmentActivityListBinding>inflateInternal(inflater, R.layout.fragment_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent and false mean the new tree is returned detached and without layout params
    // from a container.
    return ViewDataBinding.<FragmentActivityListBinding>inflateInternal(inflater, R.layout.fragment_activity_list, null, false, component);
  }

  public static FragmentActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityListBinding bind(@NonNull View view, Object component) {
    // bind works on a view that is already inflated. The cast holds only because the layout id
    // passed is fragment_activity_list.
    return (FragmentActivityListBinding)bind(component, view, R.layout.fragment_activity_list);
  }
}
