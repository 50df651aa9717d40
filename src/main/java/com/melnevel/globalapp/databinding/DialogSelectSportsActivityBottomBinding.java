/*
 * Gives typed, non-null access to the three views of dialog_select_sports_activity_bottom that
 * have ids: a cancel button, a confirm button and a RecyclerView. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * R.layout.dialog_select_sports_activity_bottom. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views that a
 * concrete subclass has looked up.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_select_sports_activity_bottom.
 */
public abstract class DialogSelectSportsActivityBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvActivities;

  /**
   * Views are stored in parameter order: btnCancel, btnConfirm, rvActivities. A subclass must
   * follow this order whatever slot each view had in its lookup.
   */
  protected DialogSelectSportsActivityBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnConfirm,
      RecyclerView rvActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvActivities = rvActivities;
  }

  /**
   * The view is added to root only when attachToRoot is true. Otherwise root supplies layout
   * params only.
   */
  @NonNull
  public static DialogSelectSportsActivityBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSportsActivityBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSportsActivityBottomBinding>inflateInternal(inflater, R.layout.dialog_select_sports_activity_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectSportsActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is used as the DataBindingComponent for the new binding. The layout is inflated
   * without a parent.
   */
  @NonNull
  @Deprecated
  public static DialogSelectSportsActivityBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSportsActivityBottomBinding>inflateInternal(inflater, R.layout.dialog_select_sports_activity_bottom, null, false, component);
  }

  /**
   * Use when the layout's root view already exists, for example after it was inflated elsewhere.
   */
  public static DialogSelectSportsActivityBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSportsActivityBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectSportsActivityBottomBinding)bind(component, view, R.layout.dialog_select_sports_activity_bottom);
  }
}
