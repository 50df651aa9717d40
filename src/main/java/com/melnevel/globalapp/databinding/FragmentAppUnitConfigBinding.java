/*
 * Exposes the views of the fragment_app_unit_config layout as public final fields, together with
 * the binding of an included title bar. Callers get an instance through the static inflate or bind
 * methods. These hand the layout id to ViewDataBinding, and a concrete subclass such as
 * FragmentAppUnitConfigBindingImpl resolves each view and passes it to the protected constructor.
 * Each field is assigned once at construction and never reassigned, so a reference stays valid for
 * as long as the binding lives.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Abstract: view lookup and the rebind cycle live in the subclass, while this class holds the
 * views and the factory methods.
 */
public abstract class FragmentAppUnitConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnDone;

  /**
   * Holds a binding rather than a View; the subclass registers it as a contained binding, so its
   * rebinds, pending state and lifecycle owner follow this one.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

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
   * Takes views already resolved by the subclass, in field-declaration order rather than layout
   * order; swapping two TextView arguments still compiles and silently puts views in the wrong
   * fields.
   */
  protected FragmentAppUnitConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDevice, Button btnDone, CommonTitleBarInUserConfigBinding include1,
      ImageView ivEnter10, ImageView ivEnter11, ImageView ivEnter12, ImageView ivEnter13,
      LinearLayout llCustomizeController, RelativeLayout rlAltitudeUnit, TextView rlCustomize,
      RelativeLayout rlDistanceUnit, TextView rlImperial, TextView rlMetric,
      RelativeLayout rlTemperatureUnit, RelativeLayout rlWeightUnit, TextView tvAltitudeDisplay,
      TextView tvAltitudeUnit, TextView tvDistanceDisplay, TextView tvDistanceUnit,
      TextView tvTemperatureDisplay, TextView tvTemperatureUnit, TextView tvWeightDisplay,
      TextView tvWeightUnit) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 1, for the
    // included title bar at local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnDone = btnDone;
    this.include1 = include1;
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
  public static FragmentAppUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default DataBindingComponent, which is null when none has been set;
    // the four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_app_unit_config; with attachToRoot true the result is added to
    // root, otherwise a non-null root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<FragmentAppUnitConfigBinding>inflateInternal(inflater, R.layout.fragment_app_unit_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppUnitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and the layout's root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the two-argument forms differ from the
    // parent-taking ones.
    return ViewDataBinding.<FragmentAppUnitConfigBinding>inflateInternal(inflater, R.layout.fragment_app_unit_config, null, false, component);
  }

  @NonNull
  public static FragmentAppUnitConfigBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_app_unit_config: binds that view with the default
    // component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUnitConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the binding is chosen by the
    // layout id passed here, not by the view's class.
    return (FragmentAppUnitConfigBinding)bind(component, view, R.layout.fragment_app_unit_config);
  }
}
