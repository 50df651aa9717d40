/*
 * Declares typed handles for fragment_user_cad_zone_setting: a reset button, an included title-bar
 * binding, and text and layout handles for five zones. Zone 1 has only a high text. Zones 2 to 4
 * each have a RelativeLayout with low and high texts. Zone 5 has a layout with only a low text.
 * The static inflate and bind factories go through the library with this layout id, and the
 * concrete subclass fills the final fields from the mapped views.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentUserCadZoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  /**
   * Title-bar binding from an included layout, which the subclass tracks as local field 0.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * Zone 1 has no low text or layout handle, so code looping over zones 1 to 5 must special-case
   * it.
   */
  @NonNull
  public final TextView zone1High;

  @NonNull
  public final TextView zone2High;

  @NonNull
  public final RelativeLayout zone2Layout;

  @NonNull
  public final TextView zone2Low;

  @NonNull
  public final TextView zone3High;

  @NonNull
  public final RelativeLayout zone3Layout;

  @NonNull
  public final TextView zone3Low;

  @NonNull
  public final TextView zone4High;

  @NonNull
  public final RelativeLayout zone4Layout;

  @NonNull
  public final TextView zone4Low;

  /**
   * Zone 5 has no high text handle, unlike zones 2 to 4.
   */
  @NonNull
  public final RelativeLayout zone5Layout;

  @NonNull
  public final TextView zone5Low;

  /**
   * Handles are set once here, from views the subclass casts out of the mapped slots.
   */
  protected FragmentUserCadZoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReset, CommonTitleBarBinding include, TextView zone1High,
      TextView zone2High, RelativeLayout zone2Layout, TextView zone2Low, TextView zone3High,
      RelativeLayout zone3Layout, TextView zone3Low, TextView zone4High, RelativeLayout zone4Layout,
      TextView zone4Low, RelativeLayout zone5Layout, TextView zone5Low) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.include = include;
    this.zone1High = zone1High;
    this.zone2High = zone2High;
    this.zone2Layout = zone2Layout;
    this.zone2Low = zone2Low;
    this.zone3High = zone3High;
    this.zone3Layout = zone3Layout;
    this.zone3Low = zone3Low;
    this.zone4High = zone4High;
    this.zone4Layout = zone4Layout;
    this.zone4Low = zone4Low;
    this.zone5Layout = zone5Layout;
    this.zone5Low = zone5Low;
  }

  /**
   * Default component. When attachToRoot is false, the parent only supplies layout params.
   */
  @NonNull
  public static FragmentUserCadZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCadZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCadZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_cad_zone_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static FragmentUserCadZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCadZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCadZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_cad_zone_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentUserCadZoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component, which may be null. The library result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentUserCadZoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserCadZoneSettingBinding)bind(component, view, R.layout.fragment_user_cad_zone_setting);
  }
}
