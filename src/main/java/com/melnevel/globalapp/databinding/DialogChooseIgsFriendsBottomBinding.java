/*
 * Gives callers typed handles to the five views of the friend chooser bottom dialog: the add
 * button, the text entry, the list and two containers. Instances are produced by the static
 * inflate and bind methods, which delegate to the data binding library using
 * R.layout.dialog_choose_igs_friends_bottom. The concrete subclass the library returns passes the
 * views into these fields. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.melnevel.globalapp.uic.ClearableEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_choose_igs_friends_bottom.
 */
public abstract class DialogChooseIgsFriendsBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFriends;

  /**
   * Typed as ClearableEditText, so the subclass's cast fails if the layout uses a different view
   * class for this id.
   */
  @NonNull
  public final ClearableEditText etContent;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llChooseFriends;

  /**
   * llAbnormal and llChooseFriends are both LinearLayouts, so their argument order alone decides
   * which field gets which view.
   */
  protected DialogChooseIgsFriendsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddFriends, ClearableEditText etContent, RecyclerView friendsList, LinearLayout llAbnormal, LinearLayout llChooseFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriends = btnAddFriends;
    this.etContent = etContent;
    this.friendsList = friendsList;
    this.llAbnormal = llAbnormal;
    this.llChooseFriends = llChooseFriends;
  }

  @NonNull
  public static DialogChooseIgsFriendsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root for layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseIgsFriendsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseIgsFriendsBottomBinding>inflateInternal(inflater, R.layout.dialog_choose_igs_friends_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseIgsFriendsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseIgsFriendsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes wait until the view joins a container.
    return ViewDataBinding.<DialogChooseIgsFriendsBottomBinding>inflateInternal(inflater, R.layout.dialog_choose_igs_friends_bottom, null, false, component);
  }

  public static DialogChooseIgsFriendsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseIgsFriendsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated dialog_choose_igs_friends_bottom, so that the
    // cast matches the library's result.
    return (DialogChooseIgsFriendsBottomBinding)bind(component, view, R.layout.dialog_choose_igs_friends_bottom);
  }
}
