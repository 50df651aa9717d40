/*
 * Holds typed references to the views of the fragment_user_pwr_zone_setting layout: a common title
 * bar, an FTP row with an arrow icon, one calculateFTPZone button, and low and high text views for
 * seven power zones. Instances come from the static inflate overloads, or from bind on a view
 * already inflated from this layout. Both routes hand this layout id to ViewDataBinding, whose
 * concrete subclass fills the final fields once, in the constructor. Callers then read the views
 * through the fields rather than by lookup.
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

/**
 * Abstract so that inflation returns the subclass that maps the views; callers should depend on
 * this type and its public fields only.
 */
public abstract class FragmentUserPwrZoneSettingBinding extends ViewDataBinding {
  /**
   * This layout's single action button, in slot 23 of the subclass's array; unlike the
   * range-config layout it has no reset or next button.
   */
  @NonNull
  public final Button calculateFTPZone;

  @NonNull
  public final RelativeLayout ftpLayout;

  @NonNull
  public final TextView ftpText;

  /**
   * Binding of the plain common_title_bar include, not the user-config title bar, so its type
   * differs from the range-config screen's include1.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivEnter1;

  /**
   * Zone 1 exposes only a high bound and zone 7 only a low bound; zones 2 to 6 each have a row
   * layout plus low and high text views.
   */
  @NonNull
  public final TextView powerZone1High;

  @NonNull
  public final TextView powerZone2High;

  @NonNull
  public final RelativeLayout powerZone2Layout;

  @NonNull
  public final TextView powerZone2Low;

  @NonNull
  public final TextView powerZone3High;

  @NonNull
  public final RelativeLayout powerZone3Layout;

  @NonNull
  public final TextView powerZone3Low;

  @NonNull
  public final TextView powerZone4High;

  @NonNull
  public final RelativeLayout powerZone4Layout;

  @NonNull
  public final TextView powerZone4Low;

  @NonNull
  public final TextView powerZone5High;

  @NonNull
  public final RelativeLayout powerZone5Layout;

  @NonNull
  public final TextView powerZone5Low;

  @NonNull
  public final TextView powerZone6High;

  @NonNull
  public final RelativeLayout powerZone6Layout;

  @NonNull
  public final TextView powerZone6Low;

  @NonNull
  public final RelativeLayout powerZone7Layout;

  @NonNull
  public final TextView powerZone7Low;

  protected FragmentUserPwrZoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button calculateFTPZone, RelativeLayout ftpLayout, TextView ftpText,
      CommonTitleBarBinding include, ImageView ivEnter1, TextView powerZone1High,
      TextView powerZone2High, RelativeLayout powerZone2Layout, TextView powerZone2Low,
      TextView powerZone3High, RelativeLayout powerZone3Layout, TextView powerZone3Low,
      TextView powerZone4High, RelativeLayout powerZone4Layout, TextView powerZone4Low,
      TextView powerZone5High, RelativeLayout powerZone5Layout, TextView powerZone5Low,
      TextView powerZone6High, RelativeLayout powerZone6Layout, TextView powerZone6Low,
      RelativeLayout powerZone7Layout, TextView powerZone7Low) {
    // _localFieldCount is the number of observable slots the base class tracks; the subclass
    // passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateFTPZone = calculateFTPZone;
    this.ftpLayout = ftpLayout;
    this.ftpText = ftpText;
    this.include = include;
    this.ivEnter1 = ivEnter1;
    this.powerZone1High = powerZone1High;
    this.powerZone2High = powerZone2High;
    this.powerZone2Layout = powerZone2Layout;
    this.powerZone2Low = powerZone2Low;
    this.powerZone3High = powerZone3High;
    this.powerZone3Layout = powerZone3Layout;
    this.powerZone3Low = powerZone3Low;
    this.powerZone4High = powerZone4High;
    this.powerZone4Layout = powerZone4Layout;
    this.powerZone4Low = powerZone4Low;
    this.powerZone5High = powerZone5High;
    this.powerZone5Layout = powerZone5Layout;
    this.powerZone5Low = powerZone5Low;
    this.powerZone6High = powerZone6High;
    this.powerZone6Layout = powerZone6Layout;
    this.powerZone6Low = powerZone6Low;
    this.powerZone7Layout = powerZone7Layout;
    this.powerZone7Low = powerZone7Low;
  }

  @NonNull
  public static FragmentUserPwrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; pass the fragment's container and false so that layout
    // params apply without attaching twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPwrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with
    // attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentUserPwrZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_zone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPwrZoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPwrZoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the layout's root element are ignored until the
    // view is added to a parent.
    return ViewDataBinding.<FragmentUserPwrZoneSettingBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_zone_setting, null, false, component);
  }

  public static FragmentUserPwrZoneSettingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPwrZoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentUserPwrZoneSettingBinding)bind(component, view, R.layout.fragment_user_pwr_zone_setting);
  }
}
