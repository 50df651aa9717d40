/*
 * Gives typed, final references to the views of the fragment_user_hr_zone_setting layout, plus
 * static factories that inflate that layout or wrap a view tree already built from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overload that takes one,
 * which calls ViewDataBinding.inflateInternal or bind with this layout id. A concrete subclass
 * provides each view through the protected constructor. include holds the nested binding of the
 * common title bar layout, and calculateHRZone is the only button.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentUserHrZoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button calculateHRZone;

  @NonNull
  public final RelativeLayout calculationLayout;

  /**
   * Nested binding for the included title bar, not a view; the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivEnter1;

  @NonNull
  public final ImageView ivEnter2;

  @NonNull
  public final ImageView ivEnter3;

  @NonNull
  public final RelativeLayout maxHeartRateLayout;

  @NonNull
  public final TextView maxHeartRateText;

  @NonNull
  public final RelativeLayout restingHeartRateLayout;

  @NonNull
  public final TextView restingHeartRateText;

  @NonNull
  public final TextView tvCurrentCalculation;

  @NonNull
  public final TextView zone1High;

  @NonNull
  public final TextView zone1Low;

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
  public final TextView zone5High;

  @NonNull
  public final RelativeLayout zone5Layout;

  @NonNull
  public final TextView zone5Low;

  /**
   * _localFieldCount is the number of observed fields tracked by the base class. Views come in
   * this parameter order, which does not match their layout indices, so the subclass call must
   * follow it exactly.
   */
  protected FragmentUserHrZoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button calculateHRZone, RelativeLayout calculationLayout,
      CommonTitleBarBinding include, ImageView ivEnter1, ImageView ivEnter2, ImageView ivEnter3,
      RelativeLayout maxHeartRateLayout, TextView maxHeartRateText,
      RelativeLayout restingHeartRateLayout, TextView restingHeartRateText,
      TextView tvCurrentCalculation, TextView zone1High, TextView zone1Low, TextView zone2High,
      RelativeLayout zone2Layout, TextView zone2Low, TextView zone3High, RelativeLayout zone3Layout,
      TextView zone3Low, TextView zone4High, RelativeLayout zone4Layout, TextView zone4Low,
      TextView zone5High, RelativeLayout zone5Layout, TextView zone5Low) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateHRZone = calculateHRZone;
    this.calculationLayout = calculationLayout;
    this.include = include;
    this.ivEnter1 = ivEnter1;
    this.ivEnter2 = ivEnter2;
    this.ivEnter3 = ivEnter3;
    this.maxHeartRateLayout = maxHeartRateLayout;
    this.maxHeartRateText = maxHeartRateText;
    this.restingHeartRateLayout = restingHeartRateLayout;
    this.restingHeartRateText = restingHeartRateText;
    this.tvCurrentCalculation = tvCurrentCalculation;
    this.zone1High = zone1High;
    this.zone1Low = zone1Low;
    this.zone2High = zone2High;
    this.zone2Layout = zone2Layout;
    this.zone2Low = zone2Low;
    this.zone3High = zone3High;
    this.zone3Layout = zone3Layout;
    this.zone3Low = zone3Low;
    this.zone4High = zone4High;
    this.zone4Layout = zone4Layout;
    this.zone4Low = zone4Low;
    this.zone5High = zone5High;
    this.zone5Layout = zone5Layout;
    this.zone5Low = zone5Low;
  }

  /**
   * Inflates detached with no parent, so parent-supplied layout parameters are not applied to the
   * root.
   */
  @NonNull
  public static FragmentUserHrZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the returned tree must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentUserHrZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_hr_zone_setting, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUserHrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserHrZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_hr_zone_setting, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree that was inflated from fragment_user_hr_zone_setting.
   */
  public static FragmentUserHrZoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserHrZoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id, so the view must be
    // the root of this layout.
    return (FragmentUserHrZoneSettingBinding)bind(component, view, R.layout.fragment_user_hr_zone_setting);
  }
}
