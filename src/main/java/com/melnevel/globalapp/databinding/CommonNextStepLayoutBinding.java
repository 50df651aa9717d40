/*
 * Exposes the button of common_next_step_layout as a final TextView field. Inflating the layout,
 * or wrapping an inflated root through the static methods, yields a concrete subclass that fills
 * in the field. Overloads without a component take the default component and forward to the ones
 * that accept it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_next_step_layout, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonNextStepLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  /**
   * btnNext comes from the subclass's view mapping and is expected to be non-null, as the field's
   * annotation states.
   */
  protected CommonNextStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  @NonNull
  public static CommonNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id selects both the resource to inflate and the concrete binding class.
    return ViewDataBinding.<CommonNextStepLayoutBinding>inflateInternal(inflater, R.layout.common_next_step_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonNextStepLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<CommonNextStepLayoutBinding>inflateInternal(inflater, R.layout.common_next_step_layout, null, false, component);
  }

  public static CommonNextStepLayoutBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonNextStepLayoutBinding bind(@NonNull View view, Object component) {
    // view must be the root of this layout for the cast to succeed.
    return (CommonNextStepLayoutBinding)bind(component, view, R.layout.common_next_step_layout);
  }
}
