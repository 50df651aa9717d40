/*
 * Declares the typed handle for the language pack configuration screen: two included sub-layouts
 * exposed as their own bindings, plus a RecyclerView. The static inflate and bind helpers all go
 * through the binding library with this screen's layout resource. The helpers without a component
 * argument take DataBindingUtil's default component and call the overloads that take one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class FragmentDeviceLanguagePackConfigBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

  @NonNull
  public final CommonNextStepLayoutBinding include2;

  @NonNull
  public final RecyclerView rvLanguagePack;

  /**
   * Stores the child bindings and list view handed in by the concrete subclass after it has mapped
   * the layout; the fields are final, so only this constructor sets them.
   */
  protected FragmentDeviceLanguagePackConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarInUserConfigBinding include1,
      CommonNextStepLayoutBinding include2, RecyclerView rvLanguagePack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include1 = include1;
    this.include2 = include2;
    this.rvLanguagePack = rvLanguagePack;
  }

  @NonNull
  public static FragmentDeviceLanguagePackConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root, and
    // when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceLanguagePackConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceLanguagePackConfigBinding>inflateInternal(inflater, R.layout.fragment_device_language_pack_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceLanguagePackConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceLanguagePackConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // params from a container.
    return ViewDataBinding.<FragmentDeviceLanguagePackConfigBinding>inflateInternal(inflater, R.layout.fragment_device_language_pack_config, null, false, component);
  }

  public static FragmentDeviceLanguagePackConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDeviceLanguagePackConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view inflated elsewhere; the cast holds only if that view came from
    // fragment_device_language_pack_config.
    return (FragmentDeviceLanguagePackConfigBinding)bind(component, view, R.layout.fragment_device_language_pack_config);
  }
}
