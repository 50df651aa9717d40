/*
 * Declares the typed view holder for the activity_sports_detail layout. It exposes fourteen views
 * as public final fields, set once in the constructor, and has no included bindings. The inflate
 * and bind overloads fill in DataBindingUtil's default component when none is given and pass the
 * activity_sports_detail resource to ViewDataBinding, which builds the concrete subclass. inflate
 * creates a new tree, either attached to a parent or detached, while bind wraps a tree that
 * already exists. The fields can be read as soon as inflate or bind returns.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySportsDetailBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, not tree order, and the constructor's parameters
   * follow the same order, so a new argument has to go in its matching position.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ifvAvatar;

  @NonNull
  public final ImageView ivActivityStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRightActionButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MediumBoldTextView tvDeviceModel;

  @NonNull
  public final MediumBoldTextView tvNickname;

  /**
   * viewMask is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout has nothing to observe.
   */
  protected ActivitySportsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout flContainer, CircleImageView ifvAvatar,
      ImageView ivActivityStatus, ImageView ivBack, ImageView ivMenu, ImageView ivShare,
      LinearLayout llBack, LinearLayout llRightActionButton, LinearLayout llTitle,
      BottomNavigationView navView, MediumBoldTextView tvDeviceModel, MediumBoldTextView tvNickname,
      View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flContainer = flContainer;
    this.ifvAvatar = ifvAvatar;
    this.ivActivityStatus = ivActivityStatus;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.llBack = llBack;
    this.llRightActionButton = llRightActionButton;
    this.llTitle = llTitle;
    this.navView = navView;
    this.tvDeviceModel = tvDeviceModel;
    this.tvNickname = tvNickname;
    this.viewMask = viewMask;
  }

  @NonNull
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; with false, root only
    // lends its layout parameters.
    return ViewDataBinding.<ActivitySportsDetailBinding>inflateInternal(inflater, R.layout.activity_sports_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached and has no layout parameters
    // from a container.
    return ViewDataBinding.<ActivitySportsDetailBinding>inflateInternal(inflater, R.layout.activity_sports_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_sports_detail; the view passed should be that
   * tree's root.
   */
  public static ActivitySportsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to create for the view.
    return (ActivitySportsDetailBinding)bind(component, view, R.layout.activity_sports_detail);
  }
}
