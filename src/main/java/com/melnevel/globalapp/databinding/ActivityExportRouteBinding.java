/*
 * Exposes the views of the activity_export_route layout as typed fields and offers static ways to
 * inflate that layout or attach to an already inflated view. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_export_route. The bind overloads end in
 * the protected ViewDataBinding bind lookup. Each overload without a component first fetches
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityExportRouteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShareToOther;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * Takes views already resolved by a subclass and passes _localFieldCount to ViewDataBinding
   * unchanged. Each field is assigned exactly once, so callers see the same view objects for the
   * whole life of the binding.
   */
  protected ActivityExportRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, Button btnShareToOther, RecyclerView rvFile,
      CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnShareToOther = btnShareToOther;
    this.rvFile = rvFile;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityExportRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the deprecated one below build
    // the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExportRouteBinding>inflateInternal(inflater, R.layout.activity_export_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityExportRouteBinding>inflateInternal(inflater, R.layout.activity_export_route, null, false, component);
  }

  public static ActivityExportRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an inflated activity_export_route layout,
    // since that layout id drives the lookup.
    return (ActivityExportRouteBinding)bind(component, view, R.layout.activity_export_route);
  }
}
