/*
 * Gives final, typed access to the number, title and unit text views of the miles-completed
 * layout, along with the factories that create the binding. Inflate builds new views from
 * R.layout.item_number_of_miles_completed, and bind wraps views that already exist. Overloads
 * without a component fill in DataBindingUtil's default component and call the deprecated forms,
 * which pass the layout id to ViewDataBinding.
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
 * Holds typed references to the views of R.layout.item_number_of_miles_completed.
 */
public abstract class ItemNumberOfMilesCompletedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only the subclass calls this, after it has found and cast each view. The three references
   * never change afterwards.
   */
  protected ItemNumberOfMilesCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNumber,
      TextView tvTitle,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemNumberOfMilesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNumberOfMilesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters for the layout's root element. The view
    // joins that parent only if attachToRoot is true.
    return ViewDataBinding.<ItemNumberOfMilesCompletedBinding>inflateInternal(inflater, R.layout.item_number_of_miles_completed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNumberOfMilesCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNumberOfMilesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<ItemNumberOfMilesCompletedBinding>inflateInternal(inflater, R.layout.item_number_of_miles_completed, null, false, component);
  }

  public static ItemNumberOfMilesCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNumberOfMilesCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout. If the view already has a binding,
    // that same instance comes back.
    return (ItemNumberOfMilesCompletedBinding)bind(component, view, R.layout.item_number_of_miles_completed);
  }
}
