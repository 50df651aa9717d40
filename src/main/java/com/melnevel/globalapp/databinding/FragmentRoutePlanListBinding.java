/*
 * Declares typed, final references to a FrameLayout, a RecyclerView and a SmartRefreshLayout in
 * fragment_route_plan_list. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root through
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil's default is used. Unlike the
 * other bindings here, the root and component parameters carry no @Nullable mark, but they are
 * forwarded the same way.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for fragment_route_plan_list. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class FragmentRoutePlanListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is flNoData, recyclerView, refreshLayout; the subclass must cast its view
   * slots in this order.
   */
  protected FragmentRoutePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flNoData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root may still be null; with no parent the tree is just not attached.
   */
  @NonNull
  public static FragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the tree to root. With false, root only lends layout params.
    return ViewDataBinding.<FragmentRoutePlanListBinding>inflateInternal(inflater, R.layout.fragment_route_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this form always returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutePlanListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null root and false give a tree with no parent and no container layout params.
    return ViewDataBinding.<FragmentRoutePlanListBinding>inflateInternal(inflater, R.layout.fragment_route_plan_list, null, false, component);
  }

  public static FragmentRoutePlanListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_route_plan_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutePlanListBinding bind(@NonNull View view, Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (FragmentRoutePlanListBinding)bind(component, view, R.layout.fragment_route_plan_list);
  }
}
