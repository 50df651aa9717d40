/*
 * Makes the key and value text views of the peak-power-state layout available as final typed
 * fields, and supplies the inflate and bind factories. The component-free overloads look up
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those overloads pass R.layout.item_peak_power_state to ViewDataBinding.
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
 * Holds typed references to the views of R.layout.item_peak_power_state.
 */
public abstract class ItemPeakPowerStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * Receives views the subclass has already found and cast. The base class gets the root and the
   * count of observable values, which is 0 for this layout's subclass.
   */
  protected ItemPeakPowerStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKey,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemPeakPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is accepted by the overload this forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeakPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. If it is non-null and attachToRoot is false, it only supplies layout
    // parameters.
    return ViewDataBinding.<ItemPeakPowerStateBinding>inflateInternal(inflater, R.layout.item_peak_power_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeakPowerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeakPowerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places binding.getRoot() into a container itself.
    return ViewDataBinding.<ItemPeakPowerStateBinding>inflateInternal(inflater, R.layout.item_peak_power_state, null, false, component);
  }

  public static ItemPeakPowerStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPeakPowerStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_peak_power_state layout. An existing binding on it is
    // returned rather than a new one.
    return (ItemPeakPowerStateBinding)bind(component, view, R.layout.item_peak_power_state);
  }
}
