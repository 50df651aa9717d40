/*
 * Offers a typed handle on the container FrameLayout of activity_binding_process, along with the
 * static factories that create the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_binding_process, and the bind overloads
 * end in ViewDataBinding.bind with that id. Forms without a component pass DataBindingUtil's
 * default. container is assigned only in the protected constructor, by a subclass that has already
 * found the view.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for activity_binding_process: the container that holds the set-up wizard's pages.
 */
public abstract class ActivityBindingProcessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; this class only
   * forwards it.
   */
  protected ActivityBindingProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityBindingProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<ActivityBindingProcessBinding>inflateInternal(inflater, R.layout.activity_binding_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingProcessBinding>inflateInternal(inflater, R.layout.activity_binding_process, null, false, component);
  }

  @NonNull
  public static ActivityBindingProcessBinding bind(@NonNull View view) {
    // bind wraps an existing view inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingProcessBinding)bind(component, view, R.layout.activity_binding_process);
  }
}
