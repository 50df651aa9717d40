/*
 * Exposes the six views of the activity_perfect_personal_info_step_3 layout as final fields: a
 * Button, two ImageViews and three TextViews. Static inflate and bind methods create or attach the
 * binding. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which pass R.layout.activity_perfect_personal_info_step_3
 * to ViewDataBinding.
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
 * Holds one final reference per view of activity_perfect_personal_info_step_3.
 */
public abstract class ActivityPerfectPersonalInfoStep3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNextStep;

  @NonNull
  public final android.widget.ImageView ivImperialSelected;

  @NonNull
  public final android.widget.ImageView ivMetricSelected;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvImperial;

  @NonNull
  public final android.widget.TextView tvMetric;

  /**
   * Arguments arrive in alphabetical field order, which the subclass must match when it passes its
   * resolved views; each field is assigned only here.
   */
  protected ActivityPerfectPersonalInfoStep3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNextStep, android.widget.ImageView ivImperialSelected, android.widget.ImageView ivMetricSelected, android.widget.TextView tvCity, android.widget.TextView tvImperial, android.widget.TextView tvMetric) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.ivImperialSelected = ivImperialSelected;
    this.ivMetricSelected = ivMetricSelected;
    this.tvCity = tvCity;
    this.tvImperial = tvImperial;
    this.tvMetric = tvMetric;
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has nothing to attach to, and the inflated view is
    // returned without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, possibly null, is passed through unchanged rather than replaced by the
    // default.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep3Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument path with a null parent and no attachment.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep3Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_3, null, false, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the lookup by layout id yields this binding type.
    return (ActivityPerfectPersonalInfoStep3Binding)bind(component, view, R.layout.activity_perfect_personal_info_step_3);
  }
}
