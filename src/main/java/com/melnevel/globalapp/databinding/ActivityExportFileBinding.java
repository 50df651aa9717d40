/*
 * Exposes the two parts of the activity_export_file layout, a FrameLayout and the included title
 * bar binding, and provides factories that inflate that layout or bind to an existing root. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent to the ones that call the
 * library. ActivityExportFileBindingImpl constructs instances.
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

public abstract class ActivityExportFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding for the included common title bar rather than a view.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * Stores the two references unchecked; the subclass passes 1 as the local field count, for
   * titleBar.
   */
  protected ActivityExportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must attach.
    return ViewDataBinding.<ActivityExportFileBinding>inflateInternal(inflater, R.layout.activity_export_file, null, false, component);
  }

  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params; attachToRoot controls whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExportFileBinding>inflateInternal(inflater, R.layout.activity_export_file, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated root of activity_export_file instead of inflating; uses the default
   * component.
   */
  public static ActivityExportFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityExportFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by the library bind call for this layout id.
    return (ActivityExportFileBinding)bind(component, view, R.layout.activity_export_file);
  }
}
