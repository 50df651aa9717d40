/*
 * Exposes the views of the activity_water_mark_img layout as final fields. The title bar and share
 * panel are fields that hold their own nested bindings. The other four are a tab strip, a pager
 * and two text views. Callers get an instance through the static inflate or bind methods. The
 * overloads without a component fetch the default component and forward to the ones that take it.
 * Those pass the layout id to the data-binding runtime, which picks the concrete subclass.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_water_mark_img.
 */
public abstract class ActivityWaterMarkImgBinding extends ViewDataBinding {
  @NonNull
  public final CommonShareLayoutBinding shareLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvReplaceBg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass resolves the views and passes them in here. The fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected ActivityWaterMarkImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShareLayoutBinding shareLayout,
      TabLayout tabLayout,
      CommonTitleBarBinding titleBar,
      TextView tvReplaceBg,
      TextView tvReset,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareLayout = shareLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvReplaceBg = tvReplaceBg;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so these three arguments are all a
    // typical caller supplies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added as a child of root. With a null root,
    // the layout params on the XML root element are not applied.
    return ViewDataBinding.<ActivityWaterMarkImgBinding>inflateInternal(inflater, R.layout.activity_water_mark_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return ViewDataBinding.<ActivityWaterMarkImgBinding>inflateInternal(inflater, R.layout.activity_water_mark_img, null, false, component);
  }

  public static ActivityWaterMarkImgBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaterMarkImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of this same layout.
    return (ActivityWaterMarkImgBinding)bind(component, view, R.layout.activity_water_mark_img);
  }
}
