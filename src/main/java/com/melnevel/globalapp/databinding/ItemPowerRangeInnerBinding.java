/*
 * Holds non-null references to the five id'd views of a power-range inner row: a ProgressBar and
 * four TextViews. Every inflate overload ends in inflateInternal with
 * R.layout.item_power_range_inner, and the bind overloads wrap a view that is already inflated.
 * The shorter forms fill in DataBindingUtil's default component. A concrete subclass looks the
 * views up and hands them to the protected constructor, which stores each one once.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_power_range_inner.
 */
public abstract class ItemPowerRangeInnerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeNo;

  @NonNull
  public final TextView tvValue;

  protected ItemPowerRangeInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TextView tvDescribe,
      TextView tvRange,
      TextView tvRangeNo,
      TextView tvValue) {
    // The base class receives the count of observable fields to track; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDescribe = tvDescribe;
    this.tvRange = tvRange;
    this.tvRangeNo = tvRangeNo;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemPowerRangeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerRangeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerRangeInnerBinding>inflateInternal(inflater, R.layout.item_power_range_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPowerRangeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with a null parent and attachToRoot false, so the
    // returned root is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPowerRangeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerRangeInnerBinding>inflateInternal(inflater, R.layout.item_power_range_inner, null, false, component);
  }

  public static ItemPowerRangeInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerRangeInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the base class together with the view, and what comes back is cast to
    // this type.
    return (ItemPowerRangeInnerBinding)bind(component, view, R.layout.item_power_range_inner);
  }
}
