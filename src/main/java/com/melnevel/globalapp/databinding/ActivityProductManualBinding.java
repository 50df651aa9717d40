/*
 * Exposes typed, final access to the product manual screen's loading ProgressBar, its data
 * RecyclerView and the binding of its included title bar. It also provides the inflate and bind
 * entry points for activity_product_manual. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins that call ViewDataBinding
 * with the layout id.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_product_manual.
 */
public abstract class ActivityProductManualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * This is a child binding, not a View, so the bar's views are reached through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * Subclasses pass the resolved views and the title bar binding in this order.
   */
  protected ActivityProductManualBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingView, RecyclerView rvData, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rvData = rvData;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. A non-null root supplies the XML
    // layout params.
    return ViewDataBinding.<ActivityProductManualBinding>inflateInternal(inflater, R.layout.activity_product_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityProductManualBinding>inflateInternal(inflater, R.layout.activity_product_manual, null, false, component);
  }

  public static ActivityProductManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout, and the cast narrows the return type.
    return (ActivityProductManualBinding)bind(component, view, R.layout.activity_product_manual);
  }
}
