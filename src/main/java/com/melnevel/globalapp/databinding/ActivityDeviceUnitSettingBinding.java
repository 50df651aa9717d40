/*
 * Exposes the views of the activity_device_unit_setting layout as typed final fields and provides
 * static factories that inflate that layout or bind to an already inflated root. Each factory
 * funnels into ViewDataBinding.inflateInternal or the library bind call with the same layout id.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent. The protected
 * constructor only stores references; ActivityDeviceUnitSettingBindingImpl finds the views and
 * passes them in, including the root, which arrives as rlContainer.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Keeps no binding state of its own; flags and rebind scheduling belong to ViewDataBinding and the
 * subclass.
 */
public abstract class ActivityDeviceUnitSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included common title bar, not a view; reach the bar's views through
   * its fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivEnter10;

  @NonNull
  public final ImageView ivEnter11;

  @NonNull
  public final ImageView ivEnter12;

  @NonNull
  public final ImageView ivEnter13;

  @NonNull
  public final LinearLayout llCustomizeController;

  @NonNull
  public final RelativeLayout rlAltitudeUnit;

  /**
   * The subclass fills this from slot 0, which is the layout's root, so it is the same view the
   * binding is attached to.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Typed as TextView, unlike the RelativeLayout fields that share its prefix; rlImperial and
   * rlMetric are TextViews as well.
   */
  @NonNull
  public final TextView rlCustomize;

  @NonNull
  public final RelativeLayout rlDistanceUnit;

  @NonNull
  public final TextView rlImperial;

  @NonNull
  public final TextView rlMetric;

  @NonNull
  public final RelativeLayout rlTemperatureUnit;

  @NonNull
  public final RelativeLayout rlWeightUnit;

  @NonNull
  public final TextView tvAltitudeDisplay;

  @NonNull
  public final TextView tvAltitudeUnit;

  @NonNull
  public final TextView tvDistanceDisplay;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTemperatureDisplay;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvWeightDisplay;

  @NonNull
  public final TextView tvWeightUnit;

  protected ActivityDeviceUnitSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, ImageView ivEnter10, ImageView ivEnter11,
      ImageView ivEnter12, ImageView ivEnter13, LinearLayout llCustomizeController,
      RelativeLayout rlAltitudeUnit, RelativeLayout rlContainer, TextView rlCustomize,
      RelativeLayout rlDistanceUnit, TextView rlImperial, TextView rlMetric,
      RelativeLayout rlTemperatureUnit, RelativeLayout rlWeightUnit, TextView tvAltitudeDisplay,
      TextView tvAltitudeUnit, TextView tvDistanceDisplay, TextView tvDistanceUnit,
      TextView tvTemperatureDisplay, TextView tvTemperatureUnit, TextView tvWeightDisplay,
      TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEnter10 = ivEnter10;
    this.ivEnter11 = ivEnter11;
    this.ivEnter12 = ivEnter12;
    this.ivEnter13 = ivEnter13;
    this.llCustomizeController = llCustomizeController;
    this.rlAltitudeUnit = rlAltitudeUnit;
    this.rlContainer = rlContainer;
    this.rlCustomize = rlCustomize;
    this.rlDistanceUnit = rlDistanceUnit;
    this.rlImperial = rlImperial;
    this.rlMetric = rlMetric;
    this.rlTemperatureUnit = rlTemperatureUnit;
    this.rlWeightUnit = rlWeightUnit;
    this.tvAltitudeDisplay = tvAltitudeDisplay;
    this.tvAltitudeUnit = tvAltitudeUnit;
    this.tvDistanceDisplay = tvDistanceDisplay;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTemperatureDisplay = tvTemperatureDisplay;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWeightDisplay = tvWeightDisplay;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout params;
    // the caller must attach it.
    return ViewDataBinding.<ActivityDeviceUnitSettingBinding>inflateInternal(inflater, R.layout.activity_device_unit_setting, null, false, component);
  }

  /**
   * A non-null root supplies layout params for the inflated view; attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUnitSettingBinding>inflateInternal(inflater, R.layout.activity_device_unit_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; nothing is
   * inflated.
   */
  public static ActivityDeviceUnitSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceUnitSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns the base ViewDataBinding type for the layout id, hence the cast;
    // view is expected to be the root of activity_device_unit_setting.
    return (ActivityDeviceUnitSettingBinding)bind(component, view, R.layout.activity_device_unit_setting);
  }
}
