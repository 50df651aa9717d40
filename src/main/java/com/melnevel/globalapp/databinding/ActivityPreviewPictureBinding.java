/*
 * Gives typed, final access to the picture preview screen's back container, title and ViewPager2,
 * and provides the ways to obtain a binding for activity_preview_picture. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to deprecated twins, which call
 * ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_preview_picture.
 */
public abstract class ActivityPreviewPictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Pages come from an adapter the caller sets, and the binding assigns none.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Subclasses pass the views in this order. Each has a distinct type, so an argument in the wrong
   * position is caught by the compiler or by a failing cast.
   */
  protected ActivityPreviewPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack,
      TextView tvTitle,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. A non-null root also supplies the XML
    // layout params.
    return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the caller attaches
    // getRoot().
    return ViewDataBinding.<ActivityPreviewPictureBinding>inflateInternal(inflater, R.layout.activity_preview_picture, null, false, component);
  }

  public static ActivityPreviewPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout, and the cast narrows the return type.
    return (ActivityPreviewPictureBinding)bind(component, view, R.layout.activity_preview_picture);
  }
}
