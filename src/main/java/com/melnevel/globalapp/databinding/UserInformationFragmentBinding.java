/*
 * Holds the views of user_information_fragment: seven final fields, with no nested binding, plus a
 * bindable userModel slot. Every inflate and bind factory ends in ViewDataBinding's
 * inflateInternal or bind, keyed by R.layout.user_information_fragment. That returns the concrete
 * subclass matched to this layout. The subclass finds the views, passes them to the constructor
 * and implements setUserModel. getUserModel only returns the stored field, so it is null until a
 * model has been set.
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
 * Holds one final reference per view of user_information_fragment.
 */
public abstract class UserInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;

  @NonNull
  public final android.widget.ImageView editButton;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvGigantic;

  @NonNull
  public final android.widget.TextView tvGigantic1;

  @NonNull
  public final android.widget.TextView tvHeight;

  @NonNull
  public final android.widget.TextView tvWeight;

  /**
   * Written only through the subclass's setUserModel.
   */
  @Bindable
  protected com.melnevel.globalapp.userinfo.model.UserInformationViewModel mUserModel;

  /**
   * The views arrive already found and are only stored; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected UserInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatarImageView, android.widget.ImageView editButton, android.widget.ImageView ivBack, android.widget.TextView tvGigantic, android.widget.TextView tvGigantic1, android.widget.TextView tvHeight, android.widget.TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.editButton = editButton;
    this.ivBack = ivBack;
    this.tvGigantic = tvGigantic;
    this.tvGigantic1 = tvGigantic1;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  public abstract void setUserModel(@Nullable com.melnevel.globalapp.userinfo.model.UserInformationViewModel UserModel);

  @Nullable
  public com.melnevel.globalapp.userinfo.model.UserInformationViewModel getUserModel() {
    return mUserModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new root view is added to
   * root.
   */
  @NonNull
  public static UserInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInformationFragmentBinding>inflateInternal(inflater, R.layout.user_information_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached.
   */
  @NonNull
  public static UserInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserInformationFragmentBinding>inflateInternal(inflater, R.layout.user_information_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from user_information_fragment, because the result is cast to
   * this type.
   */
  @NonNull
  public static UserInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInformationFragmentBinding)bind(component, view, R.layout.user_information_fragment);
  }
}
