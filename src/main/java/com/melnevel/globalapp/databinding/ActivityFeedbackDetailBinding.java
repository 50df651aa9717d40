/*
 * Exposes the views of the activity_feedback_detail layout as typed fields, including an included
 * title bar binding and the app's MediumBoldTextView. Static inflate and bind methods create or
 * look up the binding. Each of them ends in ViewDataBinding with
 * R.layout.activity_feedback_detail, and each overload without a component first fetches
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnToSee;

  /**
   * A child binding rather than a view. Its own fields reach the title bar's views.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as the app's MediumBoldTextView subclass, so callers get it without a cast.
   */
  @NonNull
  public final MediumBoldTextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives already-resolved views from a subclass, and each field is assigned once. The argument
   * order is fixed, so a subclass must pass the Button, the included binding and the three text
   * views in exactly this sequence.
   */
  protected ActivityFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnToSee, CommonTitleBarBinding include, TextView tvContent,
      MediumBoldTextView tvSubTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToSee = btnToSee;
    this.include = include;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
  }

  public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_feedback_detail layout, since that layout id
    // drives the lookup.
    return (ActivityFeedbackDetailBinding)bind(component, view, R.layout.activity_feedback_detail);
  }
}
