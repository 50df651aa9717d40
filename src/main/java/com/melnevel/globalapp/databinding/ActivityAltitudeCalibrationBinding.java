/*
 * Declares typed references to the buttons, edit rows, altitude texts and included title bar of
 * activity_altitude_calibration, along with static factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_altitude_calibration, and every bind
 * overload reaches ViewDataBinding.bind with the same id. Forms without a component pass
 * DataBindingUtil's default component. The fields are final and are filled only by the protected
 * constructor, which a subclass calls after looking up the views.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of activity_altitude_calibration.
 */
public abstract class ActivityAltitudeCalibrationBinding extends ViewDataBinding {
  /**
   * This class sets no listener; the three Buttons are plain references.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSend1;

  @NonNull
  public final Button btnSend2;

  /**
   * Nested binding of the included title bar, not a View.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditCyclingPointAltitude;

  @NonNull
  public final LinearLayout llEditHomeAltitude;

  /**
   * Six TextViews follow; this class assigns them but never writes text to them.
   */
  @NonNull
  public final TextView tvCurrentAltitude;

  @NonNull
  public final TextView tvCurrentAltitudeUnit;

  @NonNull
  public final TextView tvCyclingPointAltitude;

  @NonNull
  public final TextView tvCyclingPointAltitudeUnit;

  @NonNull
  public final TextView tvHomeAltitude;

  @NonNull
  public final TextView tvHomeAltitudeUnit;

  /**
   * Parameters come in field-name order. The Impl supplies slots 2, 3 and 4, then the include from
   * slot 1, then slots 5 to 13, so adding a view shifts both this signature and the Impl's casts.
   */
  protected ActivityAltitudeCalibrationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSend, Button btnSend1, Button btnSend2, CommonTitleBarBinding include, LinearLayout llEdit, LinearLayout llEditCyclingPointAltitude, LinearLayout llEditHomeAltitude, TextView tvCurrentAltitude, TextView tvCurrentAltitudeUnit, TextView tvCyclingPointAltitude, TextView tvCyclingPointAltitudeUnit, TextView tvHomeAltitude, TextView tvHomeAltitudeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.btnSend1 = btnSend1;
    this.btnSend2 = btnSend2;
    this.include = include;
    this.llEdit = llEdit;
    this.llEditCyclingPointAltitude = llEditCyclingPointAltitude;
    this.llEditHomeAltitude = llEditHomeAltitude;
    this.tvCurrentAltitude = tvCurrentAltitude;
    this.tvCurrentAltitudeUnit = tvCurrentAltitudeUnit;
    this.tvCyclingPointAltitude = tvCyclingPointAltitude;
    this.tvCyclingPointAltitudeUnit = tvCyclingPointAltitudeUnit;
    this.tvHomeAltitude = tvHomeAltitude;
    this.tvHomeAltitudeUnit = tvHomeAltitudeUnit;
  }

  @NonNull
  public static ActivityAltitudeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAltitudeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityAltitudeCalibrationBinding>inflateInternal(inflater, R.layout.activity_altitude_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAltitudeCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAltitudeCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAltitudeCalibrationBinding>inflateInternal(inflater, R.layout.activity_altitude_calibration, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_altitude_calibration; the returned binding
   * wraps it instead of inflating again.
   */
  public static ActivityAltitudeCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAltitudeCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAltitudeCalibrationBinding)bind(component, view, R.layout.activity_altitude_calibration);
  }
}
