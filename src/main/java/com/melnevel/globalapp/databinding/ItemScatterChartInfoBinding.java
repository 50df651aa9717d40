/*
 * Holds the five id'd views of a scatter chart info row as final, non-null fields: three
 * TextViews, a LinearLayout and a ScatterChart from the charting library. Every inflate path
 * reaches inflateInternal with R.layout.item_scatter_chart_info, and bind wraps a view that is
 * already inflated. Forms without a component argument use DataBindingUtil's default component.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_scatter_chart_info.
 */
public abstract class ItemScatterChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChart;

  /**
   * Typed as ScatterChart, so the concrete subclass's cast of its slot fails if the layout uses a
   * different view class.
   */
  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvAvgDataValue;

  @NonNull
  public final TextView tvAvgUnit;

  @NonNull
  public final TextView tvDataType;

  protected ItemScatterChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChart,
      ScatterChart scatterChart,
      TextView tvAvgDataValue,
      TextView tvAvgUnit,
      TextView tvDataType) {
    // The base class gets the observable-field count, which the concrete subclass sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llChart = llChart;
    this.scatterChart = scatterChart;
    this.tvAvgDataValue = tvAvgDataValue;
    this.tvAvgUnit = tvAvgUnit;
    this.tvDataType = tvDataType;
  }

  @NonNull
  public static ItemScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_scatter_chart_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<ItemScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_scatter_chart_info, null, false, component);
  }

  public static ItemScatterChartInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScatterChartInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScatterChartInfoBinding)bind(component, view, R.layout.item_scatter_chart_info);
  }
}
