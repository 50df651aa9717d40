/*
 * Gives typed access to the views of activity_page_setting_bsc100: a FrameLayout container, four
 * LinearLayouts and four text views, with no included bindings. The constructor only stores what a
 * subclass passes in. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind, so the concrete subclass for
 * the layout is returned. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

/**
 * Typed access to the views of activity_page_setting_bsc100.
 */
public abstract class ActivityPageSettingBsc100Binding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, so callers can use FrameLayout methods on it without a cast.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The four ll fields are exposed as LinearLayout, so listeners and children can be set on them
   * directly.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Typed as the project's MediumBoldTextView rather than TextView.
   */
  @NonNull
  public final MediumBoldTextView tvCurrentPlanName;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Parameters come in alphabetical field order; the subclass fills each one from its mapped slot.
   */
  protected ActivityPageSettingBsc100Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LinearLayout llBack, LinearLayout llEdit, LinearLayout llSort, LinearLayout llType, TextView tvCurrent, MediumBoldTextView tvCurrentPlanName, TextView tvCustom, TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
    this.llEdit = llEdit;
    this.llSort = llSort;
    this.llType = llType;
    this.tvCurrent = tvCurrent;
    this.tvCurrentPlanName = tvCurrentPlanName;
    this.tvCustom = tvCustom;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static ActivityPageSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the default registered with DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return ViewDataBinding.<ActivityPageSettingBsc100Binding>inflateInternal(inflater, R.layout.activity_page_setting_bsc100, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPageSettingBsc100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<ActivityPageSettingBsc100Binding>inflateInternal(inflater, R.layout.activity_page_setting_bsc100, null, false, component);
  }

  public static ActivityPageSettingBsc100Binding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPageSettingBsc100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_page_setting_bsc100 layout; the
    // result is cast to this type.
    return (ActivityPageSettingBsc100Binding)bind(component, view, R.layout.activity_page_setting_bsc100);
  }
}
