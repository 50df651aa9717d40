/*
 * Gives typed access to the views of item_heart_rate_zone_chart_info: a PieChart, a LinearLayout,
 * a data type TextView, and five numbered pairs of TextView fields, each pair a zone label and its
 * value. inflate builds the view tree from the layout and returns its binding, either attached to
 * a parent, sized by one, or standalone. bind attaches a binding to a tree that is already
 * inflated. The overloads that take no component pass DataBindingUtil's default component on to
 * the deprecated overloads, which call ViewDataBinding's helpers with
 * R.layout.item_heart_rate_zone_chart_info.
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

import com.github.mikephil.charting.charts.PieChart;
import com.melnevel.globalapp.R;

public abstract class ItemHeartRateZoneChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvDataType;

  /**
   * Label for zone 1. The same label-then-value naming holds for tvZ1 through tvZ5 and their
   * matching Value fields.
   */
  @NonNull
  public final TextView tvZ1;

  /**
   * Value paired with tvZ1. A caller writes zone 1's figure here.
   */
  @NonNull
  public final TextView tvZ1Value;

  @NonNull
  public final TextView tvZ2;

  @NonNull
  public final TextView tvZ2Value;

  @NonNull
  public final TextView tvZ3;

  @NonNull
  public final TextView tvZ3Value;

  @NonNull
  public final TextView tvZ4;

  @NonNull
  public final TextView tvZ4Value;

  @NonNull
  public final TextView tvZ5;

  @NonNull
  public final TextView tvZ5Value;

  /**
   * The views are stored once in final fields, in this parameter order. A subclass must pass the
   * views from its own mapped tree in the same order, keeping each zone's label before its value.
   */
  protected ItemHeartRateZoneChartInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart chart, LinearLayout llChart, TextView tvDataType, TextView tvZ1,
      TextView tvZ1Value, TextView tvZ2, TextView tvZ2Value, TextView tvZ3, TextView tvZ3Value,
      TextView tvZ4, TextView tvZ4Value, TextView tvZ5, TextView tvZ5Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.llChart = llChart;
    this.tvDataType = tvDataType;
    this.tvZ1 = tvZ1;
    this.tvZ1Value = tvZ1Value;
    this.tvZ2 = tvZ2;
    this.tvZ2Value = tvZ2Value;
    this.tvZ3 = tvZ3;
    this.tvZ3Value = tvZ3Value;
    this.tvZ4 = tvZ4;
    this.tvZ4Value = tvZ4Value;
    this.tvZ5 = tvZ5;
    this.tvZ5Value = tvZ5Value;
  }

  @NonNull
  public static ItemHeartRateZoneChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeartRateZoneChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new tree is added to root. With a non-null root and false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemHeartRateZoneChartInfoBinding>inflateInternal(inflater, R.layout.item_heart_rate_zone_chart_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeartRateZoneChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeartRateZoneChartInfoBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout parameters.
    return ViewDataBinding.<ItemHeartRateZoneChartInfoBinding>inflateInternal(inflater, R.layout.item_heart_rate_zone_chart_info, null, false, component);
  }

  public static ItemHeartRateZoneChartInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeartRateZoneChartInfoBinding bind(@NonNull View view, Object component) {
    // Looks up the binding for this layout on the given view and casts it to this type.
    return (ItemHeartRateZoneChartInfoBinding)bind(component, view, R.layout.item_heart_rate_zone_chart_info);
  }
}
