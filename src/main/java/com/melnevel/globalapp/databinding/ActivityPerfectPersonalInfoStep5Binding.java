/*
 * Exposes three views of activity_perfect_personal_info_step_5 as final fields: two Buttons and a
 * LottieAnimationView. Static factories inflate the layout or bind to an inflated root. Overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass the layout id to ViewDataBinding.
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
 * Holds one final reference per view of activity_perfect_personal_info_step_5.
 */
public abstract class ActivityPerfectPersonalInfoStep5Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddDevice;

  @NonNull
  public final android.widget.Button btnFinish;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;

  /**
   * Receives the views already resolved by the subclass; btnAddDevice and btnFinish share a type,
   * so only their argument position tells them apart.
   */
  protected ActivityPerfectPersonalInfoStep5Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnAddDevice, android.widget.Button btnFinish, com.airbnb.lottie.LottieAnimationView lottieAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnFinish = btnFinish;
    this.lottieAnimationView = lottieAnimationView;
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated tree to root and only borrowing root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep5Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the caller places getRoot() itself.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep5Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_5, null, false, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep5Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the cast assumes the binding returned for the layout
    // id has this type.
    return (ActivityPerfectPersonalInfoStep5Binding)bind(component, view, R.layout.activity_perfect_personal_info_step_5);
  }
}
