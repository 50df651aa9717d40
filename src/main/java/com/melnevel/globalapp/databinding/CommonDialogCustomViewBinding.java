/*
 * Gives typed access to the common_dialog_custom_view layout, which has no view fields here. The
 * binding serves to inflate the layout and reach its root through getRoot. Each overload without a
 * component passes the default component on. The runtime then chooses the concrete subclass from
 * the layout id.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_dialog_custom_view, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonDialogCustomViewBinding extends ViewDataBinding {
  /**
   * No view parameters, because no view in this layout is mapped by id; only the root is
   * reachable.
   */
  protected CommonDialogCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root may be null. In that case the XML root's layout params go unused and attachToRoot has
    // no effect.
    return ViewDataBinding.<CommonDialogCustomViewBinding>inflateInternal(inflater, R.layout.common_dialog_custom_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogCustomViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller attaches the returned root wherever it is shown.
    return ViewDataBinding.<CommonDialogCustomViewBinding>inflateInternal(inflater, R.layout.common_dialog_custom_view, null, false, component);
  }

  public static CommonDialogCustomViewBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogCustomViewBinding bind(@NonNull View view, Object component) {
    // The cast requires view to be the root of this layout.
    return (CommonDialogCustomViewBinding)bind(component, view, R.layout.common_dialog_custom_view);
  }
}
