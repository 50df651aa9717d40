/*
 * Exposes the four id-bearing views of layout fragment_current_page_bsc100 as public final fields,
 * and offers static factories that either inflate that layout or wrap a view tree that is already
 * inflated. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin. Inflation ends in ViewDataBinding.inflateInternal and wrapping ends in
 * ViewDataBinding.bind. A concrete subclass finds the views and passes them up through the
 * constructor.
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

public abstract class FragmentCurrentPageBsc100Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are taken by position. A subclass must pass them in exactly this order: swapping btnCopy
   * and btnUse would still compile, but each button would then sit under the other's name.
   */
  protected FragmentCurrentPageBsc100Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy, Button btnUse, RecyclerView rvGuide, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnUse = btnUse;
    this.rvGuide = rvGuide;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCurrentPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered with DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the inflated
    // tree is also added to root.
    return ViewDataBinding.<FragmentCurrentPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_current_page_bsc100, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentPageBsc100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentPageBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root view has no parent and no container layout
    // parameters.
    return ViewDataBinding.<FragmentCurrentPageBsc100Binding>inflateInternal(inflater, R.layout.fragment_current_page_bsc100, null, false, component);
  }

  public static FragmentCurrentPageBsc100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentPageBsc100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which layout the view tree is expected to come
    // from.
    return (FragmentCurrentPageBsc100Binding)bind(component, view, R.layout.fragment_current_page_bsc100);
  }
}
