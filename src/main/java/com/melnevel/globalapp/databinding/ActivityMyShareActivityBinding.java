/*
 * Gives typed access to the views of activity_my_share_activity: a card, an avatar, name and
 * mileage texts, an image, two bottom LinearLayouts and two nested bindings for included layouts.
 * The constructor only stores what a subclass passes in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the concrete subclass for the layout comes back. The overloads without
 * a component argument add DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.activity_my_share_activity.
 */
public abstract class ActivityMyShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cnSharedBottom;

  /**
   * A circular ImageView from the de.hdodenhof.circleimageview library rather than a platform
   * view.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final LinearLayout globalSharedBottom;

  /**
   * This is the binding object of the included common_title_bar layout, not a View.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * This is the binding object of the included common_share_layout layout; like include, it is not
   * a View.
   */
  @NonNull
  public final CommonShareLayoutBinding includeShare;

  @NonNull
  public final ImageView summaryBitmap;

  @NonNull
  public final TextView tvGrandTotalMileage;

  @NonNull
  public final TextView tvGrandTotalMileageUnit;

  /**
   * Typed as the project's MediumBoldTextView, so no cast from TextView is needed.
   */
  @NonNull
  public final MediumBoldTextView tvNickName;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass picks each one
   * from its mapped slot.
   */
  protected ActivityMyShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      LinearLayout cnSharedBottom,
      CircleImageView cvAvatar,
      LinearLayout globalSharedBottom,
      CommonTitleBarBinding include,
      CommonShareLayoutBinding includeShare,
      ImageView summaryBitmap,
      TextView tvGrandTotalMileage,
      TextView tvGrandTotalMileageUnit,
      MediumBoldTextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cnSharedBottom = cnSharedBottom;
    this.cvAvatar = cvAvatar;
    this.globalSharedBottom = globalSharedBottom;
    this.include = include;
    this.includeShare = includeShare;
    this.summaryBitmap = summaryBitmap;
    this.tvGrandTotalMileage = tvGrandTotalMileage;
    this.tvGrandTotalMileageUnit = tvGrandTotalMileageUnit;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static ActivityMyShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is the default registered with DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMyShareActivityBinding>inflateInternal(inflater, R.layout.activity_my_share_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityMyShareActivityBinding>inflateInternal(inflater, R.layout.activity_my_share_activity, null, false, component);
  }

  public static ActivityMyShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_my_share_activity layout; the
    // result is cast to this type.
    return (ActivityMyShareActivityBinding)bind(component, view, R.layout.activity_my_share_activity);
  }
}
