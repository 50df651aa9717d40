/*
 * Exposes the three text views of the mileage completion record layout as final fields, and offers
 * the inflate and bind factories that produce them. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload hands R.layout.item_mileage_completion_record to ViewDataBinding to inflate
 * the layout or wrap its views.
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
 * Holds typed references to the views of R.layout.item_mileage_completion_record.
 */
public abstract class ItemMileageCompletionRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * The subclass has already located and cast these views. The base class receives the root and
   * the number of observable values to track.
   */
  protected ItemMileageCompletionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber,
      TextView tvUnit,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemMileageCompletionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMileageCompletionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the parent only supplies layout parameters
    // and the view stays detached.
    return ViewDataBinding.<ItemMileageCompletionRecordBinding>inflateInternal(inflater, R.layout.item_mileage_completion_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMileageCompletionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMileageCompletionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemMileageCompletionRecordBinding>inflateInternal(inflater, R.layout.item_mileage_completion_record, null, false, component);
  }

  public static ItemMileageCompletionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMileageCompletionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_mileage_completion_record. A view that already has a binding
    // gets that binding back.
    return (ItemMileageCompletionRecordBinding)bind(component, view, R.layout.item_mileage_completion_record);
  }
}
