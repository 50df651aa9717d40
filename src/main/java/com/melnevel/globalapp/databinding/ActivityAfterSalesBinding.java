/*
 * Declares typed references to the five named children of the after-sales layout, one of which is
 * the nested title-bar binding, along with static factories. The inflate overloads finish in
 * ViewDataBinding.inflateInternal with R.layout.activity_after_sales, and the bind overloads in
 * ViewDataBinding.bind with the same id. The forms without a component add DataBindingUtil's
 * default. The protected constructor assigns the fields once, from views a subclass has already
 * resolved.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_after_sales.
 */
public abstract class ActivityAfterSalesBinding extends ViewDataBinding {
  /**
   * Only the switch reference is held here; this class does not bind its checked state.
   */
  @NonNull
  public final SwitchCompat displayIncompatibleFeaturesSwitch;

  /**
   * A binding object for the included title bar rather than a View.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final RelativeLayout rlCommonQuestion;

  @NonNull
  public final RelativeLayout rlProductManual;

  @NonNull
  public final RelativeLayout rvUserFeedback;

  /**
   * Arguments follow field-name order, not slot order: the Impl passes slot 2, then 1, then 3, 4
   * and 5.
   */
  protected ActivityAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat displayIncompatibleFeaturesSwitch, CommonTitleBarBinding include, RelativeLayout rlCommonQuestion, RelativeLayout rlProductManual, RelativeLayout rvUserFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayIncompatibleFeaturesSwitch = displayIncompatibleFeaturesSwitch;
    this.include = include;
    this.rlCommonQuestion = rlCommonQuestion;
    this.rlProductManual = rlProductManual;
    this.rvUserFeedback = rvUserFeedback;
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSalesBinding>inflateInternal(inflater, R.layout.activity_after_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSalesBinding>inflateInternal(inflater, R.layout.activity_after_sales, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfterSalesBinding)bind(component, view, R.layout.activity_after_sales);
  }
}
