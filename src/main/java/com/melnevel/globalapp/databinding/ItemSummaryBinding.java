/*
 * Exposes the five id-carrying views of item_summary as final fields: three text views and two
 * plain View lines, set once through the protected constructor. The inflate overloads without a
 * component fill in DataBindingUtil's default component. The overloads with a component call
 * ViewDataBinding.inflateInternal on R.layout.item_summary. bind wraps a view that was already
 * inflated rather than creating one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_summary.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so only generic View operations such as visibility or background are
   * reachable for the two divider views.
   */
  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Parameters follow field-name order: tvName, tvUnit, tvValue, then the horizontal and vertical
   * lines. The caller must map its view slots to this order, because same-typed arguments can be
   * swapped without a compile error.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvUnit,
      TextView tvValue,
      View viewHorizontalLine,
      View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Common inflation path. The layout id is fixed to item_summary for every overload.
    return ViewDataBinding.<ItemSummaryBinding>inflateInternal(inflater, R.layout.item_summary, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached and has no parent layout params.
   */
  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSummaryBinding>inflateInternal(inflater, R.layout.item_summary, null, false, component);
  }

  /**
   * Binds an existing item_summary view tree with the default component.
   */
  public static ItemSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSummaryBinding)bind(component, view, R.layout.item_summary);
  }
}
