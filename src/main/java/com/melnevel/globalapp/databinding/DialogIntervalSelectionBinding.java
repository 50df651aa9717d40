/*
 * Exposes the confirm button, the etBegin and etEnd EditText fields and two TextViews of
 * dialog_interval_selection as final fields, and provides static ways to obtain a binding. The
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal, while bind
 * attaches to a tree that is already inflated. DialogIntervalSelectionBindingImpl resolves the
 * views and passes them to the constructor here, which only stores them.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_interval_selection.
 */
public abstract class DialogIntervalSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etBegin;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is fixed. DialogIntervalSelectionBindingImpl passes slots 1 to 5 in this
   * order and 0 observable fields.
   */
  protected DialogIntervalSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etBegin, EditText etEnd, TextView point, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etBegin = etBegin;
    this.etEnd = etEnd;
    this.point = point;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the deprecated overload with DataBindingUtil's default component, which is null
   * unless the app has set one.
   */
  @NonNull
  public static DialogIntervalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialogIntervalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIntervalSelectionBinding>inflateInternal(inflater, R.layout.dialog_interval_selection, root, attachToRoot, component);
  }

  /**
   * Same as the overload below, with the default component filled in.
   */
  @NonNull
  public static DialogIntervalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view is inflated detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static DialogIntervalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIntervalSelectionBinding>inflateInternal(inflater, R.layout.dialog_interval_selection, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_interval_selection, because the cast in the
   * overload below relies on that.
   */
  public static DialogIntervalSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for the layout id, and the cast narrows the result
   * to this type.
   */
  @Deprecated
  public static DialogIntervalSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIntervalSelectionBinding)bind(component, view, R.layout.dialog_interval_selection);
  }
}
