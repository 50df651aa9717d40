/*
 * Holds typed references to the views of the fragment_user_pwr_range_config layout: a title-bar
 * include, an FTP row with an arrow icon, reset and next buttons, and low and high text views for
 * seven power zones. Callers get an instance from one of the static inflate overloads, or from
 * bind on a view already inflated from this layout. Each of these funnels into ViewDataBinding
 * with this layout id, and the concrete subclass fills the final fields from the view tree once,
 * in the constructor. After that a caller reads the fields directly instead of calling
 * findViewById.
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
public abstract class FragmentUserPwrRangeConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RelativeLayout ftpLayout;

  @NonNull
  public final TextView ftpText;

  /**
   * This is the binding of the included title-bar layout, not a plain View, so the title bar's own
   * views are reached through its fields.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

  @NonNull
  public final ImageView ivEnter1;

  /**
   * Zone 1 exposes only a high bound and zone 7 only a low bound, while zones 2 to 6 each have a
   * row layout plus low and high text views.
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

  protected FragmentUserPwrRangeConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, Button btnReset, RelativeLayout ftpLayout,
      TextView ftpText, CommonTitleBarInUserConfigBinding include1, ImageView ivEnter1,
      TextView powerZone1High, TextView powerZone2High, RelativeLayout powerZone2Layout,
      TextView powerZone2Low, TextView powerZone3High, RelativeLayout powerZone3Layout,
      TextView powerZone3Low, TextView powerZone4High, RelativeLayout powerZone4Layout,
      TextView powerZone4Low, TextView powerZone5High, RelativeLayout powerZone5Layout,
      TextView powerZone5Low, TextView powerZone6High, RelativeLayout powerZone6Layout,
      TextView powerZone6Low, RelativeLayout powerZone7Layout, TextView powerZone7Low) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, for the include binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.ftpLayout = ftpLayout;
    this.ftpText = ftpText;
    this.include1 = include1;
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
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the overload to call from a fragment's
    // onCreateView with the container and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with
    // attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentUserPwrRangeConfigBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_range_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // applied until the view is added to a parent.
    return ViewDataBinding.<FragmentUserPwrRangeConfigBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_range_config, null, false, component);
  }

  public static FragmentUserPwrRangeConfigBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPwrRangeConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentUserPwrRangeConfigBinding)bind(component, view, R.layout.fragment_user_pwr_range_config);
  }
}
