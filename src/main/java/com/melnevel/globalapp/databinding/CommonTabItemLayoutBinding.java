/*
 * Exposes a tab item's indicator, right spacing and label from common_tab_item_layout as final
 * fields. The indicator and spacing are plain Views and the label is a TextView. A concrete
 * subclass fills the fields when the layout is inflated or bound through the static methods.
 * Overloads without a component forward the default component to the ones that take it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for common_tab_item_layout, the layout that many screens share. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class CommonTabItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View indicator;

  @NonNull
  public final View rightSpacing;

  @NonNull
  public final TextView textView;

  /**
   * The order is indicator, rightSpacing, textView, matching slots 1, 2 and 3 in the subclass. The
   * first two share the type View, so swapping them would compile.
   */
  protected CommonTabItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator, View rightSpacing, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rightSpacing = rightSpacing;
    this.textView = textView;
  }

  @NonNull
  public static CommonTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id picks both the resource and the concrete binding class.
    return ViewDataBinding.<CommonTabItemLayoutBinding>inflateInternal(inflater, R.layout.common_tab_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller attaches the root, for example as a custom tab view.
    return ViewDataBinding.<CommonTabItemLayoutBinding>inflateInternal(inflater, R.layout.common_tab_item_layout, null, false, component);
  }

  public static CommonTabItemLayoutBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTabItemLayoutBinding bind(@NonNull View view, Object component) {
    // view must be the root of this layout, or the cast fails.
    return (CommonTabItemLayoutBinding)bind(component, view, R.layout.common_tab_item_layout);
  }
}
