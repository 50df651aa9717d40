/*
 * Exposes fifteen id-bearing views of layout fragment_custom_page_bsc100 as public final fields:
 * five Buttons, one FrameLayout, six LinearLayouts, two RecyclerViews and one ViewPager2. It also
 * offers static factories that inflate the layout or wrap a view tree that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. Inflation ends in ViewDataBinding.inflateInternal and wrapping ends in
 * ViewDataBinding.bind. A concrete subclass locates the views and passes them up through the
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;

public abstract class FragmentCustomPageBsc100Binding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not layout order. Each is final, so it refers to one view
   * for the life of the binding.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final FrameLayout flPlan;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFuncInEdit;

  @NonNull
  public final LinearLayout llFuncInPreview;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * rvGuide and rvPlans are separate RecyclerViews; each needs its own adapter and layout manager
   * set by the caller.
   */
  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive by position in field order. Several neighbours share a type (five Buttons, six
   * LinearLayouts, two RecyclerViews), so a swapped pair would compile and silently expose the
   * wrong view.
   */
  protected FragmentCustomPageBsc100Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, Button btnCopy, Button btnRename, Button btnSave,
      Button btnUse, FrameLayout flPlan, LinearLayout llAdd, LinearLayout llContent,
      LinearLayout llDelete, LinearLayout llFuncInEdit, LinearLayout llFuncInPreview,
      LinearLayout llNoData, RecyclerView rvGuide, RecyclerView rvPlans, ViewPager2 viewPager) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCopy = btnCopy;
    this.btnRename = btnRename;
    this.btnSave = btnSave;
    this.btnUse = btnUse;
    this.flPlan = flPlan;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.llFuncInEdit = llFuncInEdit;
    this.llFuncInPreview = llFuncInPreview;
    this.llNoData = llNoData;
    this.rvGuide = rvGuide;
    this.rvPlans = rvPlans;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCustomPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the tree is
    // also added to root.
    return ViewDataBinding.<FragmentCustomPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_custom_page_bsc100, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomPageBsc100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root view unattached and without container
    // layout parameters.
    return ViewDataBinding.<FragmentCustomPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_custom_page_bsc100, null, false, component);
  }

  public static FragmentCustomPageBsc100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomPageBsc100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which layout the view tree should match.
    return (FragmentCustomPageBsc100Binding)bind(component, view, R.layout.fragment_custom_page_bsc100);
  }
}
