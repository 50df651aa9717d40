/*
 * Gives typed access to the ten id'd views of a ride-segment row: a rank ImageView, title,
 * distance, ascent and slope TextViews, unit TextViews, two LinearLayouts and a divider. All
 * inflate overloads reach inflateInternal with R.layout.item_ride_segment, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil's default component. The protected constructor stores each view once in a final
 * field.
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
 * Holds typed references to the views of R.layout.item_ride_segment.
 */
public abstract class ItemRideSegmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llSlope;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentUnit;

  /**
   * Declared as DINMediumTextView, so the subclass must cast its slot to that type. A layout
   * change to another view type would make that cast fail.
   */
  @NonNull
  public final DINMediumTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSlope;

  @NonNull
  public final TextView tvTitle;

  protected ItemRideSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView ivRank,
      LinearLayout llAscent,
      LinearLayout llSlope,
      TextView tvAscent,
      TextView tvAscentUnit,
      DINMediumTextView tvDistance,
      TextView tvDistanceUnit,
      TextView tvSlope,
      TextView tvTitle) {
    // The base class takes the observable-field count; 0 comes from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivRank = ivRank;
    this.llAscent = llAscent;
    this.llSlope = llSlope;
    this.tvAscent = tvAscent;
    this.tvAscentUnit = tvAscentUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSlope = tvSlope;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRideSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated form lets callers pass their own component; the non-deprecated overloads
    // route here or to the parentless overload.
    return ViewDataBinding.<ItemRideSegmentBinding>inflateInternal(inflater, R.layout.item_ride_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRideSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return ViewDataBinding.<ItemRideSegmentBinding>inflateInternal(inflater, R.layout.item_ride_segment, null, false, component);
  }

  public static ItemRideSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRideSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRideSegmentBinding)bind(component, view, R.layout.item_ride_segment);
  }
}
