/*
 * Exposes the two image views and four text views of the personal-best layout as final typed
 * fields, and provides the inflate and bind factories. Each overload without a component obtains
 * DataBindingUtil's default component and calls the deprecated overload that takes one. That
 * overload passes R.layout.item_personal_best to ViewDataBinding to inflate new views or wrap an
 * existing one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.item_personal_best.
 */
public abstract class ItemPersonalBestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * The parameter order here is the order the subclass must follow when passing its mapped slots.
   * The six references are fixed once assigned.
   */
  protected ItemPersonalBestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnter,
      ImageView ivIcon,
      TextView tvTime,
      TextView tvTitle,
      TextView tvUnit,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemPersonalBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and also becomes the view's parent if
    // attachToRoot is true.
    return ViewDataBinding.<ItemPersonalBestBinding>inflateInternal(inflater, R.layout.item_personal_best, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the layout's root element gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemPersonalBestBinding>inflateInternal(inflater, R.layout.item_personal_best, null, false, component);
  }

  public static ItemPersonalBestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalBestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_personal_best. If it already carries a binding, that instance
    // is returned.
    return (ItemPersonalBestBinding)bind(component, view, R.layout.item_personal_best);
  }
}
