/*
 * Holds the two LinearLayout rows of dialog_share_we_chat_or_more as non-null final fields, so
 * callers can attach click handling to them. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_share_we_chat_or_more. The overloads without a component default to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds both rows and passes them to
 * the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_share_we_chat_or_more.
 */
public abstract class DialogShareWeChatOrMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShareToMoments;

  @NonNull
  public final LinearLayout llShareToMore;

  /**
   * Both parameters have the same type, so the compiler cannot catch swapped arguments.
   * llShareToMoments must come first.
   */
  protected DialogShareWeChatOrMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShareToMoments,
      LinearLayout llShareToMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShareToMoments = llShareToMoments;
    this.llShareToMore = llShareToMore;
  }

  /**
   * Root provides layout params. attachToRoot decides whether the inflated view is also added to
   * root.
   */
  @NonNull
  public static DialogShareWeChatOrMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareWeChatOrMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareWeChatOrMoreBinding>inflateInternal(inflater, R.layout.dialog_share_we_chat_or_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareWeChatOrMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: null parent, attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogShareWeChatOrMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogShareWeChatOrMoreBinding>inflateInternal(inflater, R.layout.dialog_share_we_chat_or_more, null, false, component);
  }

  /**
   * Binds an existing root of this layout instead of inflating a new one.
   */
  public static DialogShareWeChatOrMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareWeChatOrMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareWeChatOrMoreBinding)bind(component, view, R.layout.dialog_share_we_chat_or_more);
  }
}
