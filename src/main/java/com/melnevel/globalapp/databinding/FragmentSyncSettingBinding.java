/*
 * Declares the typed fields of fragment_sync_setting and the static entry points that inflate or
 * bind that layout. The fields include a nested binding for an included title bar. Every inflate
 * and bind overload ends in a ViewDataBinding call keyed by R.layout.fragment_sync_setting, and
 * the object returned is an implementation subclass. That subclass fills these final fields
 * through the protected constructor.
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
 * Binding for fragment_sync_setting, the first page of the set-up wizard: the title bar, the edit-profile
 * entry and the done button.
 */
public abstract class FragmentSyncSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView goEditButton;

  @NonNull
  public final RelativeLayout goEditLayout;

  /**
   * This is a child binding for the included layout, not a view; reach the title bar's own views
   * through it.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementation passes 1
   * for this layout.
   */
  protected FragmentSyncSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView goEditButton, RelativeLayout goEditLayout, CommonTitleBarInUserConfigBinding include1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.goEditButton = goEditButton;
    this.goEditLayout = goEditLayout;
    this.include1 = include1;
  }

  @NonNull
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component set for the process, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSyncSettingBinding>inflateInternal(inflater, R.layout.fragment_sync_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentSyncSettingBinding>inflateInternal(inflater, R.layout.fragment_sync_setting, null, false, component);
  }

  @NonNull
  public static FragmentSyncSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sync_setting layout for the cast to hold.
    return (FragmentSyncSettingBinding)bind(component, view, R.layout.fragment_sync_setting);
  }
}
