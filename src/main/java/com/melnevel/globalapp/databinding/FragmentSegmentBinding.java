/*
 * Declares the typed view fields of the fragment_segment layout and the static entry points that
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_segment, and each bind overload hands an existing view to the base bind.
 * Either way, the concrete subclass chosen by the data binding mapper fills tabLayout and
 * viewPager through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.fragment_segment.
 */
public abstract class FragmentSegmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The local field count is passed through to the base class; the two views are assigned once and
   * never change.
   */
  protected FragmentSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSegmentBinding>inflateInternal(inflater, R.layout.fragment_segment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentSegmentBinding>inflateInternal(inflater, R.layout.fragment_segment, null, false, component);
  }

  public static FragmentSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSegmentBinding)bind(component, view, R.layout.fragment_segment);
  }
}
