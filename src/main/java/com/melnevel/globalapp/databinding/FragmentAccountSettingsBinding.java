/*
 * Gives typed, non-null access to the eleven views of fragment_account_settings that have ids,
 * including an included title bar exposed as its own CommonTitleBarBinding. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_account_settings. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor assigns each field once, from
 * arguments given in field declaration order.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds one final reference per view of fragment_account_settings.
 */
public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSingOut;

  /**
   * Not a view but the binding of an included layout. Its views are reached through this object's
   * own fields.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include;

  /**
   * The five RelativeLayouts share one type, so a subclass passing them out of order would still
   * compile.
   */
  @NonNull
  public final android.widget.RelativeLayout rlActivityStatus;

  @NonNull
  public final android.widget.RelativeLayout rlAppUnitSetting;

  @NonNull
  public final android.widget.RelativeLayout rlBindAccounts;

  @NonNull
  public final android.widget.RelativeLayout rlModifyPassword;

  @NonNull
  public final android.widget.RelativeLayout rlOtherSettings;

  /**
   * A SwitchCompat, so callers read and set its checked state directly.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat scIndividuation;

  @NonNull
  public final android.widget.TextView tvActivityStatus;

  @NonNull
  public final android.widget.TextView tvSettingPassword;

  @NonNull
  public final android.widget.TextView tvUnit;

  /**
   * Arguments are stored as given. Their order must match the field order, from btnSingOut through
   * tvUnit.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSingOut, com.melnevel.globalapp.databinding.CommonTitleBarBinding include, android.widget.RelativeLayout rlActivityStatus, android.widget.RelativeLayout rlAppUnitSetting, android.widget.RelativeLayout rlBindAccounts, android.widget.RelativeLayout rlModifyPassword, android.widget.RelativeLayout rlOtherSettings, androidx.appcompat.widget.SwitchCompat scIndividuation, android.widget.TextView tvActivityStatus, android.widget.TextView tvSettingPassword, android.widget.TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSingOut = btnSingOut;
    this.include = include;
    this.rlActivityStatus = rlActivityStatus;
    this.rlAppUnitSetting = rlAppUnitSetting;
    this.rlBindAccounts = rlBindAccounts;
    this.rlModifyPassword = rlModifyPassword;
    this.rlOtherSettings = rlOtherSettings;
    this.scIndividuation = scIndividuation;
    this.tvActivityStatus = tvActivityStatus;
    this.tvSettingPassword = tvSettingPassword;
    this.tvUnit = tvUnit;
  }

  /**
   * Inflates this layout and its included title bar. attachToRoot decides whether the result is
   * added to root.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  /**
   * Binds a view tree that already uses this layout. The included title bar's binding comes with
   * it.
   */
  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
