/*
 * Gives typed access to the views of activity_perfect_personal_info_step1: a button, two image
 * views, two LinearLayouts and three text views, with no included bindings. The constructor only
 * stores what a subclass passes in. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind, so the concrete
 * subclass for the layout is returned. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent().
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
 * Holds one final reference per view of activity_perfect_personal_info_step1.
 */
public abstract class ActivityPerfectPersonalInfoStep1Binding extends ViewDataBinding {
  /**
   * Exposed as a plain Button, so click listeners can be set on it directly.
   */
  @NonNull
  public final android.widget.Button btnNextStep;

  @NonNull
  public final android.widget.ImageView ivFemale;

  @NonNull
  public final android.widget.ImageView ivMale;

  /**
   * llFemale and llMale are exposed as LinearLayout, each alongside its own ImageView and TextView
   * fields.
   */
  @NonNull
  public final android.widget.LinearLayout llFemale;

  @NonNull
  public final android.widget.LinearLayout llMale;

  @NonNull
  public final android.widget.TextView tvFemale;

  @NonNull
  public final android.widget.TextView tvMale;

  @NonNull
  public final android.widget.TextView tvYearMonthDay;

  /**
   * Parameters come in alphabetical field order; the subclass fills each one from its mapped slot,
   * not in layout order.
   */
  protected ActivityPerfectPersonalInfoStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNextStep, android.widget.ImageView ivFemale, android.widget.ImageView ivMale, android.widget.LinearLayout llFemale, android.widget.LinearLayout llMale, android.widget.TextView tvFemale, android.widget.TextView tvMale, android.widget.TextView tvYearMonthDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvYearMonthDay = tvYearMonthDay;
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the default registered with DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep1Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep1Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step1, null, false, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_perfect_personal_info_step1
    // layout; the result is cast to this type.
    return (ActivityPerfectPersonalInfoStep1Binding)bind(component, view, R.layout.activity_perfect_personal_info_step1);
  }
}
