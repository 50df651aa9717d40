/*
 * Gives typed access to the views of the activity_my_activities layout: a nested title-bar binding
 * and a RecyclerView. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind, so the concrete subclass
 * for the layout is what callers get back. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_my_activities.
 */
public abstract class ActivityMyActivitiesBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included common_title_bar layout, not a plain View.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields the subclass
   * tracks, passed straight to ViewDataBinding.
   */
  protected ActivityMyActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever default the app registered with DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyActivitiesBinding>inflateInternal(inflater, R.layout.activity_my_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityMyActivitiesBinding>inflateInternal(inflater, R.layout.activity_my_activities, null, false, component);
  }

  public static ActivityMyActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_my_activities layout; the result
    // is cast to this type.
    return (ActivityMyActivitiesBinding)bind(component, view, R.layout.activity_my_activities);
  }
}
