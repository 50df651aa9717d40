/*
 * Gives typed access to the fragment_location_setting layout through public final fields set once
 * by the protected constructor. The fields are two nested bindings for included layouts, two
 * ImageViews, a RelativeLayout and two TextViews. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_location_setting, and each bind overload
 * reaches ViewDataBinding.bind; those without a component supply
 * DataBindingUtil.getDefaultComponent(). FragmentLocationSettingBindingImpl supplies the values
 * and keeps the nested bindings in step with this one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentLocationSettingBinding extends ViewDataBinding {

  /**
   * Binding of the included common_next_step_layout; its views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final CommonNextStepLayoutBinding include1;

  /**
   * Binding of the included common_title_bar_in_user_config layout.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding includes;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocation;

  /**
   * The Impl passes 2 for _localFieldCount, one slot per nested binding, so changes in either can
   * be observed.
   */
  protected FragmentLocationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonNextStepLayoutBinding include1,
      CommonTitleBarInUserConfigBinding includes, ImageView ivEnter, ImageView ivLocation,
      RelativeLayout rlCity, TextView tvCity, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include1 = include1;
    this.includes = includes;
    this.ivEnter = ivEnter;
    this.ivLocation = ivLocation;
    this.rlCity = rlCity;
    this.tvCity = tvCity;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static FragmentLocationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationSettingBinding>inflateInternal(inflater, R.layout.fragment_location_setting, root, attachToRoot, component);
  }

  /**
   * Passes root for layout parameters; the view joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationSettingBinding>inflateInternal(inflater, R.layout.fragment_location_setting, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_location_setting instead of inflating a new one.
   */
  @NonNull
  public static FragmentLocationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLocationSettingBinding)bind(component, view, R.layout.fragment_location_setting);
  }
}
