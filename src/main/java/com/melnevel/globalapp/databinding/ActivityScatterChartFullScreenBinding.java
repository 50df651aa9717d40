/*
 * Gives typed access to the full-screen scatter chart layout: a back icon, a popup row, the
 * ScatterChart from MPAndroidChart and two text views. These are final fields, set once when the
 * subclass constructor runs. A caller either inflates a new tree with an inflate overload or wraps
 * an existing view with bind. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_scatter_chart_full_screen. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

public abstract class ActivityScatterChartFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPop;

  /**
   * The layout binds no data into this chart, so callers set it up and feed it through this
   * reference.
   */
  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvChartTitle;

  /**
   * Parameters follow field-name order, not slot order; the subclass passes slot 4 as tvAverage
   * and slot 3 as tvChartTitle.
   */
  protected ActivityScatterChartFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llPop, ScatterChart scatterChart,
      TextView tvAverage, TextView tvChartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llPop = llPop;
    this.scatterChart = scatterChart;
    this.tvAverage = tvAverage;
    this.tvChartTitle = tvChartTitle;
  }

  @NonNull
  public static ActivityScatterChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScatterChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned binding's
    // root stays detached.
    return ViewDataBinding.<ActivityScatterChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_scatter_chart_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScatterChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScatterChartFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no container layout parameters.
    return ViewDataBinding.<ActivityScatterChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_scatter_chart_full_screen, null, false, component);
  }

  public static ActivityScatterChartFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScatterChartFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_scatter_chart_full_screen.
    return (ActivityScatterChartFullScreenBinding)bind(component, view, R.layout.activity_scatter_chart_full_screen);
  }
}
