/*
 * Holds typed references to the views of the fragment_user_speed_zone_setting layout: a common
 * title bar, a reset button, and low and high text views for five speed zones. Instances come from
 * the static inflate overloads, or from bind on a view already inflated from this layout; each
 * route passes this layout id to ViewDataBinding. A concrete subclass supplies the views, and the
 * constructor sets each final field once.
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

/**
 * Abstract so that inflation returns the subclass that maps the views; callers use this type and
 * its public fields.
 */
public abstract class FragmentUserSpeedZoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  /**
   * Binding of the included common title bar, not a plain View; the title bar's views are reached
   * through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * Zone 1 has only a high bound and zone 5 only a low bound, while zones 2 to 4 each have a row
   * layout plus low and high text views.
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

  @NonNull
  public final RelativeLayout zone5Layout;

  @NonNull
  public final TextView zone5Low;

  protected FragmentUserSpeedZoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReset, CommonTitleBarBinding include, TextView zone1High,
      TextView zone2High, RelativeLayout zone2Layout, TextView zone2Low, TextView zone3High,
      RelativeLayout zone3Layout, TextView zone3Low, TextView zone4High, RelativeLayout zone4Layout,
      TextView zone4Low, RelativeLayout zone5Layout, TextView zone5Low) {
    // _localFieldCount sets how many observable slots the base class tracks, for example one for
    // the include.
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

  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the usual call from a fragment passes its container and
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with
    // attachToRoot true, the view is also added to root.
    return ViewDataBinding.<FragmentUserSpeedZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_speed_zone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSpeedZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the layout's root element are ignored until the view
    // is added to a parent.
    return ViewDataBinding.<FragmentUserSpeedZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_speed_zone_setting, null, false, component);
  }

  public static FragmentUserSpeedZoneSettingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSpeedZoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentUserSpeedZoneSettingBinding)bind(component, view, R.layout.fragment_user_speed_zone_setting);
  }
}
