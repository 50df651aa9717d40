/*
 * Exposes the five views of the activity_perfect_personal_info_step_2 layout as final fields: two
 * TextView pairs and a Button. Static factories either inflate that layout or bind to a root view
 * already inflated from it. Each factory without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding. A concrete subclass then fills these fields through the protected
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds one final reference per view of activity_perfect_personal_info_step_2.
 */
public abstract class ActivityPerfectPersonalInfoStep2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNextStep;

  @NonNull
  public final android.widget.TextView tvHeight;

  @NonNull
  public final android.widget.TextView tvHeightTitle;

  @NonNull
  public final android.widget.TextView tvWeight;

  @NonNull
  public final android.widget.TextView tvWeightTitle;

  /**
   * Parameters follow field-name order, and each reference is stored only here, so the fields
   * never change after construction.
   */
  protected ActivityPerfectPersonalInfoStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNextStep, android.widget.TextView tvHeight, android.widget.TextView tvHeightTitle, android.widget.TextView tvWeight, android.widget.TextView tvWeightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree becomes a child of root; with false, root only
    // supplies layout parameters and the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep2Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent and attachToRoot false, so the caller must attach
    // getRoot(), for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep2Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_2, null, false, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_perfect_personal_info_step_2 layout; the
    // cast assumes the binding found for that layout id is of this type.
    return (ActivityPerfectPersonalInfoStep2Binding)bind(component, view, R.layout.activity_perfect_personal_info_step_2);
  }
}
