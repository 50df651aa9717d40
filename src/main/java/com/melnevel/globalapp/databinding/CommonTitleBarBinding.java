/*
 * Gives callers typed references to the title bar's seven views without findViewById lookups. Each
 * static factory ends in one of two data binding library calls keyed by R.layout.common_title_bar:
 * inflateInternal builds a new tree, and the base class bind wraps an existing one. The library
 * then constructs the concrete subclass, which passes the views into the final fields. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(), which stays null
 * unless the app sets one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_title_bar, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlFunction;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Views are taken by position. A subclass that swaps two same-typed arguments, such as ivBack
   * and ivRightImg or rlFunction and rlTitleBar, still compiles but wires the wrong view into each
   * field.
   */
  protected CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivRightImg, LinearLayout llBack, RelativeLayout rlFunction, RelativeLayout rlTitleBar, TextView tvFuncName, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightImg = ivRightImg;
    this.llBack = llBack;
    this.rlFunction = rlFunction;
    this.rlTitleBar = rlTitleBar;
    this.tvFuncName = tvFuncName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies the
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With no parent, the root element's layout_ attributes are not applied until the view is
    // added to a container.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, null, false, component);
  }

  public static CommonTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarBinding bind(@NonNull View view, Object component) {
    // view is expected to be the root of an inflated common_title_bar, because the cast relies on
    // the library returning this binding type for that layout id.
    return (CommonTitleBarBinding)bind(component, view, R.layout.common_title_bar);
  }
}
