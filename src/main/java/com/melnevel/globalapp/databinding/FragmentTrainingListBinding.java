/*
 * Exposes the refresh container, the list and the empty-state frame of fragment_training_list as
 * final fields, and provides static inflate and bind helpers. The overloads without a component
 * pass DataBindingUtil's default component. The overloads with a component hand
 * R.layout.fragment_training_list to ViewDataBinding, which builds the matching implementation and
 * passes the resolved views to the protected constructor.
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
 * Binding for fragment_training_list. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class FragmentTrainingListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigns each parameter to its field once; the fields are final and cannot be reassigned
   * afterwards.
   */
  protected FragmentTrainingListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flNoData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoData = flNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root may be null; when attachToRoot is false, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<FragmentTrainingListBinding>inflateInternal(inflater, R.layout.fragment_training_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainingListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the three-argument form called with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentTrainingListBinding>inflateInternal(inflater, R.layout.fragment_training_list, null, false, component);
  }

  public static FragmentTrainingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrainingListBinding bind(@NonNull View view, Object component) {
    // The view must be the root of a fragment_training_list layout for this cast to hold.
    return (FragmentTrainingListBinding)bind(component, view, R.layout.fragment_training_list);
  }
}
