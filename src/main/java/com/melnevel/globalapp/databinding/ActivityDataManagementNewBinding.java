/*
 * Exposes the data management screen's views: a back control, edit and sync controls with status
 * icons, a selected-count row with maximum and selected numbers, a title, and a Material TabLayout
 * above a ViewPager2. A subclass resolves the twelve views and passes them positionally to the
 * protected constructor, after which each field is final. The static factories either inflate
 * R.layout.activity_data_management_new or bind an existing view. Where no component is given,
 * they use DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for activity_data_management_new. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class ActivityDataManagementNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditStatus;

  @NonNull
  public final ImageView ivSyncStatus;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSelectedNumber;

  @NonNull
  public final LinearLayout llSync;

  /**
   * A Material TabLayout, while viewPager is a ViewPager2; this binding does not connect the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMaxNum;

  @NonNull
  public final TextView tvSelectedNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and several share a type, so a swapped pair of LinearLayouts or
   * TextViews would compile and then bind the wrong views.
   */
  protected ActivityDataManagementNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivEditStatus, ImageView ivSyncStatus, LinearLayout llBack, LinearLayout llEdit, LinearLayout llSelectedNumber, LinearLayout llSync, TabLayout tabLayout, TextView tvMaxNum, TextView tvSelectedNumber, TextView tvTitle, ViewPager2 viewPager) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEditStatus = ivEditStatus;
    this.ivSyncStatus = ivSyncStatus;
    this.llBack = llBack;
    this.llEdit = llEdit;
    this.llSelectedNumber = llSelectedNumber;
    this.llSync = llSync;
    this.tabLayout = tabLayout;
    this.tvMaxNum = tvMaxNum;
    this.tvSelectedNumber = tvSelectedNumber;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDataManagementNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Passing attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataManagementNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDataManagementNewBinding>inflateInternal(inflater, R.layout.activity_data_management_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataManagementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataManagementNewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached: there is no parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<ActivityDataManagementNewBinding>inflateInternal(inflater, R.layout.activity_data_management_new, null, false, component);
  }

  public static ActivityDataManagementNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataManagementNewBinding bind(@NonNull View view, Object component) {
    // Binds a view already inflated from this layout; the cast depends on the layout id selecting
    // this binding class.
    return (ActivityDataManagementNewBinding)bind(component, view, R.layout.activity_data_management_new);
  }
}
