/*
 * Gives the other-settings layout a binding type with two members: include, a nested
 * CommonTitleBarBinding, and rlLogout, a RelativeLayout. The factory overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_other_settings.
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
 * Holds one final reference per view of fragment_other_settings.
 */
public abstract class FragmentOtherSettingsBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include;

  @NonNull
  public final android.widget.RelativeLayout rlLogout;

  /**
   * The subclass passes the already resolved child binding and view; they are stored without
   * checks.
   */
  protected FragmentOtherSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melnevel.globalapp.databinding.CommonTitleBarBinding include, android.widget.RelativeLayout rlLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rlLogout = rlLogout;
  }

  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherSettingsBinding>inflateInternal(inflater, R.layout.fragment_other_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentOtherSettingsBinding>inflateInternal(inflater, R.layout.fragment_other_settings, null, false, component);
  }

  @NonNull
  public static FragmentOtherSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_other_settings layout.
    return (FragmentOtherSettingsBinding)bind(component, view, R.layout.fragment_other_settings);
  }
}
