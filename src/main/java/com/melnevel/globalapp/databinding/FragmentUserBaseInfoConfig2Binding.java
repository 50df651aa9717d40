/*
 * Declares typed handles for fragment_user_base_info_config_2: paired male and female
 * LinearLayout, ImageView and TextView handles, and two ScaleView widgets, each with a value text
 * and a unit text. It also holds a title-bar binding and a next-step binding from included
 * layouts. Callers get an instance through the static inflate or bind factories, which all go
 * through the library with this layout id. The concrete subclass fills every final field from the
 * mapped view slots during construction.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chiului.ScaleView;
import com.melnevel.globalapp.R;

public abstract class FragmentUserBaseInfoConfig2Binding extends ViewDataBinding {
  @NonNull
  public final ScaleView heightScaleView;

  /**
   * Next-step layout binding, which the subclass tracks as local field 0.
   */
  @NonNull
  public final CommonNextStepLayoutBinding include1;

  /**
   * Title-bar binding, local field 1 in the subclass. In the config-1 binding, a field with this
   * same name holds a next-step binding, so code shared between the two must not assume one type.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding includes;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final ScaleView weightScaleView;

  /**
   * Each handle is assigned once here, already cast by the subclass from the slots that
   * mapBindings filled.
   */
  protected FragmentUserBaseInfoConfig2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ScaleView heightScaleView, CommonNextStepLayoutBinding include1,
      CommonTitleBarInUserConfigBinding includes, ImageView ivFemale, ImageView ivMale,
      LinearLayout llFemale, LinearLayout llMale, TextView tvFemale, TextView tvHeightUnit,
      TextView tvHeightValue, TextView tvMale, TextView tvWeightUnit, TextView tvWeightValue,
      ScaleView weightScaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightScaleView = heightScaleView;
    this.include1 = include1;
    this.includes = includes;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvFemale = tvFemale;
    this.tvHeightUnit = tvHeightUnit;
    this.tvHeightValue = tvHeightValue;
    this.tvMale = tvMale;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
    this.weightScaleView = weightScaleView;
  }

  /**
   * Default-component overload. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static FragmentUserBaseInfoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The layout id decides which concrete binding inflateInternal
   * builds.
   */
  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBaseInfoConfig2Binding>inflateInternal(inflater, R.layout.fragment_user_base_info_config_2, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the returned root view.
   */
  @NonNull
  public static FragmentUserBaseInfoConfig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBaseInfoConfig2Binding>inflateInternal(inflater, R.layout.fragment_user_base_info_config_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  public static FragmentUserBaseInfoConfig2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library picks the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentUserBaseInfoConfig2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserBaseInfoConfig2Binding)bind(component, view, R.layout.fragment_user_base_info_config_2);
  }
}
