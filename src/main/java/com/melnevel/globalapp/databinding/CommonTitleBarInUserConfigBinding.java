/*
 * Exposes the single llBack view of common_title_bar_in_user_config as a typed field. The static
 * factories either inflate that layout or wrap an existing tree through the data binding library.
 * The library returns the concrete subclass, and its constructor supplies llBack. Overloads
 * lacking a component argument forward DataBindingUtil.getDefaultComponent() instead.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_title_bar_in_user_config, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonTitleBarInUserConfigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  /**
   * Only llBack is stored here; the root view stays reachable through getRoot() on
   * ViewDataBinding.
   */
  protected CommonTitleBarInUserConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
  }

  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, while false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonTitleBarInUserConfigBinding>inflateInternal(inflater, R.layout.common_title_bar_in_user_config, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarInUserConfigBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached with a null parent, so the root's layout_ attributes are not applied until
    // it is added to a container.
    return ViewDataBinding.<CommonTitleBarInUserConfigBinding>inflateInternal(inflater, R.layout.common_title_bar_in_user_config, null, false, component);
  }

  public static CommonTitleBarInUserConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarInUserConfigBinding bind(@NonNull View view, Object component) {
    // view is expected to be the root of common_title_bar_in_user_config; the cast assumes the
    // library resolves that layout to this type.
    return (CommonTitleBarInUserConfigBinding)bind(component, view, R.layout.common_title_bar_in_user_config);
  }
}
