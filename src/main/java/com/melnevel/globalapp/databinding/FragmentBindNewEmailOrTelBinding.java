/*
 * Gives typed access to seven views of R.layout.fragment_bind_new_email_or_tel and static ways to
 * obtain a binding for that layout. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that already exists. The
 * short form of each passes DataBindingUtil's default component to the deprecated longer one. A
 * subclass resolves the views and hands them to the protected constructor, which stores them in
 * the final fields.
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
 * Holds one final reference per view of fragment_bind_new_email_or_tel.
 */
public abstract class FragmentBindNewEmailOrTelBinding extends ViewDataBinding {
  @NonNull
  public final com.melnevel.commonui.IGPTimerButton btnGetVC;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etEmail;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etPhoneNum;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etVC;

  @NonNull
  public final android.widget.RelativeLayout rlEmail;

  @NonNull
  public final android.widget.RelativeLayout rlPhoneNum;

  protected FragmentBindNewEmailOrTelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melnevel.commonui.IGPTimerButton btnGetVC, android.widget.Button btnSubmit, com.melnevel.globalapp.uic.ClearableEditText etEmail, com.melnevel.globalapp.uic.ClearableEditText etPhoneNum, com.melnevel.globalapp.uic.ClearableEditText etVC, android.widget.RelativeLayout rlEmail, android.widget.RelativeLayout rlPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVC = btnGetVC;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etPhoneNum = etPhoneNum;
    this.etVC = etVC;
    this.rlEmail = rlEmail;
    this.rlPhoneNum = rlPhoneNum;
  }

  @NonNull
  public static FragmentBindNewEmailOrTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindNewEmailOrTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot false, root still supplies layout params but the new tree
    // is not added to it.
    return ViewDataBinding.<FragmentBindNewEmailOrTelBinding>inflateInternal(inflater, R.layout.fragment_bind_new_email_or_tel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindNewEmailOrTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindNewEmailOrTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no layout params from a container.
    return ViewDataBinding.<FragmentBindNewEmailOrTelBinding>inflateInternal(inflater, R.layout.fragment_bind_new_email_or_tel, null, false, component);
  }

  @NonNull
  public static FragmentBindNewEmailOrTelBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_bind_new_email_or_tel tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindNewEmailOrTelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves a binding for the given layout id, so the cast holds only while that id maps
    // to this class.
    return (FragmentBindNewEmailOrTelBinding)bind(component, view, R.layout.fragment_bind_new_email_or_tel);
  }
}
