/*
 * Gives typed access to the fragment_generic_page_data_setting layout: an ImageView and a
 * RecyclerView held as public final fields, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentGenericPageDataSettingBindingImpl fills the fields through the protected constructor.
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

public abstract class FragmentGenericPageDataSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgDevice;

  @NonNull
  public final RecyclerView rvPageData;

  /**
   * Both views are stored as given and never reassigned. _localFieldCount tells the base class how
   * many observable local fields it tracks; the Impl passes 0.
   */
  protected FragmentGenericPageDataSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgDevice, RecyclerView rvPageData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDevice = bgDevice;
    this.rvPageData = rvPageData;
  }

  /**
   * Ends in the Object-component overload, which inflates with no parent and attachToRoot false,
   * so the caller must attach the root view.
   */
  @NonNull
  public static FragmentGenericPageDataSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGenericPageDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericPageDataSettingBinding>inflateInternal(inflater, R.layout.fragment_generic_page_data_setting, root, attachToRoot, component);
  }

  /**
   * Passes root for layout parameters; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGenericPageDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGenericPageDataSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericPageDataSettingBinding>inflateInternal(inflater, R.layout.fragment_generic_page_data_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentGenericPageDataSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGenericPageDataSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGenericPageDataSettingBinding)bind(component, view, R.layout.fragment_generic_page_data_setting);
  }
}
