/*
 * Gives typed access to the share activity screen layout: a back icon, three text views and a
 * FrameLayout container. These are final fields, set once when the subclass constructor runs. A
 * caller either builds a new tree with an inflate overload or attaches to an existing view with
 * bind. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_share_activity. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivityShareActivityBinding extends ViewDataBinding {
  /**
   * Typed as a FrameLayout, so callers can place other views inside it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvActivityData;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvPicture;

  /**
   * The parameter order is alphabetical; the subclass passes slot 5 as container and slot 1 as
   * ivBack.
   */
  protected ActivityShareActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivBack, TextView tvActivityData,
      TextView tvCustom, TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.tvActivityData = tvActivityData;
    this.tvCustom = tvCustom;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityShareActivityBinding>inflateInternal(inflater, R.layout.activity_share_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityShareActivityBinding>inflateInternal(inflater, R.layout.activity_share_activity, null, false, component);
  }

  public static ActivityShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_activity.
    return (ActivityShareActivityBinding)bind(component, view, R.layout.activity_share_activity);
  }
}
