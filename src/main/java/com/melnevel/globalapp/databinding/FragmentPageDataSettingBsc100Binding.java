/*
 * Wraps the bsc100 page-data setting layout in a binding with two final views, an ImageView and a
 * RecyclerView. Callers use the static factories. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate or
 * bind against R.layout.fragment_page_data_setting_bsc100 through ViewDataBinding.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of fragment_page_data_setting_bsc100.
 */
public abstract class FragmentPageDataSettingBsc100Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bgDevice;

  @NonNull
  public final RecyclerView rvPageData;

  /**
   * Views are assigned in parameter order, ImageView then RecyclerView; a subclass must resolve
   * both before calling.
   */
  protected FragmentPageDataSettingBsc100Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgDevice, RecyclerView rvPageData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDevice = bgDevice;
    this.rvPageData = rvPageData;
  }

  @NonNull
  public static FragmentPageDataSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageDataSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageDataSettingBsc100Binding>inflateInternal(inflater, R.layout.fragment_page_data_setting_bsc100, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageDataSettingBsc100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageDataSettingBsc100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<FragmentPageDataSettingBsc100Binding>inflateInternal(inflater, R.layout.fragment_page_data_setting_bsc100, null, false, component);
  }

  public static FragmentPageDataSettingBsc100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageDataSettingBsc100Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_page_data_setting_bsc100 layout.
    return (FragmentPageDataSettingBsc100Binding)bind(component, view, R.layout.fragment_page_data_setting_bsc100);
  }
}
