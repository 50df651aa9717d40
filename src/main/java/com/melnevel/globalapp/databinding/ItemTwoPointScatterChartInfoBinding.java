/*
 * Exposes the eight id-carrying views of item_two_point_scatter_chart_info as final fields. These
 * include a ScatterChart from the imported charting library, its FrameLayout container, two
 * LinearLayout selectors and four TextViews. The fields are assigned once through the protected
 * constructor. The inflate overloads without a component use DataBindingUtil's default component
 * and delegate to the ones that take it, which call ViewDataBinding.inflateInternal with this
 * layout's id. bind wraps an already inflated view tree.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_two_point_scatter_chart_info.
 */
public abstract class ItemTwoPointScatterChartInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final LinearLayout llSelectBox;

  @NonNull
  public final LinearLayout llSelectType;

  /**
   * Typed as the charting library's ScatterChart, so chart setup can be done through this field
   * without casting.
   */
  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Parameters follow field-name order (flChart, llSelectBox, llSelectType, scatterChart, then the
   * four TextViews), not layout order. The two LinearLayouts and four TextViews can be swapped
   * silently if passed in the wrong order.
   */
  protected ItemTwoPointScatterChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flChart,
      LinearLayout llSelectBox,
      LinearLayout llSelectType,
      ScatterChart scatterChart,
      TextView tvDataType,
      TextView tvNormal,
      TextView tvPeak,
      TextView tvSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChart = flChart;
    this.llSelectBox = llSelectBox;
    this.llSelectType = llSelectType;
    this.scatterChart = scatterChart;
    this.tvDataType = tvDataType;
    this.tvNormal = tvNormal;
    this.tvPeak = tvPeak;
    this.tvSelectType = tvSelectType;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Common inflation path with the layout id fixed for every overload.
    return ViewDataBinding.<ItemTwoPointScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_two_point_scatter_chart_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout params.
   */
  @NonNull
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTwoPointScatterChartInfoBinding>inflateInternal(inflater, R.layout.item_two_point_scatter_chart_info, null, false, component);
  }

  /**
   * Binds an existing item_two_point_scatter_chart_info view tree with the default component.
   */
  public static ItemTwoPointScatterChartInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwoPointScatterChartInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTwoPointScatterChartInfoBinding)bind(component, view, R.layout.item_two_point_scatter_chart_info);
  }
}
