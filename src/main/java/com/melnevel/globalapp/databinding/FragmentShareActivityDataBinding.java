/*
 * Holds the RecyclerView rvFile and the nested CommonShareLayoutBinding for
 * fragment_share_activity_data, and provides the static inflate and bind overloads that create it.
 * The non-deprecated overloads fetch DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.fragment_share_activity_data to
 * ViewDataBinding.inflateInternal or to bind, so every path resolves the same layout id.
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
 * Holds typed references to the views of R.layout.fragment_share_activity_data.
 */
public abstract class FragmentShareActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFile;

  /**
   * This is a binding of its own, not a View: its views live inside the included
   * common_share_layout, and the subclass ties its rebinds to this one.
   */
  @NonNull
  public final CommonShareLayoutBinding shareLayout;

  protected FragmentShareActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFile, CommonShareLayoutBinding shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFile = rvFile;
    this.shareLayout = shareLayout;
  }

  @NonNull
  public static FragmentShareActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<FragmentShareActivityDataBinding>inflateInternal(inflater, R.layout.fragment_share_activity_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareActivityDataBinding>inflateInternal(inflater, R.layout.fragment_share_activity_data, null, false, component);
  }

  public static FragmentShareActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_share_activity_data tree so the base bind
    // can map it to this layout.
    return (FragmentShareActivityDataBinding)bind(component, view, R.layout.fragment_share_activity_data);
  }
}
