/*
 * Exposes the views of the activity_generic_page_setting layout as twenty typed fields: buttons,
 * images, linear and relative layouts, a RecyclerView, a ViewPager2, text views and a plain View.
 * The layout has no included bindings, so every field is a direct view reference. Static inflate
 * and bind methods create or look up the binding. They end in ViewDataBinding with
 * R.layout.activity_generic_page_setting, and the overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityGenericPageSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFunc1;

  @NonNull
  public final Button btnFunc2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStyle1;

  @NonNull
  public final ImageView ivStyle2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChangePlan;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llStyle1;

  @NonNull
  public final LinearLayout llStyle2;

  @NonNull
  public final LinearLayout llStyleContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlFunc;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvGuide;

  /**
   * Typed as the app's MediumBoldTextView subclass, unlike tvTitle, which is a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView tvCurrentPlanName;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewPager2 from androidx, so paging is driven through its adapter and page-change callbacks.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View viewUnderscore;

  /**
   * Takes twenty views in parameter order. Several parameters share a type (seven LinearLayouts,
   * three RelativeLayouts, three ImageViews and two Buttons), so a subclass that swapped two of
   * them would still compile but would wire the wrong views. Each field is assigned once.
   */
  protected ActivityGenericPageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFunc1, Button btnFunc2, ImageView ivBack, ImageView ivStyle1,
      ImageView ivStyle2, LinearLayout llBack, LinearLayout llChangePlan, LinearLayout llEdit,
      LinearLayout llStyle1, LinearLayout llStyle2, LinearLayout llStyleContent,
      LinearLayout llTitle, RelativeLayout rlFunc, RelativeLayout rlSort,
      RelativeLayout rlTitleBar, RecyclerView rvGuide, MediumBoldTextView tvCurrentPlanName,
      TextView tvTitle, ViewPager2 viewPager, View viewUnderscore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFunc1 = btnFunc1;
    this.btnFunc2 = btnFunc2;
    this.ivBack = ivBack;
    this.ivStyle1 = ivStyle1;
    this.ivStyle2 = ivStyle2;
    this.llBack = llBack;
    this.llChangePlan = llChangePlan;
    this.llEdit = llEdit;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.llStyleContent = llStyleContent;
    this.llTitle = llTitle;
    this.rlFunc = rlFunc;
    this.rlSort = rlSort;
    this.rlTitleBar = rlTitleBar;
    this.rvGuide = rvGuide;
    this.tvCurrentPlanName = tvCurrentPlanName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewUnderscore = viewUnderscore;
  }

  @NonNull
  public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument is always the default one here, so this overload and the deprecated
    // four-argument one build identical bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenericPageSettingBinding>inflateInternal(inflater, R.layout.activity_generic_page_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityGenericPageSettingBinding>inflateInternal(inflater, R.layout.activity_generic_page_setting, null, false, component);
  }

  public static ActivityGenericPageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenericPageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_generic_page_setting layout, since that layout
    // id drives the lookup.
    return (ActivityGenericPageSettingBinding)bind(component, view, R.layout.activity_generic_page_setting);
  }
}
