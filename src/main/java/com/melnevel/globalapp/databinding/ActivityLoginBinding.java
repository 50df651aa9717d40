/*
 * Gives the login screen 27 typed fields, which the protected constructor fills once and nothing
 * reassigns. They cover two input groups, llAccountPassword and llCaptcha, and the title bar
 * include as a nested binding. The input and button widgets come from the app's own uic and
 * commonui packages. Each static inflate and bind method resolves the activity_login layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so every path ends in the same inflateInternal or bind call.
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
 * Holds one final reference per view of activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * A custom view type from the commonui package, so the subclass cast must use this exact class.
   */
  @NonNull
  public final com.melnevel.commonui.IGPTimerButton btnGetVC;

  @NonNull
  public final android.widget.Button btnLogin;

  /**
   * The four text inputs share the app's ClearableEditText type rather than a plain EditText, and
   * the subclass casts their slots to that type.
   */
  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etCaptcha;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etEmail;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etPassword;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etTel;

  @NonNull
  public final android.widget.ImageView ivCaptcha;

  @NonNull
  public final android.widget.ImageView ivPasswordVisibility;

  @NonNull
  public final android.widget.ImageView ivSelectStatus;

  @NonNull
  public final android.widget.ImageView ivTel;

  /**
   * Containers of input groups; the inputs inside them are also held directly, so no findViewById
   * lookup is needed for either level.
   */
  @NonNull
  public final android.widget.LinearLayout llAccountPassword;

  @NonNull
  public final android.widget.LinearLayout llCaptcha;

  /**
   * The rows from llFacebook to llWeibo, and llSelect, are plain LinearLayouts, and the binding
   * attaches no listeners to them.
   */
  @NonNull
  public final android.widget.LinearLayout llFacebook;

  @NonNull
  public final android.widget.LinearLayout llGoogle;

  @NonNull
  public final android.widget.LinearLayout llQQ;

  @NonNull
  public final android.widget.LinearLayout llSelect;

  @NonNull
  public final android.widget.LinearLayout llStrava;

  @NonNull
  public final android.widget.LinearLayout llTP;

  @NonNull
  public final android.widget.LinearLayout llWeChat;

  @NonNull
  public final android.widget.LinearLayout llWeibo;

  @NonNull
  public final android.widget.RelativeLayout rlForgetPwd;

  /**
   * Unlike the other fields this is a nested binding, not a View; its views are reached through
   * its own fields and its root through getRoot().
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding rlTitle;

  @NonNull
  public final android.widget.TextView tvAccountPwdLogin;

  @NonNull
  public final android.widget.TextView tvAgreeTermsAndPrivacyPolicy;

  @NonNull
  public final android.widget.TextView tvCaptchaLogin;

  @NonNull
  public final android.widget.TextView tvForgetPwd;

  @NonNull
  public final android.widget.TextView tvRegister;

  /**
   * The view arguments follow the field names in alphabetical order, not the layout order, so the
   * subclass must pass each bindings slot in exactly this sequence.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melnevel.commonui.IGPTimerButton btnGetVC, android.widget.Button btnLogin, com.melnevel.globalapp.uic.ClearableEditText etCaptcha, com.melnevel.globalapp.uic.ClearableEditText etEmail, com.melnevel.globalapp.uic.ClearableEditText etPassword, com.melnevel.globalapp.uic.ClearableEditText etTel, android.widget.ImageView ivCaptcha, android.widget.ImageView ivPasswordVisibility, android.widget.ImageView ivSelectStatus, android.widget.ImageView ivTel, android.widget.LinearLayout llAccountPassword, android.widget.LinearLayout llCaptcha, android.widget.LinearLayout llFacebook, android.widget.LinearLayout llGoogle, android.widget.LinearLayout llQQ, android.widget.LinearLayout llSelect, android.widget.LinearLayout llStrava, android.widget.LinearLayout llTP, android.widget.LinearLayout llWeChat, android.widget.LinearLayout llWeibo, android.widget.RelativeLayout rlForgetPwd, com.melnevel.globalapp.databinding.CommonTitleBarBinding rlTitle, android.widget.TextView tvAccountPwdLogin, android.widget.TextView tvAgreeTermsAndPrivacyPolicy, android.widget.TextView tvCaptchaLogin, android.widget.TextView tvForgetPwd, android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVC = btnGetVC;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etTel = etTel;
    this.ivCaptcha = ivCaptcha;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.ivSelectStatus = ivSelectStatus;
    this.ivTel = ivTel;
    this.llAccountPassword = llAccountPassword;
    this.llCaptcha = llCaptcha;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llQQ = llQQ;
    this.llSelect = llSelect;
    this.llStrava = llStrava;
    this.llTP = llTP;
    this.llWeChat = llWeChat;
    this.llWeibo = llWeibo;
    this.rlForgetPwd = rlForgetPwd;
    this.rlTitle = rlTitle;
    this.tvAccountPwdLogin = tvAccountPwdLogin;
    this.tvAgreeTermsAndPrivacyPolicy = tvAgreeTermsAndPrivacyPolicy;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it matches the deprecated overload called without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login and wraps it in the binding class registered for that layout id.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
