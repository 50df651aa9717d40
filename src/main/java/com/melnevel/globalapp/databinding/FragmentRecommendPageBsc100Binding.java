/*
 * Holds final, typed references to five views of fragment_recommend_page_bsc100: two Buttons, two
 * RecyclerViews and a ViewPager2. A subclass constructor sets each of them once. The static
 * inflate overloads inflate this layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing root view. The overloads that take no component use
 * DataBindingUtil's default.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of fragment_recommend_page_bsc100.
 */
public abstract class FragmentRecommendPageBsc100Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the views in the order btnCopy, btnUse, rvGuide, rvPlans, viewPager. This
   * order need not match the order of the view slots in its bindings array.
   */
  protected FragmentRecommendPageBsc100Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCopy, Button btnUse, RecyclerView rvGuide, RecyclerView rvPlans, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnUse = btnUse;
    this.rvGuide = rvGuide;
    this.rvPlans = rvPlans;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRecommendPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root. With false, root only sets layout
    // params, and a null root adds none.
    return ViewDataBinding.<FragmentRecommendPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_recommend_page_bsc100, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendPageBsc100Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent argument, so the result is always a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false match the three-argument form called with no parent.
    return ViewDataBinding.<FragmentRecommendPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_recommend_page_bsc100, null, false, component);
  }

  public static FragmentRecommendPageBsc100Binding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_recommend_page_bsc100.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendPageBsc100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (FragmentRecommendPageBsc100Binding)bind(component, view, R.layout.fragment_recommend_page_bsc100);
  }
}
