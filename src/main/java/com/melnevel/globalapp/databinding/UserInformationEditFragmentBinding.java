/*
 * Holds the views of user_information_edit_fragment, one final field for each view with an id,
 * together with the included title bar's own binding and a bindable userModel slot. Each inflate
 * and bind factory ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.user_information_edit_fragment. That returns the concrete subclass the data-binding
 * runtime matches to this layout. The subclass finds the views in the tree and hands them to the
 * constructor, which only stores them. setUserModel is abstract, so the subclass decides what a
 * new model triggers, while getUserModel reads the shared mUserModel field.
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
 * Holds one final reference per view of user_information_edit_fragment.
 */
public abstract class UserInformationEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView cvAvatar;

  /**
   * A nested binding rather than a view: the title bar's views are reached through it, and the
   * subclass forwards rebinding and the lifecycle owner to it.
   */
  @NonNull
  public final com.melnevel.globalapp.databinding.CommonTitleBarBinding include;

  @NonNull
  public final android.widget.RelativeLayout rlAvatar;

  @NonNull
  public final android.widget.RelativeLayout rlCity;

  @NonNull
  public final android.widget.RelativeLayout rlDateOfBirth;

  @NonNull
  public final android.widget.RelativeLayout rlGender;

  @NonNull
  public final android.widget.RelativeLayout rlHeight;

  @NonNull
  public final android.widget.RelativeLayout rlNickname;

  @NonNull
  public final android.widget.RelativeLayout rlWeight;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvDateOfBirth;

  @NonNull
  public final android.widget.TextView tvGender;

  @NonNull
  public final android.widget.TextView tvHeight;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvWeight;

  /**
   * Written only through the subclass's setUserModel; it is null until a model has been set.
   */
  @Bindable
  protected com.melnevel.globalapp.userinfo.model.UserInformationViewModel mUserModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observed objects, 1 in
   * the subclass (the title bar). The views are already found and arrive in the order of the
   * parameters.
   */
  protected UserInformationEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView cvAvatar, com.melnevel.globalapp.databinding.CommonTitleBarBinding include, android.widget.RelativeLayout rlAvatar, android.widget.RelativeLayout rlCity, android.widget.RelativeLayout rlDateOfBirth, android.widget.RelativeLayout rlGender, android.widget.RelativeLayout rlHeight, android.widget.RelativeLayout rlNickname, android.widget.RelativeLayout rlWeight, android.widget.TextView tvCity, android.widget.TextView tvDateOfBirth, android.widget.TextView tvGender, android.widget.TextView tvHeight, android.widget.TextView tvNickname, android.widget.TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.include = include;
    this.rlAvatar = rlAvatar;
    this.rlCity = rlCity;
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlNickname = rlNickname;
    this.rlWeight = rlWeight;
    this.tvCity = tvCity;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvWeight = tvWeight;
  }

  public abstract void setUserModel(@Nullable com.melnevel.globalapp.userinfo.model.UserInformationViewModel UserModel);

  @Nullable
  public com.melnevel.globalapp.userinfo.model.UserInformationViewModel getUserModel() {
    return mUserModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new root view is also added to
   * root.
   */
  @NonNull
  public static UserInformationEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument version but with an explicit component.
   */
  @Deprecated
  @NonNull
  public static UserInformationEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInformationEditFragmentBinding>inflateInternal(inflater, R.layout.user_information_edit_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached.
   */
  @NonNull
  public static UserInformationEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserInformationEditFragmentBinding>inflateInternal(inflater, R.layout.user_information_edit_fragment, null, false, component);
  }

  /**
   * For a view already inflated from user_information_edit_fragment; the cast below needs the
   * layout id to match.
   */
  @NonNull
  public static UserInformationEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInformationEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserInformationEditFragmentBinding)bind(component, view, R.layout.user_information_edit_fragment);
  }
}
