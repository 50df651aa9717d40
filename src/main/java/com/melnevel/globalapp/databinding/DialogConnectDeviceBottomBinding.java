/*
 * Holds final typed references to the fifteen views of dialog_connect_device_bottom, including a
 * LottieAnimationView from the Lottie library. The static inflate and bind methods delegate to the
 * data binding library with R.layout.dialog_connect_device_bottom. The concrete subclass the
 * library constructs supplies all fifteen views through the protected constructor. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(). Unlike the other
 * bindings here, both bind overloads are marked @NonNull.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.melnevel.globalapp.R;

/**
 * Binding for dialog_connect_device_bottom: device image or unbinding animation, the connect button,
 * the rebind choice and the unbind instructions.
 */
public abstract class DialogConnectDeviceBottomBinding extends ViewDataBinding {
  /**
   * Typed as LottieAnimationView, so the id's view in the layout must be that class or a subclass
   * for the concrete binding's cast to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final LinearLayout llClickToSee;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llConnectBtn;

  @NonNull
  public final LinearLayout llRebind;

  @NonNull
  public final LinearLayout llUnbind;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbindPrompt;

  @NonNull
  public final TextView tvYes;

  /**
   * Fifteen views arrive by position: three ImageViews, five LinearLayouts and six TextViews share
   * types, so a reordering in the subclass compiles but puts views in the wrong fields. Example:
   * swapping tvNo and tvYes would make each field point to the other's view.
   */
  protected DialogConnectDeviceBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView ivClose, ImageView ivConnecting, ImageView ivDeviceImage, LinearLayout llClickToSee, LinearLayout llConnect, LinearLayout llConnectBtn, LinearLayout llRebind, LinearLayout llUnbind, TextView tvConnect, TextView tvNo, TextView tvTip, TextView tvTitle, TextView tvUnbindPrompt, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ivClose = ivClose;
    this.ivConnecting = ivConnecting;
    this.ivDeviceImage = ivDeviceImage;
    this.llClickToSee = llClickToSee;
    this.llConnect = llConnect;
    this.llConnectBtn = llConnectBtn;
    this.llRebind = llRebind;
    this.llUnbind = llUnbind;
    this.tvConnect = tvConnect;
    this.tvNo = tvNo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnbindPrompt = tvUnbindPrompt;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogConnectDeviceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectDeviceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectDeviceBottomBinding>inflateInternal(inflater, R.layout.dialog_connect_device_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectDeviceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectDeviceBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are applied only once the view is
    // added somewhere.
    return ViewDataBinding.<DialogConnectDeviceBottomBinding>inflateInternal(inflater, R.layout.dialog_connect_device_bottom, null, false, component);
  }

  @NonNull
  public static DialogConnectDeviceBottomBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has registered one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectDeviceBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated dialog_connect_device_bottom, because the cast
    // assumes the library resolves that layout to this type.
    return (DialogConnectDeviceBottomBinding)bind(component, view, R.layout.dialog_connect_device_bottom);
  }
}
