/*
 * Exposes the views of the fragment_app_unit_settings layout as public final fields, together with
 * the binding of an included CommonTitleBarBinding. It carries the same unit rows, labels and
 * ivEnter10 to ivEnter13 fields as the config screen's binding, but has no buttons and uses a
 * different title bar type. Instances come from the static inflate and bind methods, which pass
 * the layout id to ViewDataBinding. A concrete subclass such as FragmentAppUnitSettingsBindingImpl
 * then supplies the resolved views to the protected constructor.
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

public abstract class FragmentAppUnitSettingsBinding extends ViewDataBinding {
  /**
   * Holds the title bar's binding rather than a View; the subclass observes it as local field 0
   * and forwards invalidation and the lifecycle owner to it.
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

  /**
   * Parameters come in field-declaration order, and the subclass must pass its array slots in
   * exactly this order; two TextView arguments swapped would compile and put views in the wrong
   * fields.
   */
  protected FragmentAppUnitSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, ImageView ivEnter10, ImageView ivEnter11,
      ImageView ivEnter12, ImageView ivEnter13, LinearLayout llCustomizeController,
      RelativeLayout rlAltitudeUnit, TextView rlCustomize, RelativeLayout rlDistanceUnit,
      TextView rlImperial, TextView rlMetric, RelativeLayout rlTemperatureUnit,
      RelativeLayout rlWeightUnit, TextView tvAltitudeDisplay, TextView tvAltitudeUnit,
      TextView tvDistanceDisplay, TextView tvDistanceUnit, TextView tvTemperatureDisplay,
      TextView tvTemperatureUnit, TextView tvWeightDisplay, TextView tvWeightUnit) {
    // The subclass passes 1 here: one observed field, the included title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEnter10 = ivEnter10;
    this.ivEnter11 = ivEnter11;
    this.ivEnter12 = ivEnter12;
    this.ivEnter13 = ivEnter13;
    this.llCustomizeController = llCustomizeController;
    this.rlAltitudeUnit = rlAltitudeUnit;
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
  public static FragmentAppUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_app_unit_settings; attachToRoot decides whether the result is
    // added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentAppUnitSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_unit_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppUnitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false for attachToRoot are what separate this form from the parent-taking
    // overload.
    return ViewDataBinding.<FragmentAppUnitSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_unit_settings, null, false, component);
  }

  @NonNull
  public static FragmentAppUnitSettingsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_app_unit_settings; binds it instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, since the binding is chosen by the
    // layout id given here.
    return (FragmentAppUnitSettingsBinding)bind(component, view, R.layout.fragment_app_unit_settings);
  }
}
