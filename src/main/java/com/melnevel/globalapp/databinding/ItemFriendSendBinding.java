/*
 * Gives typed access to the views of item_friend_send: a CircleImageView avatar, a FrameLayout, a
 * gender ImageView, a RelativeLayout rlContent and a nickname TextView. Callers get a binding
 * either by inflating the layout with inflate or by wrapping an already inflated view with bind.
 * The non-deprecated overloads only add DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding's helpers with R.layout.item_friend_send.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendSendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNickname;

  /**
   * The views are stored once in final fields, so a subclass must pass them in this order from its
   * own mapped tree.
   */
  protected ItemFriendSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvAvatar, FrameLayout flAvatar, ImageView ivGender, RelativeLayout rlContent,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.flAvatar = flAvatar;
    this.ivGender = ivGender;
    this.rlContent = rlContent;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemFriendSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added to root. With a non-null root and false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemFriendSendBinding>inflateInternal(inflater, R.layout.item_friend_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendSendBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The null parent means the root view is returned detached and without layout parameters.
    return ViewDataBinding.<ItemFriendSendBinding>inflateInternal(inflater, R.layout.item_friend_send, null, false, component);
  }

  public static ItemFriendSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendSendBinding bind(@NonNull View view, Object component) {
    // Resolves the binding registered for this layout on the view and narrows the type.
    return (ItemFriendSendBinding)bind(component, view, R.layout.item_friend_send);
  }
}
