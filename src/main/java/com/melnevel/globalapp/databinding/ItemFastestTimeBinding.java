/*
 * Gives typed access to the views of item_fastest_time: an ImageView, a plain TextView for the
 * duration, and three MediumBoldTextView fields for the date, the numerical value and the unit.
 * inflate loads the layout and returns its binding, and bind attaches a binding to a tree that was
 * inflated earlier. The overloads that take no component forward DataBindingUtil's default
 * component to the deprecated overloads, which call into ViewDataBinding. The layout's root view
 * has no field here.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ItemFastestTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final MediumBoldTextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MediumBoldTextView tvNumericalValue;

  @NonNull
  public final MediumBoldTextView tvUnit;

  /**
   * The fields are final. The order of the views in this signature is the order that a subclass's
   * casts must follow.
   */
  protected ItemFastestTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnter, MediumBoldTextView tvDate, TextView tvDuration,
      MediumBoldTextView tvNumericalValue, MediumBoldTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnter = ivEnter;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNumericalValue = tvNumericalValue;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemFastestTimeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFastestTimeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the new tree is added to root. The binding still refers to the new
    // layout's own views.
    return ViewDataBinding.<ItemFastestTimeBinding>inflateInternal(inflater, R.layout.item_fastest_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFastestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFastestTimeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemFastestTimeBinding>inflateInternal(inflater, R.layout.item_fastest_time, null, false, component);
  }

  public static ItemFastestTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFastestTimeBinding bind(@NonNull View view, Object component) {
    // Looks up the binding for item_fastest_time on the given view and casts it to this type.
    return (ItemFastestTimeBinding)bind(component, view, R.layout.item_fastest_time);
  }
}
