/*
 * Gives typed access to five views of R.layout.fragment_check_code and static ways to get a
 * binding for it. Inflate overloads go through ViewDataBinding.inflateInternal to build a new
 * tree. Bind overloads go through the library's bind lookup for an existing tree. The short forms
 * pass DataBindingUtil's default component. The protected constructor stores the views a subclass
 * resolves.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds one final reference per view of fragment_check_code.
 */
public abstract class FragmentCheckCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.melnevel.commonui.IGPTimerButton btnGetVC;

  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final com.melnevel.globalapp.uic.ClearableEditText etVC;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvInputEmailVC;

  /**
   * The five views are stored as passed. The subclass must supply them in this parameter order for
   * the fields to point at the right views.
   */
  protected FragmentCheckCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melnevel.commonui.IGPTimerButton btnGetVC, android.widget.Button btnNext, com.melnevel.globalapp.uic.ClearableEditText etVC, android.widget.TextView tvContent, android.widget.TextView tvInputEmailVC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVC = btnGetVC;
    this.btnNext = btnNext;
    this.etVC = etVC;
    this.tvContent = tvContent;
    this.tvInputEmailVC = tvInputEmailVC;
  }

  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the new tree stays detached from
    // it.
    return ViewDataBinding.<FragmentCheckCodeBinding>inflateInternal(inflater, R.layout.fragment_check_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached tree with no layout params from a container.
    return ViewDataBinding.<FragmentCheckCodeBinding>inflateInternal(inflater, R.layout.fragment_check_code, null, false, component);
  }

  @NonNull
  public static FragmentCheckCodeBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_check_code tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_check_code layout id resolving to this class.
    return (FragmentCheckCodeBinding)bind(component, view, R.layout.fragment_check_code);
  }
}
