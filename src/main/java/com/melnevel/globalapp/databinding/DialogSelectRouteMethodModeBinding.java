/*
 * Wraps the dialog_select_route_method_mode layout, whose only view with an id is a ComposeView,
 * stored in a non-null final field. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_select_route_method_mode. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the ComposeView and passes it
 * to the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.dialog_select_route_method_mode.
 */
public abstract class DialogSelectRouteMethodModeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView selectRouteMethodCompose;

  /**
   * Stores the ComposeView the subclass found. Any content shown in it has to be set by the caller
   * through this field.
   */
  protected DialogSelectRouteMethodModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView selectRouteMethodCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRouteMethodCompose = selectRouteMethodCompose;
  }

  /**
   * Passes root and attachToRoot through. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static DialogSelectRouteMethodModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectRouteMethodModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectRouteMethodModeBinding>inflateInternal(inflater, R.layout.dialog_select_route_method_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectRouteMethodModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container.
   */
  @Deprecated
  @NonNull
  public static DialogSelectRouteMethodModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectRouteMethodModeBinding>inflateInternal(inflater, R.layout.dialog_select_route_method_mode, null, false, component);
  }

  /**
   * Binds a view that already has this layout's root. No new views are inflated.
   */
  public static DialogSelectRouteMethodModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectRouteMethodModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectRouteMethodModeBinding)bind(component, view, R.layout.dialog_select_route_method_mode);
  }
}
