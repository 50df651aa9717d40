/*
 * Gives callers typed access to the six views of the account-info item layout, plus the factories
 * that create that access. Inflate builds new views from the layout, and bind wraps views that
 * already exist. Each shorter overload fills in DataBindingUtil's default component and forwards
 * to the overload that takes a component. Those overloads hand the layout id to ViewDataBinding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds one final reference per view of item_account_info.
 */
public abstract class ItemAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView cvImage;

  @NonNull
  public final android.widget.ImageView ivCheckStatus;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvActivityCount;

  @NonNull
  public final android.widget.TextView tvUserId;

  /**
   * Called only by the subclass after it has located and cast each view. The final fields fix
   * those references for the life of the binding. _localFieldCount tells the base class how many
   * observable values it must be ready to listen to.
   */
  protected ItemAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView cvImage, android.widget.ImageView ivCheckStatus, android.widget.RelativeLayout rlContent, android.widget.TextView tvAccount, android.widget.TextView tvActivityCount, android.widget.TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivCheckStatus = ivCheckStatus;
    this.rlContent = rlContent;
    this.tvAccount = tvAccount;
    this.tvActivityCount = tvActivityCount;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default was set on DataBindingUtil, and the
    // four-argument overload accepts that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_account_info and binds the result. The view joins
    // root only when attachToRoot is true; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemAccountInfoBinding>inflateInternal(inflater, R.layout.item_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root element produce no layout
    // parameters, so the returned root view is detached.
    return ViewDataBinding.<ItemAccountInfoBinding>inflateInternal(inflater, R.layout.item_account_info, null, false, component);
  }

  @NonNull
  public static ItemAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from item_account_info. If it already carries a binding,
    // DataBindingUtil returns that existing instance instead of building a new one.
    return (ItemAccountInfoBinding)bind(component, view, R.layout.item_account_info);
  }
}
