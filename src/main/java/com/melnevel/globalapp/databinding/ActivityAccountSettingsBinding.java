/*
 * Declares the single typed view reference of the account-settings layout and the static factories
 * that produce it. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_account_settings. Each bind overload funnels into ViewDataBinding.bind with
 * the same id, and the overloads without a component add DataBindingUtil's default. The container
 * field is set once, in the protected constructor, by the subclass that resolved it.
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
 * Holds one final reference per view of activity_account_settings.
 */
public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id container; the layout has no include, so there is no nested binding
   * field.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * The Impl passes 0 as _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, null, false, component);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSettingsBinding)bind(component, view, R.layout.activity_account_settings);
  }
}
