/*
 * Exposes five LinearLayout rows of common_share_layout as final fields, ready for a caller to
 * attach click handling. The subclass resolves the rows by id and passes them to the constructor.
 * The static inflate and bind methods create that subclass. Overloads without a component forward
 * the default component to the ones that accept it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_share_layout, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIGSBuddy;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShareToMoments;

  @NonNull
  public final LinearLayout llShareToMore;

  @NonNull
  public final LinearLayout llWatermarkImg;

  /**
   * The parameter order matches the subclass's slot order 1 to 5. Swapping two parameters would
   * assign a row to the wrong field without any type error, because all five are LinearLayouts.
   */
  protected CommonShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIGSBuddy, LinearLayout llSave, LinearLayout llShareToMoments, LinearLayout llShareToMore, LinearLayout llWatermarkImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIGSBuddy = llIGSBuddy;
    this.llSave = llSave;
    this.llShareToMoments = llShareToMoments;
    this.llShareToMore = llShareToMore;
    this.llWatermarkImg = llWatermarkImg;
  }

  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true, the inflated root is added to root, which must then be non-null.
    return ViewDataBinding.<CommonShareLayoutBinding>inflateInternal(inflater, R.layout.common_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<CommonShareLayoutBinding>inflateInternal(inflater, R.layout.common_share_layout, null, false, component);
  }

  public static CommonShareLayoutBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonShareLayoutBinding bind(@NonNull View view, Object component) {
    // The cast only succeeds when view is the root of this layout.
    return (CommonShareLayoutBinding)bind(component, view, R.layout.common_share_layout);
  }
}
