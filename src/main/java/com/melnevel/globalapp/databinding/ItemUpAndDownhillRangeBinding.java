/*
 * Holds final references to the two id-carrying views of item_up_and_downhill_range, a
 * RecyclerView and a TextView, assigned once through the protected constructor. The inflate
 * overloads without a component use DataBindingUtil's default component and delegate to the ones
 * that take one. Those call ViewDataBinding.inflateInternal with this layout's id. bind wraps a
 * view tree that was inflated earlier.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_up_and_downhill_range.
 */
public abstract class ItemUpAndDownhillRangeBinding extends ViewDataBinding {
  /**
   * Typed as RecyclerView, so an adapter and layout manager can be attached through this field
   * directly.
   */
  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final TextView tvDataType;

  /**
   * Takes rvChart before tvDataType, which is the reverse of their slot numbers in the subclass.
   */
  protected ItemUpAndDownhillRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChart,
      TextView tvDataType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChart = rvChart;
    this.tvDataType = tvDataType;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Shared inflation path, with the layout id fixed to item_up_and_downhill_range.
    return ViewDataBinding.<ItemUpAndDownhillRangeBinding>inflateInternal(inflater, R.layout.item_up_and_downhill_range, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left unattached.
   */
  @NonNull
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpAndDownhillRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpAndDownhillRangeBinding>inflateInternal(inflater, R.layout.item_up_and_downhill_range, null, false, component);
  }

  /**
   * Binds an existing item_up_and_downhill_range view tree with the default component.
   */
  public static ItemUpAndDownhillRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpAndDownhillRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpAndDownhillRangeBinding)bind(component, view, R.layout.item_up_and_downhill_range);
  }
}
