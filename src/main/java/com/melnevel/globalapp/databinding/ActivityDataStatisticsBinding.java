/*
 * Exposes the views of the activity_data_statistics layout as typed final fields and offers static
 * factories that either inflate that layout or bind to a root already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or the library bind call with the same layout
 * id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent. The constructor is protected, so instances come from a
 * subclass such as ActivityDataStatisticsBindingImpl, which locates every view and passes it in;
 * callers then read the fields directly.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

/**
 * Holds no state beyond the view references; dirty tracking and rebinding live in the
 * ViewDataBinding superclass and in the subclass.
 */
public abstract class ActivityDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final Button btnWeek;

  @NonNull
  public final Button btnYear;

  /**
   * A nested binding for the included common title bar rather than a plain view; the views inside
   * that bar are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMileageCompletionRecord;

  @NonNull
  public final LinearLayout sharedLayout;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgSpeedUnit;

  @NonNull
  public final TextView tvCumulativeTimes;

  @NonNull
  public final MediumBoldTextView tvCurrent;

  @NonNull
  public final TextView tvRidingMileage;

  @NonNull
  public final TextView tvRidingMileageUnit;

  @NonNull
  public final MediumBoldTextView tvStatisticType;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewLineAll;

  @NonNull
  public final View viewLineMonth;

  @NonNull
  public final View viewLineWeek;

  @NonNull
  public final View viewLineYear;

  protected ActivityDataStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, Button btnAll, Button btnMonth, Button btnWeek, Button btnYear,
      CommonTitleBarBinding includeTitleBar, ImageView ivNext, ImageView ivPrevious,
      NestedScrollView nestedScrollView, RecyclerView rvMileageCompletionRecord,
      LinearLayout sharedLayout, TextView tvAvgSpeed, TextView tvAvgSpeedUnit,
      TextView tvCumulativeTimes, MediumBoldTextView tvCurrent, TextView tvRidingMileage,
      TextView tvRidingMileageUnit, MediumBoldTextView tvStatisticType, TextView tvTotalTime,
      View viewLineAll, View viewLineMonth, View viewLineWeek, View viewLineYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnAll = btnAll;
    this.btnMonth = btnMonth;
    this.btnWeek = btnWeek;
    this.btnYear = btnYear;
    this.includeTitleBar = includeTitleBar;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.nestedScrollView = nestedScrollView;
    this.rvMileageCompletionRecord = rvMileageCompletionRecord;
    this.sharedLayout = sharedLayout;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedUnit = tvAvgSpeedUnit;
    this.tvCumulativeTimes = tvCumulativeTimes;
    this.tvCurrent = tvCurrent;
    this.tvRidingMileage = tvRidingMileage;
    this.tvRidingMileageUnit = tvRidingMileageUnit;
    this.tvStatisticType = tvStatisticType;
    this.tvTotalTime = tvTotalTime;
    this.viewLineAll = viewLineAll;
    this.viewLineMonth = viewLineMonth;
    this.viewLineWeek = viewLineWeek;
    this.viewLineYear = viewLineYear;
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the
    // returned root is not attached anywhere, so the caller must add it to the view tree itself.
    return ViewDataBinding.<ActivityDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_data_statistics, null, false, component);
  }

  /**
   * When root is non-null, its layout params are applied to the inflated root; attachToRoot then
   * decides whether the view is also added to root as a child.
   */
  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same library call as the parentless overload, differing only in the parent and attach
    // arguments it forwards.
    return ViewDataBinding.<ActivityDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_data_statistics, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * uses the default component.
   */
  public static ActivityDataStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call returns the general ViewDataBinding type for the given layout id, so
    // the result is narrowed here; view is expected to be the root of activity_data_statistics.
    return (ActivityDataStatisticsBinding)bind(component, view, R.layout.activity_data_statistics);
  }
}
