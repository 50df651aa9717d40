/*
 * Declares the typed fields of fragment_watermark_photo. These are an avatar, image and layout
 * containers, two RecyclerViews, a nested share-layout binding and the text views for nickname,
 * device, distance, time, speed, ascent and calories. The protected constructor takes these in the
 * same order as the fields and assigns each to its namesake, so an implementation must pass the
 * views in exactly that sequence. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls keyed by R.layout.fragment_watermark_photo. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.fragment_watermark_photo.
 */
public abstract class FragmentWatermarkPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final FrameLayout flWatermark;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout llAscent;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llRoute;

  /**
   * rvBg and rvStyle are two separate RecyclerViews, each assigned from its own parameter.
   */
  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * A nested binding for the included share layout rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final CommonShareLayoutBinding shareLayout;

  @NonNull
  public final TextView tvAscent;

  @NonNull
  public final TextView tvAscentUnit;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDeviceModel;

  /**
   * tvDistanceUnit, tvDistanceUnit1 and tvDistanceUnit2 are three separate views, as are the three
   * tvRideDistance fields; only the suffix tells them apart.
   */
  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceUnit1;

  @NonNull
  public final TextView tvDistanceUnit2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRideDistance;

  @NonNull
  public final TextView tvRideDistance1;

  @NonNull
  public final TextView tvRideDistance2;

  @NonNull
  public final TextView tvRidingTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * Twenty-four views follow the base arguments, and many share a type (fourteen TextViews, three
   * LinearLayouts), so a swapped argument still compiles but binds the wrong view.
   */
  protected FragmentWatermarkPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvAvatar,
      FrameLayout flWatermark,
      ImageView ivBackGround,
      ImageView ivRoute,
      LinearLayout llAscent,
      LinearLayout llData,
      LinearLayout llRoute,
      RecyclerView rvBg,
      RecyclerView rvStyle,
      CommonShareLayoutBinding shareLayout,
      TextView tvAscent,
      TextView tvAscentUnit,
      TextView tvCalories,
      TextView tvDeviceModel,
      TextView tvDistanceUnit,
      TextView tvDistanceUnit1,
      TextView tvDistanceUnit2,
      TextView tvNickname,
      TextView tvRideDistance,
      TextView tvRideDistance1,
      TextView tvRideDistance2,
      TextView tvRidingTime,
      TextView tvSpeed,
      TextView tvSpeedUnit) {
    // _localFieldCount sizes the base class's table of observed objects; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.flWatermark = flWatermark;
    this.ivBackGround = ivBackGround;
    this.ivRoute = ivRoute;
    this.llAscent = llAscent;
    this.llData = llData;
    this.llRoute = llRoute;
    this.rvBg = rvBg;
    this.rvStyle = rvStyle;
    this.shareLayout = shareLayout;
    this.tvAscent = tvAscent;
    this.tvAscentUnit = tvAscentUnit;
    this.tvCalories = tvCalories;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceUnit1 = tvDistanceUnit1;
    this.tvDistanceUnit2 = tvDistanceUnit2;
    this.tvNickname = tvNickname;
    this.tvRideDistance = tvRideDistance;
    this.tvRideDistance1 = tvRideDistance1;
    this.tvRideDistance2 = tvRideDistance2;
    this.tvRidingTime = tvRidingTime;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @NonNull
  public static FragmentWatermarkPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatermarkPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the inflated root
    // is added to root.
    return ViewDataBinding.<FragmentWatermarkPhotoBinding>inflateInternal(inflater, R.layout.fragment_watermark_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatermarkPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatermarkPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWatermarkPhotoBinding>inflateInternal(inflater, R.layout.fragment_watermark_photo, null, false, component);
  }

  public static FragmentWatermarkPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatermarkPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_watermark_photo layout for this cast to hold.
    return (FragmentWatermarkPhotoBinding)bind(component, view, R.layout.fragment_watermark_photo);
  }
}
