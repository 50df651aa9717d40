/*
 * Gives typed access to the user feedback screen's views and holds the UserFeedbackViewModel the
 * layout binds to. The view fields are final and filled once by the protected constructor. The
 * view model is stored in mViewModel by the subclass's setViewModel and read back with
 * getViewModel. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_user_feedback, using DataBindingUtil's default
 * component when none is given.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel;

/**
 * Holds typed references to the views of R.layout.activity_user_feedback.
 */
public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, from a view the subclass resolves
   * out of the tree.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * The included title bar's binding, not a view; the title bar's views are reached through it.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvSelectProblemType;

  /**
   * Null until setViewModel is called. While it is null, the subclass's executeBindings skips
   * every text update and the text watchers write nothing back.
   */
  @Bindable
  protected UserFeedbackViewModel mViewModel;

  protected ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etEmail, EditText etProblem, RecyclerView rvImage, CommonTitleBarBinding titleBar, TextView tvPhotoSize, TextView tvSelectProblemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etProblem = etProblem;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvPhotoSize = tvPhotoSize;
    this.tvSelectProblemType = tvSelectProblemType;
  }

  /**
   * Implemented by the subclass, which stores the value, marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserFeedbackViewModel viewModel);

  @Nullable
  public UserFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against one.
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
  }

  public static ActivityUserFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityUserFeedbackBinding)bind(component, view, R.layout.activity_user_feedback);
  }
}
