/*
 * Gives final references to the six id-carrying views of lap_head_layout: a CustomHScrollView, the
 * head RelativeLayout and four unit TextViews for climb, distance, speed and VAM. All of them
 * arrive once through the protected constructor. The inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads with one, which call
 * ViewDataBinding.inflateInternal on R.layout.lap_head_layout. bind wraps a tree that is already
 * inflated.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.CustomHScrollView;

/**
 * Holds typed references to the views of R.layout.lap_head_layout.
 */
public abstract class LapHeadLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the app's CustomHScrollView, so its own methods are available without a cast.
   */
  @NonNull
  public final CustomHScrollView hScrollView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView tvClimbUnit;

  @NonNull
  public final TextView tvDstUnit;

  @NonNull
  public final TextView tvSpdUnit;

  @NonNull
  public final TextView tvVamUnit;

  /**
   * Views come in field-name order. The four unit TextViews share a type, so passing them in a
   * different order compiles but labels the wrong column. _localFieldCount goes to the superclass
   * as the observed-field count.
   */
  protected LapHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHScrollView hScrollView,
      RelativeLayout head,
      TextView tvClimbUnit,
      TextView tvDstUnit,
      TextView tvSpdUnit,
      TextView tvVamUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hScrollView = hScrollView;
    this.head = head;
    this.tvClimbUnit = tvClimbUnit;
    this.tvDstUnit = tvDstUnit;
    this.tvSpdUnit = tvSpdUnit;
    this.tvVamUnit = tvVamUnit;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Common inflation path with the layout id fixed to lap_head_layout.
    return ViewDataBinding.<LapHeadLayoutBinding>inflateInternal(inflater, R.layout.lap_head_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LapHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LapHeadLayoutBinding>inflateInternal(inflater, R.layout.lap_head_layout, null, false, component);
  }

  /**
   * Binds an existing lap_head_layout view tree using the default component.
   */
  public static LapHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LapHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this binding type for the fixed layout id.
    return (LapHeadLayoutBinding)bind(component, view, R.layout.lap_head_layout);
  }
}
