/*
 * Exposes the eleven views of activity_perfect_personal_info_step_4 as final fields: a Button and
 * five TextView/ImageView pairs whose names match apart from a Selected suffix on the image.
 * Static factories either inflate the layout or bind to an inflated root. Those without a
 * component argument supply DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which pass R.layout.activity_perfect_personal_info_step_4 to ViewDataBinding. A
 * concrete subclass resolves the views and hands them to the protected constructor.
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
 * Holds one final reference per view of activity_perfect_personal_info_step_4.
 */
public abstract class ActivityPerfectPersonalInfoStep4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNextStep;

  @NonNull
  public final android.widget.ImageView ivExerciseSelected;

  @NonNull
  public final android.widget.ImageView ivExerciseWithFriendsSelected;

  @NonNull
  public final android.widget.ImageView ivNewRecordSelected;

  @NonNull
  public final android.widget.ImageView ivOtherGoalsSelected;

  @NonNull
  public final android.widget.ImageView ivRacePreparationSelected;

  @NonNull
  public final android.widget.TextView tvExercise;

  @NonNull
  public final android.widget.TextView tvExerciseWithFriends;

  @NonNull
  public final android.widget.TextView tvNewRecord;

  @NonNull
  public final android.widget.TextView tvOtherGoals;

  @NonNull
  public final android.widget.TextView tvRacePreparation;

  /**
   * Takes eleven view arguments in alphabetical field order, so every ImageView comes before every
   * TextView. A caller that swaps two arguments of the same type still compiles but wires the
   * wrong view to a field.
   */
  protected ActivityPerfectPersonalInfoStep4Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNextStep, android.widget.ImageView ivExerciseSelected, android.widget.ImageView ivExerciseWithFriendsSelected, android.widget.ImageView ivNewRecordSelected, android.widget.ImageView ivOtherGoalsSelected, android.widget.ImageView ivRacePreparationSelected, android.widget.TextView tvExercise, android.widget.TextView tvExerciseWithFriends, android.widget.TextView tvNewRecord, android.widget.TextView tvOtherGoals, android.widget.TextView tvRacePreparation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.ivExerciseSelected = ivExerciseSelected;
    this.ivExerciseWithFriendsSelected = ivExerciseWithFriendsSelected;
    this.ivNewRecordSelected = ivNewRecordSelected;
    this.ivOtherGoalsSelected = ivOtherGoalsSelected;
    this.ivRacePreparationSelected = ivRacePreparationSelected;
    this.tvExercise = tvExercise;
    this.tvExerciseWithFriends = tvExerciseWithFriends;
    this.tvNewRecord = tvNewRecord;
    this.tvOtherGoals = tvOtherGoals;
    this.tvRacePreparation = tvRacePreparation;
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used by the overloads above; a null component is allowed and passed on as is.
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep4Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view has no layout parameters from one until
    // it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectPersonalInfoStep4Binding>inflateInternal(inflater, R.layout.activity_perfect_personal_info_step_4, null, false, component);
  }

  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding bind(@NonNull View view) {
    // For a view tree already inflated from this layout elsewhere, such as through setContentView
    // with the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectPersonalInfoStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id yielding a binding of this type; view must be that layout's
    // root.
    return (ActivityPerfectPersonalInfoStep4Binding)bind(component, view, R.layout.activity_perfect_personal_info_step_4);
  }
}
