/*
 * Gives typed, non-null access to 23 views of fragment_account_binding: nine bind buttons, nine
 * matching text views, three LinearLayout groups, a ProgressBar and a ScrollView. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_account_binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). All fields are assigned once in the protected
 * constructor, whose parameters follow the field declaration order.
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
 * Holds one final reference per view of fragment_account_binding.
 */
public abstract class FragmentAccountBindingBinding extends ViewDataBinding {
  /**
   * The field names stand as given. The subclass decides which view lands in each field by slot
   * index, not by name.
   */
  @NonNull
  public final android.widget.Button btnBindEmail;

  @NonNull
  public final android.widget.Button btnBindFacebook;

  @NonNull
  public final android.widget.Button btnBindGoogle;

  @NonNull
  public final android.widget.Button btnBindPhone;

  @NonNull
  public final android.widget.Button btnBindQQ;

  @NonNull
  public final android.widget.Button btnBindStrava;

  @NonNull
  public final android.widget.Button btnBindTP;

  @NonNull
  public final android.widget.Button btnBindWeChat;

  @NonNull
  public final android.widget.Button btnBindWeibo;

  /**
   * llBindTel, llCnThirdPart and llGlobalThirdPart are container views. Showing or hiding one
   * affects the rows inside it.
   */
  @NonNull
  public final android.widget.LinearLayout llBindTel;

  @NonNull
  public final android.widget.LinearLayout llCnThirdPart;

  @NonNull
  public final android.widget.LinearLayout llGlobalThirdPart;

  /**
   * The loading indicator and the scrolling content are separate fields, so callers switch their
   * visibility independently.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.ScrollView svContent;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvFacebook;

  @NonNull
  public final android.widget.TextView tvGoogle;

  @NonNull
  public final android.widget.TextView tvPhoneNum;

  @NonNull
  public final android.widget.TextView tvQQ;

  @NonNull
  public final android.widget.TextView tvStrava;

  @NonNull
  public final android.widget.TextView tvTP;

  @NonNull
  public final android.widget.TextView tvWeChat;

  @NonNull
  public final android.widget.TextView tvWeibo;

  /**
   * All nine Buttons share one type, and so do all nine TextViews. An argument out of order would
   * compile and bind the wrong view, so subclasses must keep this exact order.
   */
  protected FragmentAccountBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBindEmail, android.widget.Button btnBindFacebook, android.widget.Button btnBindGoogle, android.widget.Button btnBindPhone, android.widget.Button btnBindQQ, android.widget.Button btnBindStrava, android.widget.Button btnBindTP, android.widget.Button btnBindWeChat, android.widget.Button btnBindWeibo, android.widget.LinearLayout llBindTel, android.widget.LinearLayout llCnThirdPart, android.widget.LinearLayout llGlobalThirdPart, android.widget.ProgressBar loadingView, android.widget.ScrollView svContent, android.widget.TextView tvEmail, android.widget.TextView tvFacebook, android.widget.TextView tvGoogle, android.widget.TextView tvPhoneNum, android.widget.TextView tvQQ, android.widget.TextView tvStrava, android.widget.TextView tvTP, android.widget.TextView tvWeChat, android.widget.TextView tvWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindEmail = btnBindEmail;
    this.btnBindFacebook = btnBindFacebook;
    this.btnBindGoogle = btnBindGoogle;
    this.btnBindPhone = btnBindPhone;
    this.btnBindQQ = btnBindQQ;
    this.btnBindStrava = btnBindStrava;
    this.btnBindTP = btnBindTP;
    this.btnBindWeChat = btnBindWeChat;
    this.btnBindWeibo = btnBindWeibo;
    this.llBindTel = llBindTel;
    this.llCnThirdPart = llCnThirdPart;
    this.llGlobalThirdPart = llGlobalThirdPart;
    this.loadingView = loadingView;
    this.svContent = svContent;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQQ = tvQQ;
    this.tvStrava = tvStrava;
    this.tvTP = tvTP;
    this.tvWeChat = tvWeChat;
    this.tvWeibo = tvWeibo;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, R.layout.fragment_account_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so a fragment can return the root view and let its container attach
   * it.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, R.layout.fragment_account_binding, null, false, component);
  }

  /**
   * Binds a view tree that already uses this layout instead of inflating it again.
   */
  @NonNull
  public static FragmentAccountBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as the DataBindingComponent. The result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentAccountBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBindingBinding)bind(component, view, R.layout.fragment_account_binding);
  }
}
