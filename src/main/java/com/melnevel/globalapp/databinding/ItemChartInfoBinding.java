/*
 * Gives typed access to the views of the item_chart_info layout: a LineChart inside a FrameLayout,
 * a LinearLayout, a data type label, and a label, value and unit TextView each for the average and
 * the maximum. inflate builds the view tree from the layout and returns its binding, and bind
 * wraps a tree that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call ViewDataBinding's
 * helpers. Each field is final, so it keeps the view it was given for the life of the binding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;

public abstract class ItemChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAvgDataType;

  @NonNull
  public final TextView tvAvgDataValue;

  @NonNull
  public final TextView tvAvgUnit;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvMaxDataType;

  @NonNull
  public final TextView tvMaxDataValue;

  @NonNull
  public final TextView tvMaxUnit;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The view arguments are stored once,
   * so a subclass must pass the views from its own mapped tree in exactly this order.
   */
  protected ItemChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, FrameLayout flChart, LinearLayout llItem, TextView tvAvgDataType,
      TextView tvAvgDataValue, TextView tvAvgUnit, TextView tvDataType, TextView tvMaxDataType,
      TextView tvMaxDataValue, TextView tvMaxUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.flChart = flChart;
    this.llItem = llItem;
    this.tvAvgDataType = tvAvgDataType;
    this.tvAvgDataValue = tvAvgDataValue;
    this.tvAvgUnit = tvAvgUnit;
    this.tvDataType = tvDataType;
    this.tvMaxDataType = tvMaxDataType;
    this.tvMaxDataValue = tvMaxDataValue;
    this.tvMaxUnit = tvMaxUnit;
  }

  @NonNull
  public static ItemChartInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the new tree is added to root. When root is non-null and
    // attachToRoot is false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<ItemChartInfoBinding>inflateInternal(inflater, R.layout.item_chart_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no layout
    // parameters until it is added to a parent.
    return ViewDataBinding.<ItemChartInfoBinding>inflateInternal(inflater, R.layout.item_chart_info, null, false, component);
  }

  public static ItemChartInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartInfoBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id, and the cast narrows it to
    // this type.
    return (ItemChartInfoBinding)bind(component, view, R.layout.item_chart_info);
  }
}
