/*
 * Declares typed view references for the activity_account_binding layout and the static ways to
 * obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_account_binding. Both bind overloads end in ViewDataBinding.bind with the same
 * id. The short forms only add DataBindingUtil's default component. The fields are set once, by
 * the protected constructor, which a concrete subclass calls after it has resolved the views.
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
 * Holds one final reference per view of activity_account_binding.
 */
public abstract class ActivityAccountBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * This is a nested binding for the included title bar, not a View; the title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 1 for
   * the included title bar.
   */
  protected ActivityAccountBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.melnevel.globalapp.databinding.CommonTitleBarBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.include = include;
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBindingBinding>inflateInternal(inflater, R.layout.activity_account_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root is inflated unattached, so its layout_ attributes have no
    // parent to resolve against until the caller adds it.
    return ViewDataBinding.<ActivityAccountBindingBinding>inflateInternal(inflater, R.layout.activity_account_binding, null, false, component);
  }

  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBindingBinding)bind(component, view, R.layout.activity_account_binding);
  }
}
