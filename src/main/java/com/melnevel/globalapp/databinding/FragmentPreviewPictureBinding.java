/*
 * Gives typed access to the single PhotoView of fragment_preview_picture through a final field set
 * once by a subclass constructor. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_preview_picture.
 */
public abstract class FragmentPreviewPictureBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * The subclass passes the PhotoView it found in the tree; the field is final and stays set to
   * that view for the binding's life.
   */
  protected FragmentPreviewPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with true the tree is added to root, and
    // with false root only supplies layout params.
    return ViewDataBinding.<FragmentPreviewPictureBinding>inflateInternal(inflater, R.layout.fragment_preview_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so a caller needs only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the returned tree is detached and has no parent layout params.
    return ViewDataBinding.<FragmentPreviewPictureBinding>inflateInternal(inflater, R.layout.fragment_preview_picture, null, false, component);
  }

  public static FragmentPreviewPictureBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_preview_picture for the cast in the
    // two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (FragmentPreviewPictureBinding)bind(component, view, R.layout.fragment_preview_picture);
  }
}
