/*
 * Holds typed handles for the views of register_and_bind_account_common_layout, including the
 * binding of its included title bar. A subclass constructor sets every field once. The static
 * inflate and bind overloads are the entry points. Each one reaches the library with this layout
 * id and, unless given one, the default DataBindingComponent. The library then returns the
 * concrete subclass built over the inflated or existing views.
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
 * Holds one final reference per view of register_and_bind_account_common_layout.
 */
public abstract class RegisterAndBindAccountCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.melnevel.commonui.IGPTimerButton btnGetVerificationCode;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etConfirmPassword;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etEmail;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etPassword;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etPhone;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etVerificationCode;

  /**
   * This is a CommonTitleBarBinding, not a View. The title bar's own views are reached through it,
   * while its root sits inside this layout's tree.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include2;

  @NonNull
  public final android.widget.ImageView ivConfirmPasswordVisibility;

  @NonNull
  public final android.widget.ImageView ivPasswordVisibility;

  /**
   * Both rlCnPhone and rlGlobalEmail are stored as non-null references whichever one is shown.
   * This class sets no visibility on either.
   */
  @NonNull
  public final android.widget.RelativeLayout rlCnPhone;

  @NonNull
  public final android.widget.RelativeLayout rlGlobalEmail;

  /**
   * Argument order must match the subclass's call. Parameters of the same type sit next to each
   * other (five ClearableEditText, two ImageView, two RelativeLayout), so a swap between them
   * would compile and silently bind the wrong view.
   */
  protected RegisterAndBindAccountCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melnevel.commonui.IGPTimerButton btnGetVerificationCode, com.melnevel.globalapp.uic.ClearableEditText etConfirmPassword, com.melnevel.globalapp.uic.ClearableEditText etEmail, com.melnevel.globalapp.uic.ClearableEditText etPassword, com.melnevel.globalapp.uic.ClearableEditText etPhone, com.melnevel.globalapp.uic.ClearableEditText etVerificationCode, com.melnevel.globalapp.databinding.CommonTitleBarBinding include2, android.widget.ImageView ivConfirmPasswordVisibility, android.widget.ImageView ivPasswordVisibility, android.widget.RelativeLayout rlCnPhone, android.widget.RelativeLayout rlGlobalEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.include2 = include2;
    this.ivConfirmPasswordVisibility = ivConfirmPasswordVisibility;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.rlCnPhone = rlCnPhone;
    this.rlGlobalEmail = rlGlobalEmail;
  }

  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and adds it only when attachToRoot is true. When not
    // attaching, a non-null root still supplies layout params for the new view.
    return ViewDataBinding.<RegisterAndBindAccountCommonLayoutBinding>inflateInternal(inflater, R.layout.register_and_bind_account_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<RegisterAndBindAccountCommonLayoutBinding>inflateInternal(inflater, R.layout.register_and_bind_account_common_layout, null, false, component);
  }

  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument form but with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterAndBindAccountCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // register_and_bind_account_common_layout. Otherwise the library has no matching binding to
    // return.
    return (RegisterAndBindAccountCommonLayoutBinding)bind(component, view, R.layout.register_and_bind_account_common_layout);
  }
}
