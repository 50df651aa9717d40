/*
 * Exposes the views of the fragment_bind_email_or_phone_num layout as public final fields. These
 * are ClearableEditText inputs for email, password, phone number and etVC; an IGPTimerButton
 * btnGetVC; a submit Button; a password visibility icon inside llPwdVisibility; and the rows and
 * labels around them. Instances come from the static inflate and bind methods, which hand the
 * layout id to ViewDataBinding. A concrete subclass resolves the views and passes them to the
 * protected constructor, which stores each one once.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.commonui.IGPTimerButton;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

public abstract class FragmentBindEmailOrPhoneNumBinding extends ViewDataBinding {
  /**
   * Typed as the project's IGPTimerButton, not a plain Button, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final IGPTimerButton btnGetVC;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four inputs share the ClearableEditText type, so code may treat etEmail, etPassword,
   * etPhoneNum and etVC alike.
   */
  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final ClearableEditText etPassword;

  @NonNull
  public final ClearableEditText etPhoneNum;

  @NonNull
  public final ClearableEditText etVC;

  @NonNull
  public final ImageView ivPasswordVisibility;

  @NonNull
  public final LinearLayout llPwdVisibility;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvVC;

  /**
   * Parameters follow field-declaration order; a subclass that swaps two arguments of the same
   * type, such as the ClearableEditText inputs, compiles but mislabels views.
   */
  protected FragmentBindEmailOrPhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IGPTimerButton btnGetVC, Button btnSubmit, ClearableEditText etEmail,
      ClearableEditText etPassword, ClearableEditText etPhoneNum, ClearableEditText etVC,
      ImageView ivPasswordVisibility, LinearLayout llPwdVisibility, RelativeLayout rlEmail,
      RelativeLayout rlPassword, RelativeLayout rlPhoneNum, TextView tvEmail, TextView tvPassword,
      TextView tvPhoneNum, TextView tvVC) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVC = btnGetVC;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etVC = etVC;
    this.ivPasswordVisibility = ivPasswordVisibility;
    this.llPwdVisibility = llPwdVisibility;
    this.rlEmail = rlEmail;
    this.rlPassword = rlPassword;
    this.rlPhoneNum = rlPhoneNum;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvPhoneNum = tvPhoneNum;
    this.tvVC = tvVC;
  }

  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_bind_email_or_phone_num; attachToRoot decides whether the result
    // is added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentBindEmailOrPhoneNumBinding>inflateInternal(inflater, R.layout.fragment_bind_email_or_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false for attachToRoot make the result detached.
    return ViewDataBinding.<FragmentBindEmailOrPhoneNumBinding>inflateInternal(inflater, R.layout.fragment_bind_email_or_phone_num, null, false, component);
  }

  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindEmailOrPhoneNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_bind_email_or_phone_num,
    // since the binding is chosen by this layout id.
    return (FragmentBindEmailOrPhoneNumBinding)bind(component, view, R.layout.fragment_bind_email_or_phone_num);
  }
}
