/*
 * Declares typed fields for fragment_share_activity_picture, covering image, text and container
 * views plus the nested CommonShareLayoutBinding, together with static inflate and bind overloads.
 * The fields are final and set only by the protected constructor, which the concrete subclass
 * calls with views it has looked up by id. Inflate and bind pick that subclass through the data
 * binding mapper for R.layout.fragment_share_activity_picture.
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

import com.melnevel.globalapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.fragment_share_activity_picture.
 */
public abstract class FragmentShareActivityPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chartBitmap;

  @NonNull
  public final LinearLayout cnSharedBottom;

  /**
   * This is the only field that is a binding rather than a View; calls on it reach the included
   * layout.
   */
  @NonNull
  public final CommonShareLayoutBinding commonShareLayout;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the matching layout element must be
   * that class.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final ImageView equipmentBitmap;

  @NonNull
  public final FrameLayout flChartBitmap;

  @NonNull
  public final LinearLayout gloSharedBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView mapBitmap;

  @NonNull
  public final ImageView stageDataBitmap;

  @NonNull
  public final ImageView summaryBitmap;

  @NonNull
  public final TextView tvChartData;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStageData;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so the subclass
   * must pass each view in this exact position. Swapping two arguments of the same type would
   * still compile and bind the wrong view.
   */
  protected FragmentShareActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chartBitmap,
      LinearLayout cnSharedBottom,
      CommonShareLayoutBinding commonShareLayout,
      CircleImageView cvAvatar,
      ImageView equipmentBitmap,
      FrameLayout flChartBitmap,
      LinearLayout gloSharedBottom,
      LinearLayout llContent,
      ImageView mapBitmap,
      ImageView stageDataBitmap,
      ImageView summaryBitmap,
      TextView tvChartData,
      TextView tvDeviceModel,
      TextView tvNickname,
      TextView tvStageData) {
    // Registers the root and the field count with the base class before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBitmap = chartBitmap;
    this.cnSharedBottom = cnSharedBottom;
    this.commonShareLayout = commonShareLayout;
    this.cvAvatar = cvAvatar;
    this.equipmentBitmap = equipmentBitmap;
    this.flChartBitmap = flChartBitmap;
    this.gloSharedBottom = gloSharedBottom;
    this.llContent = llContent;
    this.mapBitmap = mapBitmap;
    this.stageDataBitmap = stageDataBitmap;
    this.summaryBitmap = summaryBitmap;
    this.tvChartData = tvChartData;
    this.tvDeviceModel = tvDeviceModel;
    this.tvNickname = tvNickname;
    this.tvStageData = tvStageData;
  }

  @NonNull
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload forwards here with DataBindingUtil's default component.
    return ViewDataBinding.<FragmentShareActivityPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareActivityPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and the caller attaches the view itself.
    return ViewDataBinding.<FragmentShareActivityPictureBinding>inflateInternal(inflater, R.layout.fragment_share_activity_picture, null, false, component);
  }

  public static FragmentShareActivityPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareActivityPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout maps to this binding type.
    return (FragmentShareActivityPictureBinding)bind(component, view, R.layout.fragment_share_activity_picture);
  }
}
