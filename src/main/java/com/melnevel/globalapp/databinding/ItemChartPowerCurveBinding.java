/*
 * Gives typed access to the views of the item_chart_power_curve layout: a LineChart, a
 * LinearLayout and a data type TextView. inflate builds the view tree from the layout, either into
 * a parent, sized by one, or standalone, and returns its binding. bind wraps a tree that is
 * already inflated. The overloads that take no component pass DataBindingUtil's default component
 * on to the deprecated overloads that do the work.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;

public abstract class ItemChartPowerCurveBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvDataType;

  /**
   * The views are stored once in final fields, so a subclass must pass them from its own mapped
   * tree in this order.
   */
  protected ItemChartPowerCurveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, LinearLayout llChart, TextView tvDataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.llChart = llChart;
    this.tvDataType = tvDataType;
  }

  @NonNull
  public static ItemChartPowerCurveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartPowerCurveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the tree is added to root. In either case the returned binding
    // refers to the newly inflated views.
    return ViewDataBinding.<ItemChartPowerCurveBinding>inflateInternal(inflater, R.layout.item_chart_power_curve, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartPowerCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChartPowerCurveBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout parameters
    // derived from a parent.
    return ViewDataBinding.<ItemChartPowerCurveBinding>inflateInternal(inflater, R.layout.item_chart_power_curve, null, false, component);
  }

  public static ItemChartPowerCurveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartPowerCurveBinding bind(@NonNull View view, Object component) {
    // Resolves the binding for item_chart_power_curve on the given view and narrows it to this
    // type.
    return (ItemChartPowerCurveBinding)bind(component, view, R.layout.item_chart_power_curve);
  }
}
