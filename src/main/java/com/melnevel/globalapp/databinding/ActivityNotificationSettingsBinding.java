/*
 * Gives typed access to the views of activity_notification_settings: three AppCompat switches, two
 * LinearLayouts, a ProgressBar and the nested title-bar binding. The constructor only stores what
 * a subclass passes in. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind, so the concrete subclass for
 * the layout is returned. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent().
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
 * Holds one final reference per view of activity_notification_settings.
 */
public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
  /**
   * messagePushSwitch and systemNotificationSwitch share this AppCompat SwitchCompat type.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat friendNotificationSwitch;

  /**
   * This is the binding object of the included common_title_bar layout, not a View.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llNotification;

  /**
   * A plain ProgressBar; its visibility is not set anywhere in this binding.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat messagePushSwitch;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat systemNotificationSwitch;

  /**
   * Parameters come in alphabetical field order; the subclass fills each one from its mapped slot,
   * not in layout order.
   */
  protected ActivityNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat friendNotificationSwitch, com.melnevel.globalapp.databinding.CommonTitleBarBinding include, android.widget.LinearLayout llContent, android.widget.LinearLayout llNotification, android.widget.ProgressBar loadingView, androidx.appcompat.widget.SwitchCompat messagePushSwitch, androidx.appcompat.widget.SwitchCompat systemNotificationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendNotificationSwitch = friendNotificationSwitch;
    this.include = include;
    this.llContent = llContent;
    this.llNotification = llNotification;
    this.loadingView = loadingView;
    this.messagePushSwitch = messagePushSwitch;
    this.systemNotificationSwitch = systemNotificationSwitch;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the default registered with DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, null, false, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_notification_settings layout;
    // the result is cast to this type.
    return (ActivityNotificationSettingsBinding)bind(component, view, R.layout.activity_notification_settings);
  }
}
