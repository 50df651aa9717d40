/*
 * Wraps the complete-user-info layout, whose only exposed view is the root FrameLayout container.
 * Four inflate overloads and two bind overloads end in either inflateInternal or bind with
 * R.layout.activity_complete_user_info. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated. The
 * concrete subclass resolves the root and passes it to the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_complete_user_info.
 */
public abstract class ActivityCompleteUserInfoBinding extends ViewDataBinding {
  /**
   * Non-null and final: assigned once in the constructor from the mapped root.
   */
  @NonNull
  public final FrameLayout container;

  protected ActivityCompleteUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated root is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteUserInfoBinding>inflateInternal(inflater, R.layout.activity_complete_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityCompleteUserInfoBinding>inflateInternal(inflater, R.layout.activity_complete_user_info, null, false, component);
  }

  public static ActivityCompleteUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root of this layout; the cast follows from the layout id.
    return (ActivityCompleteUserInfoBinding)bind(component, view, R.layout.activity_complete_user_info);
  }
}
