/*
 * Gives typed, final access to the registration screen's register button, agreement checkbox and
 * texts, and to the binding of the shared account layout it includes. It also provides the inflate
 * and bind entry points for activity_register. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins that pass
 * R.layout.activity_register to ViewDataBinding.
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
 * Holds one final reference per view of activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRegister;

  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * This is the binding of the included account layout, not a View, so its views are reached
   * through this object's fields.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBinding include1;

  @NonNull
  public final android.widget.TextView tvAgreeTermsAndPrivacyPolicy;

  @NonNull
  public final android.widget.TextView tvLogin;

  /**
   * The two TextViews share a type, so swapping tvAgreeTermsAndPrivacyPolicy and tvLogin in a call
   * compiles but binds them the wrong way round.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRegister, android.widget.CheckBox checkbox, com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBinding include1, android.widget.TextView tvAgreeTermsAndPrivacyPolicy, android.widget.TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.include1 = include1;
    this.tvAgreeTermsAndPrivacyPolicy = tvAgreeTermsAndPrivacyPolicy;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. A non-null root supplies the XML
    // layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout, and the cast narrows the return type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
