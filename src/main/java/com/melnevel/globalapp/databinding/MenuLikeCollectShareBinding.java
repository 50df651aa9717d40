/*
 * Gives typed, final access to the two image views and three row layouts of
 * menu_like_collect_share. Callers get an instance by inflating the layout through an inflate
 * overload or by attaching to an existing view with bind. Each path ends in the library's
 * inflateInternal or bind with this layout id, which builds the concrete subclass.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.menu_like_collect_share.
 */
public abstract class MenuLikeCollectShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Only a subclass calls this, passing views it has already resolved from the layout. Each field
   * is assigned once here and never changes after that.
   */
  protected MenuLikeCollectShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, ImageView ivLike, LinearLayout llCollect, LinearLayout llLike, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llCollect = llCollect;
    this.llLike = llLike;
    this.llShare = llShare;
  }

  @NonNull
  public static MenuLikeCollectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuLikeCollectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuLikeCollectShareBinding>inflateInternal(inflater, R.layout.menu_like_collect_share, root, attachToRoot, component);
  }

  @NonNull
  public static MenuLikeCollectShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false. The caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuLikeCollectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuLikeCollectShareBinding>inflateInternal(inflater, R.layout.menu_like_collect_share, null, false, component);
  }

  public static MenuLikeCollectShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuLikeCollectShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from menu_like_collect_share. The layout id tells the
    // library which binding to build.
    return (MenuLikeCollectShareBinding)bind(component, view, R.layout.menu_like_collect_share);
  }
}
