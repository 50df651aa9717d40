/*
 * Exposes the id-bearing views of layout fragment_device_config as public final fields, and offers
 * static factories that inflate the layout or wrap a view tree that is already inflated. It holds
 * sixty-eight views: eight SwitchCompat, one Button, five CheckBox, one FrameLayout, thirteen
 * LinearLayout, eight RadioButton, fourteen RelativeLayout and eighteen TextView. The binding
 * stores only view references; switch, check and text state stays in the views. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * Inflation ends in ViewDataBinding.inflateInternal and wrapping ends in ViewDataBinding.bind. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentDeviceConfigBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not layout order. Each is final, so it refers to one view
   * for the life of the binding. This is the first of eight SwitchCompat fields, a type from
   * AppCompat rather than the platform widget set.
   */
  @NonNull
  public final SwitchCompat autoPauseSwitch;

  /**
   * Like every field here, it is annotated non-null, but the constructor assigns the argument
   * without checking it.
   */
  @NonNull
  public final SwitchCompat autoRecordSwitch;

  @NonNull
  public final SwitchCompat autoReturnToHomePageSwitch;

  @NonNull
  public final SwitchCompat autoShutDownSwitch;

  @NonNull
  public final SwitchCompat autoSleepSwitch;

  /**
   * btnFinish is the only Button field.
   */
  @NonNull
  public final Button btnFinish;

  /**
   * First of five CheckBox fields. Their checked state is read from and written to the views; this
   * binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox cbCad;

  @NonNull
  public final CheckBox cbDistance;

  @NonNull
  public final CheckBox cbHr;

  @NonNull
  public final CheckBox cbPower;

  @NonNull
  public final CheckBox cbTime;

  /**
   * flButton is the only FrameLayout field.
   */
  @NonNull
  public final FrameLayout flButton;

  /**
   * keyToneSwitch, lapSwitch and smartRecordSwitch are the SwitchCompat fields that fall outside
   * the auto-prefixed group, because of name ordering.
   */
  @NonNull
  public final SwitchCompat keyToneSwitch;

  @NonNull
  public final SwitchCompat lapSwitch;

  /**
   * First of thirteen LinearLayout fields.
   */
  @NonNull
  public final LinearLayout llAlarmCad;

  @NonNull
  public final LinearLayout llAlarmDistance;

  @NonNull
  public final LinearLayout llAlarmHr;

  @NonNull
  public final LinearLayout llAlarmPwr;

  @NonNull
  public final LinearLayout llAutoLap;

  @NonNull
  public final LinearLayout llAutoSetMsg;

  @NonNull
  public final LinearLayout llBack;

  /**
   * llBack and llBack1 are separate fields holding separate views; a change to one does not touch
   * the other.
   */
  @NonNull
  public final LinearLayout llBack1;

  @NonNull
  public final LinearLayout llButtonFuncConfig;

  @NonNull
  public final LinearLayout llCueTone;

  @NonNull
  public final LinearLayout llLap;

  @NonNull
  public final LinearLayout llLapDistance;

  @NonNull
  public final LinearLayout llWarningReminder;

  /**
   * First of eight RadioButton fields. Nothing in this binding ties their checked states together;
   * any such grouping comes from the layout or from caller code.
   */
  @NonNull
  public final RadioButton rbByDistance;

  @NonNull
  public final RadioButton rbByLocation;

  @NonNull
  public final RadioButton rbByTime;

  @NonNull
  public final RadioButton rbCueToneClose;

  @NonNull
  public final RadioButton rbCueToneOpen;

  @NonNull
  public final RadioButton rbCueToneOpenWhenRiding;

  @NonNull
  public final RadioButton rbLap;

  @NonNull
  public final RadioButton rbRecordPause;

  /**
   * First of fourteen RelativeLayout fields.
   */
  @NonNull
  public final RelativeLayout rlAutoHomepageBack;

  @NonNull
  public final RelativeLayout rlAutoPause;

  @NonNull
  public final RelativeLayout rlAutoPowerOff;

  @NonNull
  public final RelativeLayout rlAutoRecord;

  @NonNull
  public final RelativeLayout rlAutoSleep;

  @NonNull
  public final RelativeLayout rlCad;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlHr;

  @NonNull
  public final RelativeLayout rlKeyTone;

  @NonNull
  public final RelativeLayout rlPwrAlarm;

  @NonNull
  public final RelativeLayout rlSmartRecord;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * rlTitleBar and rlTitleBarWhite are distinct views. Showing or hiding one leaves the other as
   * it was.
   */
  @NonNull
  public final RelativeLayout rlTitleBarWhite;

  @NonNull
  public final SwitchCompat smartRecordSwitch;

  /**
   * First of eighteen TextView fields, which is the largest group of one type.
   */
  @NonNull
  public final TextView tvAlarmDistanceRange;

  @NonNull
  public final TextView tvCad;

  @NonNull
  public final TextView tvDist;

  /**
   * tvDist and tvDistance are different fields for different views.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTime1 is a separate view from tvTime; callers must pick the one they mean.
   */
  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvWarningCad;

  @NonNull
  public final TextView tvWarningCadUnit;

  /**
   * Several TextViews come in value and unit pairs by name, such as tvWarningDistance and
   * tvWarningDistanceUnit. Each half is set independently.
   */
  @NonNull
  public final TextView tvWarningDistance;

  @NonNull
  public final TextView tvWarningDistanceUnit;

  @NonNull
  public final TextView tvWarningHr;

  @NonNull
  public final TextView tvWarningHrUnit;

  @NonNull
  public final TextView tvWarningPower;

  @NonNull
  public final TextView tvWarningPowerUnit;

  @NonNull
  public final TextView tvWarningTime;

  /**
   * All sixty-eight views are passed by position, in field order. Many neighbours share a type,
   * for example tvWarningHr and tvWarningHrUnit, or the eight RadioButtons. Passing two of them in
   * the wrong order would compile and expose each view under the other's name.
   */
  protected FragmentDeviceConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat autoPauseSwitch, SwitchCompat autoRecordSwitch,
      SwitchCompat autoReturnToHomePageSwitch, SwitchCompat autoShutDownSwitch,
      SwitchCompat autoSleepSwitch, Button btnFinish, CheckBox cbCad, CheckBox cbDistance,
      CheckBox cbHr, CheckBox cbPower, CheckBox cbTime, FrameLayout flButton,
      SwitchCompat keyToneSwitch, SwitchCompat lapSwitch, LinearLayout llAlarmCad,
      LinearLayout llAlarmDistance, LinearLayout llAlarmHr, LinearLayout llAlarmPwr,
      LinearLayout llAutoLap, LinearLayout llAutoSetMsg, LinearLayout llBack, LinearLayout llBack1,
      LinearLayout llButtonFuncConfig, LinearLayout llCueTone, LinearLayout llLap,
      LinearLayout llLapDistance, LinearLayout llWarningReminder, RadioButton rbByDistance,
      RadioButton rbByLocation, RadioButton rbByTime, RadioButton rbCueToneClose,
      RadioButton rbCueToneOpen, RadioButton rbCueToneOpenWhenRiding, RadioButton rbLap,
      RadioButton rbRecordPause, RelativeLayout rlAutoHomepageBack, RelativeLayout rlAutoPause,
      RelativeLayout rlAutoPowerOff, RelativeLayout rlAutoRecord, RelativeLayout rlAutoSleep,
      RelativeLayout rlCad, RelativeLayout rlDistance, RelativeLayout rlHr,
      RelativeLayout rlKeyTone, RelativeLayout rlPwrAlarm, RelativeLayout rlSmartRecord,
      RelativeLayout rlTime, RelativeLayout rlTitleBar, RelativeLayout rlTitleBarWhite,
      SwitchCompat smartRecordSwitch, TextView tvAlarmDistanceRange, TextView tvCad, TextView tvDist,
      TextView tvDistance, TextView tvDistanceUnit, TextView tvHr, TextView tvPower, TextView tvTime,
      TextView tvTime1, TextView tvWarningCad, TextView tvWarningCadUnit, TextView tvWarningDistance,
      TextView tvWarningDistanceUnit, TextView tvWarningHr, TextView tvWarningHrUnit,
      TextView tvWarningPower, TextView tvWarningPowerUnit, TextView tvWarningTime) {
    // _localFieldCount sizes the parent's table of observed fields; the views themselves are then
    // stored one by one below.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPauseSwitch = autoPauseSwitch;
    this.autoRecordSwitch = autoRecordSwitch;
    this.autoReturnToHomePageSwitch = autoReturnToHomePageSwitch;
    this.autoShutDownSwitch = autoShutDownSwitch;
    this.autoSleepSwitch = autoSleepSwitch;
    this.btnFinish = btnFinish;
    this.cbCad = cbCad;
    this.cbDistance = cbDistance;
    this.cbHr = cbHr;
    this.cbPower = cbPower;
    this.cbTime = cbTime;
    this.flButton = flButton;
    this.keyToneSwitch = keyToneSwitch;
    this.lapSwitch = lapSwitch;
    this.llAlarmCad = llAlarmCad;
    this.llAlarmDistance = llAlarmDistance;
    this.llAlarmHr = llAlarmHr;
    this.llAlarmPwr = llAlarmPwr;
    this.llAutoLap = llAutoLap;
    this.llAutoSetMsg = llAutoSetMsg;
    this.llBack = llBack;
    this.llBack1 = llBack1;
    this.llButtonFuncConfig = llButtonFuncConfig;
    this.llCueTone = llCueTone;
    this.llLap = llLap;
    this.llLapDistance = llLapDistance;
    this.llWarningReminder = llWarningReminder;
    this.rbByDistance = rbByDistance;
    this.rbByLocation = rbByLocation;
    this.rbByTime = rbByTime;
    this.rbCueToneClose = rbCueToneClose;
    this.rbCueToneOpen = rbCueToneOpen;
    this.rbCueToneOpenWhenRiding = rbCueToneOpenWhenRiding;
    this.rbLap = rbLap;
    this.rbRecordPause = rbRecordPause;
    this.rlAutoHomepageBack = rlAutoHomepageBack;
    this.rlAutoPause = rlAutoPause;
    this.rlAutoPowerOff = rlAutoPowerOff;
    this.rlAutoRecord = rlAutoRecord;
    this.rlAutoSleep = rlAutoSleep;
    this.rlCad = rlCad;
    this.rlDistance = rlDistance;
    this.rlHr = rlHr;
    this.rlKeyTone = rlKeyTone;
    this.rlPwrAlarm = rlPwrAlarm;
    this.rlSmartRecord = rlSmartRecord;
    this.rlTime = rlTime;
    this.rlTitleBar = rlTitleBar;
    this.rlTitleBarWhite = rlTitleBarWhite;
    this.smartRecordSwitch = smartRecordSwitch;
    this.tvAlarmDistanceRange = tvAlarmDistanceRange;
    this.tvCad = tvCad;
    this.tvDist = tvDist;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvHr = tvHr;
    this.tvPower = tvPower;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvWarningCad = tvWarningCad;
    this.tvWarningCadUnit = tvWarningCadUnit;
    this.tvWarningDistance = tvWarningDistance;
    this.tvWarningDistanceUnit = tvWarningDistanceUnit;
    this.tvWarningHr = tvWarningHr;
    this.tvWarningHrUnit = tvWarningHrUnit;
    this.tvWarningPower = tvWarningPower;
    this.tvWarningPowerUnit = tvWarningPowerUnit;
    this.tvWarningTime = tvWarningTime;
  }

  @NonNull
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the inflated
    // tree is also added to root.
    return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // This parameterless form goes through the two-argument overload, not the one that takes a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root view unattached and without container
    // layout parameters.
    return ViewDataBinding.<FragmentDeviceConfigBinding>inflateInternal(inflater, R.layout.fragment_device_config, null, false, component);
  }

  public static FragmentDeviceConfigBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery that the view tree should match
    // fragment_device_config. The result is narrowed to this type by a cast.
    return (FragmentDeviceConfigBinding)bind(component, view, R.layout.fragment_device_config);
  }
}
