/*
 * Exposes nineteen final view references for the my-activity layout: a CircleImageView, five
 * LinearLayouts, two RelativeLayouts, a ComposeView, two RecyclerViews and eight TextViews.
 * Instances come from the static factories. Each inflate or bind overload without a component
 * reads DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind against R.layout.fragment_my_activity. Subclasses
 * resolve the views and hand them to the protected constructor in its parameter order.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.fragment_my_activity.
 */
public abstract class FragmentMyActivityBinding extends ViewDataBinding {
  /**
   * The subclass casts the resolved view to CircleImageView, so the layout must declare that class
   * for this slot or construction fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llNoRideRecord;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llSummary;

  /**
   * A ComposeView hosts Jetpack Compose content inside this View-based layout.
   */
  @NonNull
  public final ComposeView networkStatusView;

  @NonNull
  public final RelativeLayout rlMonths;

  @NonNull
  public final RelativeLayout rlPersonalRecord;

  @NonNull
  public final RecyclerView rvActivityList;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgSpeedUnit;

  @NonNull
  public final TextView tvGrandTotalMileage;

  @NonNull
  public final TextView tvGrandTotalMileageUnit;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTotalFrequency;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeUnit;

  /**
   * Parameters are assigned one-to-one and in order, so a subclass must pass views in exactly this
   * sequence. Two arguments of the same type, such as any pair of TextViews, swap without error if
   * reordered.
   */
  protected FragmentMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvAvatar,
      LinearLayout llCalendar,
      LinearLayout llNoRideRecord,
      LinearLayout llShare,
      LinearLayout llStatistics,
      LinearLayout llSummary,
      ComposeView networkStatusView,
      RelativeLayout rlMonths,
      RelativeLayout rlPersonalRecord,
      RecyclerView rvActivityList,
      RecyclerView rvMonths,
      TextView tvAvgSpeed,
      TextView tvAvgSpeedUnit,
      TextView tvGrandTotalMileage,
      TextView tvGrandTotalMileageUnit,
      TextView tvNickName,
      TextView tvTotalFrequency,
      TextView tvTotalTime,
      TextView tvTotalTimeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.llCalendar = llCalendar;
    this.llNoRideRecord = llNoRideRecord;
    this.llShare = llShare;
    this.llStatistics = llStatistics;
    this.llSummary = llSummary;
    this.networkStatusView = networkStatusView;
    this.rlMonths = rlMonths;
    this.rlPersonalRecord = rlPersonalRecord;
    this.rvActivityList = rvActivityList;
    this.rvMonths = rvMonths;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedUnit = tvAvgSpeedUnit;
    this.tvGrandTotalMileage = tvGrandTotalMileage;
    this.tvGrandTotalMileageUnit = tvGrandTotalMileageUnit;
    this.tvNickName = tvNickName;
    this.tvTotalFrequency = tvTotalFrequency;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeUnit = tvTotalTimeUnit;
  }

  /**
   * root may be null; root and attachToRoot go unchanged to the overload below.
   */
  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyActivityBinding>inflateInternal(inflater, R.layout.fragment_my_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentMyActivityBinding>inflateInternal(inflater, R.layout.fragment_my_activity, null, false, component);
  }

  public static FragmentMyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_my_activity layout.
    return (FragmentMyActivityBinding)bind(component, view, R.layout.fragment_my_activity);
  }
}
