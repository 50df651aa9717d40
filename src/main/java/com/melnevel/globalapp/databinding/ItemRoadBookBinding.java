/*
 * Declares the seventeen id'd views of a road-book item as final, non-null fields: five images
 * (one of them an ImageFilterView), four LinearLayouts and eight text views, with distance as a
 * DINMediumTextView. The inflate overloads converge on inflateInternal with
 * R.layout.item_road_book, either with a given parent or with none. The bind overloads cast the
 * binding found for an existing view. The no-component forms supply DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;

/**
 * Binding for R.layout.item_road_book.
 */
public abstract class ItemRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivHot;

  /**
   * ImageFilterView comes from ConstraintLayout's utils package; the subclass casts its slot to
   * this type.
   */
  @NonNull
  public final ImageFilterView ivMap;

  @NonNull
  public final ImageView ivThirdParty;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDescent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentUnit;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDescent;

  @NonNull
  public final TextView tvDescentUnit;

  /**
   * This is the only text field typed as DINMediumTextView; the rest are TextView.
   */
  @NonNull
  public final DINMediumTextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, and each value is stored once. _localFieldCount goes
   * straight to the base class, which receives 0 from the concrete subclass.
   */
  protected ItemRoadBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollectStatus, ImageView ivEnter, ImageView ivHot, ImageFilterView ivMap, ImageView ivThirdParty, LinearLayout llAscent, LinearLayout llCollect, LinearLayout llDescent, LinearLayout llLocation, TextView tvAscent, TextView tvAscentUnit, TextView tvCity, TextView tvDescent, TextView tvDescentUnit, DINMediumTextView tvDistance, TextView tvDistanceUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectStatus = ivCollectStatus;
    this.ivEnter = ivEnter;
    this.ivHot = ivHot;
    this.ivMap = ivMap;
    this.ivThirdParty = ivThirdParty;
    this.llAscent = llAscent;
    this.llCollect = llCollect;
    this.llDescent = llDescent;
    this.llLocation = llLocation;
    this.tvAscent = tvAscent;
    this.tvAscentUnit = tvAscentUnit;
    this.tvCity = tvCity;
    this.tvDescent = tvDescent;
    this.tvDescentUnit = tvDescentUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoadBookBinding>inflateInternal(inflater, R.layout.item_road_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoadBookBinding>inflateInternal(inflater, R.layout.item_road_book, null, false, component);
  }

  public static ItemRoadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes item_road_book's id with the view and casts what the base class returns to this type.
    return (ItemRoadBookBinding)bind(component, view, R.layout.item_road_book);
  }
}
