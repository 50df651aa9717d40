/*
 * Gives typed, final references to the eleven id-carrying views of item_third_party_road_book: a
 * selection icon, three LinearLayout rows and seven TextViews for title, distance, ascent and
 * descent with their units. The references are set once through the protected constructor. The
 * inflate overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one, which call ViewDataBinding.inflateInternal with this layout's id. bind
 * wraps a view tree that is already inflated.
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

/**
 * Binding for R.layout.item_third_party_road_book.
 */
public abstract class ItemThirdPartyRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llDescent;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentUnit;

  @NonNull
  public final TextView tvDescent;

  @NonNull
  public final TextView tvDescentUnit;

  /**
   * Plain TextView here, unlike bindings whose distance field uses a custom text view class.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field-name order. With three LinearLayouts and seven TextViews of the same
   * type, a swapped argument compiles cleanly but points a field at the wrong view.
   * _localFieldCount goes to the superclass as the number of observed fields.
   */
  protected ItemThirdPartyRoadBookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelectStatus, LinearLayout llAscent, LinearLayout llDescent, LinearLayout llSelect, TextView tvAscent, TextView tvAscentUnit, TextView tvDescent, TextView tvDescentUnit, TextView tvDistance, TextView tvDistanceUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectStatus = ivSelectStatus;
    this.llAscent = llAscent;
    this.llDescent = llDescent;
    this.llSelect = llSelect;
    this.tvAscent = tvAscent;
    this.tvAscentUnit = tvAscentUnit;
    this.tvDescent = tvDescent;
    this.tvDescentUnit = tvDescentUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemThirdPartyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThirdPartyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation path, with the layout id fixed to item_third_party_road_book.
    return ViewDataBinding.<ItemThirdPartyRoadBookBinding>inflateInternal(inflater, R.layout.item_third_party_road_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ItemThirdPartyRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThirdPartyRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attach, as in the parentless overload above.
    return ViewDataBinding.<ItemThirdPartyRoadBookBinding>inflateInternal(inflater, R.layout.item_third_party_road_book, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from item_third_party_road_book, using the
   * default component.
   */
  public static ItemThirdPartyRoadBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThirdPartyRoadBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this binding type for the fixed layout id.
    return (ItemThirdPartyRoadBookBinding)bind(component, view, R.layout.item_third_party_road_book);
  }
}
