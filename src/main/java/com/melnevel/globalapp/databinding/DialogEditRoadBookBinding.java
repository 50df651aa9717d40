/*
 * Declares typed, final references to the views of the dialog_edit_road_book layout, plus static
 * factories that create or attach a binding for it. Callers can inflate the layout through one of
 * the inflate overloads, which go through ViewDataBinding.inflateInternal with the layout id.
 * Alternatively, they can call bind on a view that was already inflated from that layout. The
 * constructor sets the fields once, when DialogEditRoadBookBindingImpl calls it after resolving
 * each view, so the fields are ready as soon as a factory returns.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.dialog_edit_road_book.
 */
public abstract class DialogEditRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView illegalTipText;

  @NonNull
  public final ImageView ivMountainBikingSelectStatus;

  @NonNull
  public final ImageView ivOpenSelectStatus;

  @NonNull
  public final ImageView ivOpenToFriendsSelectStatus;

  @NonNull
  public final ImageView ivPrivateSelectStatus;

  @NonNull
  public final ImageView ivRoadRidingSelectStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMountainBikingSelectStatus;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOpenSelectStatus;

  @NonNull
  public final TextView tvOpenToFriendsSelectStatus;

  @NonNull
  public final TextView tvPrivateSelectStatus;

  @NonNull
  public final TextView tvRoadRidingSelectStatus;

  /**
   * Only assigns the views it is given and never looks them up, so the caller must pass them
   * already resolved and in this parameter order. _localFieldCount sizes the base class's table of
   * observed fields; DialogEditRoadBookBindingImpl passes 0.
   */
  protected DialogEditRoadBookBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout editLayout, EditText etDesc, EditText etTitle, TextView illegalTipText, ImageView ivMountainBikingSelectStatus, ImageView ivOpenSelectStatus, ImageView ivOpenToFriendsSelectStatus, ImageView ivPrivateSelectStatus, ImageView ivRoadRidingSelectStatus, TextView tvCancel, TextView tvMountainBikingSelectStatus, TextView tvOk, TextView tvOpenSelectStatus, TextView tvOpenToFriendsSelectStatus, TextView tvPrivateSelectStatus, TextView tvRoadRidingSelectStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.illegalTipText = illegalTipText;
    this.ivMountainBikingSelectStatus = ivMountainBikingSelectStatus;
    this.ivOpenSelectStatus = ivOpenSelectStatus;
    this.ivOpenToFriendsSelectStatus = ivOpenToFriendsSelectStatus;
    this.ivPrivateSelectStatus = ivPrivateSelectStatus;
    this.ivRoadRidingSelectStatus = ivRoadRidingSelectStatus;
    this.tvCancel = tvCancel;
    this.tvMountainBikingSelectStatus = tvMountainBikingSelectStatus;
    this.tvOk = tvOk;
    this.tvOpenSelectStatus = tvOpenSelectStatus;
    this.tvOpenToFriendsSelectStatus = tvOpenToFriendsSelectStatus;
    this.tvPrivateSelectStatus = tvPrivateSelectStatus;
    this.tvRoadRidingSelectStatus = tvRoadRidingSelectStatus;
  }

  /**
   * Passes the process-wide default DataBindingComponent from DataBindingUtil, which stays null
   * unless the app installs one with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static DialogEditRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the inflated view is added to root.
   */
  @Deprecated
  @NonNull
  public static DialogEditRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditRoadBookBinding>inflateInternal(inflater, R.layout.dialog_edit_road_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a parent until it is added somewhere.
   */
  @NonNull
  public static DialogEditRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as Object. The non-deprecated ones call into them
   * with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogEditRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditRoadBookBinding>inflateInternal(inflater, R.layout.dialog_edit_road_book, null, false, component);
  }

  /**
   * For a view already inflated from dialog_edit_road_book. No new view tree is created.
   */
  public static DialogEditRoadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditRoadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id, and the cast narrows that
    // general result to this type. The cast assumes the view tree came from this layout.
    return (DialogEditRoadBookBinding)bind(component, view, R.layout.dialog_edit_road_book);
  }
}
