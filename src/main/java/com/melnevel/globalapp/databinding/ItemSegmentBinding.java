/*
 * Gives typed access to the views of the item_segment layout through one final field per view with
 * an id, plus static factories that return such an object. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with R.layout.item_segment. bind does the same for a view tree
 * that is already inflated. The fields are filled once, through the protected constructor, and
 * cannot be reassigned afterwards.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;

/**
 * Binding for R.layout.item_segment.
 */
public abstract class ItemSegmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llSlope;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentUnit;

  /**
   * Typed as DINMediumTextView rather than TextView, so the view the constructor receives for this
   * slot must be of that class.
   */
  @NonNull
  public final DINMediumTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field-name order, not layout order. Three LinearLayouts and five TextViews
   * share types, so swapping two of them still compiles but wires the wrong view. _localFieldCount
   * is handed to the superclass as the number of observed fields.
   */
  protected ItemSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollectStatus, LinearLayout llAscent, LinearLayout llCollect, LinearLayout llSlope, TextView tvAscent, TextView tvAscentUnit, DINMediumTextView tvDistance, TextView tvDistanceUnit, TextView tvSlope, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectStatus = ivCollectStatus;
    this.llAscent = llAscent;
    this.llCollect = llCollect;
    this.llSlope = llSlope;
    this.tvAscent = tvAscent;
    this.tvAscentUnit = tvAscentUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSlope = tvSlope;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only lends its layout
   * params and the new view is not added to it.
   */
  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Single inflation path for the overloads above. The layout id is fixed here, so every factory
   * produces an item_segment tree.
   */
  @Deprecated
  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSegmentBinding>inflateInternal(inflater, R.layout.item_segment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, matching the parentless overload above.
    return ViewDataBinding.<ItemSegmentBinding>inflateInternal(inflater, R.layout.item_segment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_segment, using the default component, instead of
   * inflating a new one.
   */
  public static ItemSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this binding type for the fixed item_segment layout id.
    return (ItemSegmentBinding)bind(component, view, R.layout.item_segment);
  }
}
