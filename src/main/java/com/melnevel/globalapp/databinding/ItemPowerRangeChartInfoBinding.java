/*
 * Gives typed, final access to the RecyclerView and the data-type label of the power-range chart
 * layout, together with inflate and bind factories. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass R.layout.item_power_range_chart_info to ViewDataBinding. A subclass has to locate the two
 * views and pass them to the constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_power_range_chart_info.
 */
public abstract class ItemPowerRangeChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPowerRange;

  @NonNull
  public final TextView tvDataType;

  /**
   * The subclass supplies the views already found and cast; the references stay fixed afterwards.
   */
  protected ItemPowerRangeChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPowerRange,
      TextView tvDataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPowerRange = rvPowerRange;
    this.tvDataType = tvDataType;
  }

  @NonNull
  public static ItemPowerRangeChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the forwarded-to overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerRangeChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout parameters, and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPowerRangeChartInfoBinding>inflateInternal(inflater, R.layout.item_power_range_chart_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerRangeChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerRangeChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a container.
    return ViewDataBinding.<ItemPowerRangeChartInfoBinding>inflateInternal(inflater, R.layout.item_power_range_chart_info, null, false, component);
  }

  public static ItemPowerRangeChartInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerRangeChartInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_power_range_chart_info. A view that already has a binding
    // returns that binding instead of a new one.
    return (ItemPowerRangeChartInfoBinding)bind(component, view, R.layout.item_power_range_chart_info);
  }
}
