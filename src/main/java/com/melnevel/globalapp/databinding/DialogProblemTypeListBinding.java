/*
 * Wraps dialog_problem_type_list, whose only named view is the rvProblemType RecyclerView, and
 * provides static inflate and bind methods that return this type. The methods without a component
 * argument forward to deprecated ones using DataBindingUtil's default component. Those deprecated
 * methods call ViewDataBinding with the layout id, either inflating a new tree or binding one that
 * already exists.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_problem_type_list.
 */
public abstract class DialogProblemTypeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProblemType;

  /**
   * Stores the RecyclerView resolved by DialogProblemTypeListBindingImpl, which passes slot 1 and
   * 0 observable fields.
   */
  protected DialogProblemTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvProblemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProblemType = rvProblemType;
  }

  /**
   * Uses the default component, which is null unless the app has set one.
   */
  @NonNull
  public static DialogProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  @Deprecated
  public static DialogProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProblemTypeListBinding>inflateInternal(inflater, R.layout.dialog_problem_type_list, root, attachToRoot, component);
  }

  /**
   * Same as the overload below, with the default component filled in.
   */
  @NonNull
  public static DialogProblemTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is never attached here.
   */
  @NonNull
  @Deprecated
  public static DialogProblemTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProblemTypeListBinding>inflateInternal(inflater, R.layout.dialog_problem_type_list, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_problem_type_list instead of inflating a new one.
   */
  public static DialogProblemTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout.
   */
  @Deprecated
  public static DialogProblemTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProblemTypeListBinding)bind(component, view, R.layout.dialog_problem_type_list);
  }
}
