/*
 * Holds typed references to three views of the fragment_sports_chart layout and creates them
 * either by inflating that layout or by binding a view tree that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and forward to
 * deprecated overloads that take the component as Object. Those deprecated overloads call
 * ViewDataBinding's inflateInternal or bind with the fixed layout id, so every path ends in the
 * same two library calls.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class FragmentSportsChartBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final View viewStatusBarAndTitleBar;

  /**
   * Views are passed by position and stored once in final fields. The last parameter accepts any
   * View, so a scroll view or list passed there by mistake would still compile.
   */
  protected FragmentSportsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, RecyclerView rvChart, View viewStatusBarAndTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.rvChart = rvChart;
    this.viewStatusBarAndTitleBar = viewStatusBarAndTitleBar;
  }

  @NonNull
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root. With attachToRoot false, root only supplies layout params, and the
    // caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsChartBinding>inflateInternal(inflater, R.layout.fragment_sports_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets null and false. The top element's XML layout params are
    // therefore not resolved against any parent, and the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsChartBinding>inflateInternal(inflater, R.layout.fragment_sports_chart, null, false, component);
  }

  public static FragmentSportsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSportsChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for the
    // fragment_sports_chart layout id.
    return (FragmentSportsChartBinding)bind(component, view, R.layout.fragment_sports_chart);
  }
}
