/*
 * Exposes the views of the fragment_sports_data layout as public final fields, so callers read and
 * write them directly instead of looking them up by id. A concrete subclass passes the views in
 * through the protected constructor, which stores each one once. The static inflate overloads
 * create the layout, and the bind overloads attach to a tree that is already inflated. The
 * overloads without a component supply DataBindingUtil's default component and forward to
 * deprecated overloads that take it as Object.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Abstract because a concrete subclass locates the views and passes them up. Callers get an
 * instance only through inflate or bind, typed as this class.
 */
public abstract class FragmentSportsDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linerAltitudeActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerCadActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerClimpActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerDistanceActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerGradeActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerHrmActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerPowerActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerSpeedActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerTempActivityDetailDataFragment;

  @NonNull
  public final LinearLayout linerTimeActivityDetailDataFragment;

  /**
   * Plain references to LinearLayout containers. Changing the visibility of one of them affects
   * all of its children at once.
   */
  @NonNull
  public final LinearLayout llActivityDescription;

  @NonNull
  public final LinearLayout llPeakPowerState;

  @NonNull
  public final LinearLayout llRidingDynamics;

  @NonNull
  public final LinearLayout llVerticalSpd;

  /**
   * The parameter type requires a RelativeLayout here. Changing this element to another type in
   * the XML also means changing this field and its constructor parameter.
   */
  @NonNull
  public final RelativeLayout rlCenterOffsetOfLeftPedal;

  @NonNull
  public final RelativeLayout rlCenterOffsetOfRightPedal;

  @NonNull
  public final RelativeLayout rlDowngradeAverage;

  @NonNull
  public final RelativeLayout rlDownhillMaximum;

  @NonNull
  public final RelativeLayout rlLeftAndRightBalance;

  @NonNull
  public final RelativeLayout rlPeakPowerPhaseEnd;

  @NonNull
  public final RelativeLayout rlPeakPowerPhaseStart;

  @NonNull
  public final RelativeLayout rlPedalingSmoothness;

  @NonNull
  public final RelativeLayout rlPowerPhaseEnd;

  @NonNull
  public final RelativeLayout rlPowerPhaseStart;

  @NonNull
  public final RelativeLayout rlTorqueBenefits;

  @NonNull
  public final RelativeLayout rlUphillAverage;

  @NonNull
  public final RelativeLayout rlUphillMaximum;

  /**
   * A RecyclerView displays nothing until a caller sets a layout manager and an adapter on it, and
   * this class sets neither.
   */
  @NonNull
  public final RecyclerView rvPeakPowerState;

  /**
   * Typed as NestedScrollView, so callers can use its scroll methods without a cast.
   */
  @NonNull
  public final NestedScrollView svDataRideactivityDetailFragment;

  /**
   * The TextView fields from here on are display slots that callers fill with setText. This class
   * declares no variables that would write to them.
   */
  @NonNull
  public final TextView tvAvgAltitudeActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgCadActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgHrmActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgPowerActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgSpeedActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgTemperatureActivityDetailDataFragment;

  @NonNull
  public final TextView tvAvgVamAscent;

  @NonNull
  public final TextView tvAvgVamDescent;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCenterOffsetOfLeftPedal;

  @NonNull
  public final TextView tvCenterOffsetOfRightPedal;

  @NonNull
  public final TextView tvGradeAvgDownslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvGradeAvgUpslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvGradeMaxDownslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvGradeMaxUpslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvIntensityFactor;

  @NonNull
  public final TextView tvLeftAndRightBalance;

  @NonNull
  public final TextView tvMaxAltitudeActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxCadActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxHrmActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxPowerActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxSpeedActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxTemperatureActivityDetailDataFragment;

  @NonNull
  public final TextView tvMaxVamAscent;

  @NonNull
  public final TextView tvMaxVamDescent;

  @NonNull
  public final TextView tvMinAltitudeActivityDetailDataFragment;

  @NonNull
  public final TextView tvMovingTimeActivityDetailDataFragment;

  @NonNull
  public final TextView tvNegativeDistanceActivityDetailDataFragment;

  @NonNull
  public final TextView tvPeakPowerPhaseEnd;

  @NonNull
  public final TextView tvPeakPowerPhaseStart;

  @NonNull
  public final TextView tvPedalingSmoothness;

  @NonNull
  public final TextView tvPostiveDistanceActivityDetailDataFragment;

  @NonNull
  public final TextView tvPowerPhaseEnd;

  @NonNull
  public final TextView tvPowerPhaseStart;

  @NonNull
  public final TextView tvRideDistanceActivityDetailDataFragment;

  @NonNull
  public final TextView tvRideId;

  @NonNull
  public final TextView tvStandardizedPower;

  @NonNull
  public final TextView tvTorqueBenefits;

  @NonNull
  public final TextView tvTotalDownslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvTotalTimeActivityDetailDataFragment;

  @NonNull
  public final TextView tvTotalUpslopeActivityDetailDataFragment;

  @NonNull
  public final TextView tvTrainingStressScore;

  /**
   * Typed only as View, so whatever element the layout uses here, only View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewStatusBarAndTitleBar;

  /**
   * Arguments are matched only by position. The subclass must pass the views in exactly this
   * order, because many neighbouring parameters share a type and a swap would not be caught.
   */
  protected FragmentSportsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linerAltitudeActivityDetailDataFragment,
      LinearLayout linerCadActivityDetailDataFragment,
      LinearLayout linerClimpActivityDetailDataFragment,
      LinearLayout linerDistanceActivityDetailDataFragment,
      LinearLayout linerGradeActivityDetailDataFragment,
      LinearLayout linerHrmActivityDetailDataFragment,
      LinearLayout linerPowerActivityDetailDataFragment,
      LinearLayout linerSpeedActivityDetailDataFragment,
      LinearLayout linerTempActivityDetailDataFragment,
      LinearLayout linerTimeActivityDetailDataFragment, LinearLayout llActivityDescription,
      LinearLayout llPeakPowerState, LinearLayout llRidingDynamics, LinearLayout llVerticalSpd,
      RelativeLayout rlCenterOffsetOfLeftPedal, RelativeLayout rlCenterOffsetOfRightPedal,
      RelativeLayout rlDowngradeAverage, RelativeLayout rlDownhillMaximum,
      RelativeLayout rlLeftAndRightBalance, RelativeLayout rlPeakPowerPhaseEnd,
      RelativeLayout rlPeakPowerPhaseStart, RelativeLayout rlPedalingSmoothness,
      RelativeLayout rlPowerPhaseEnd, RelativeLayout rlPowerPhaseStart,
      RelativeLayout rlTorqueBenefits, RelativeLayout rlUphillAverage, RelativeLayout rlUphillMaximum,
      RecyclerView rvPeakPowerState, NestedScrollView svDataRideactivityDetailFragment,
      TextView tvAvgAltitudeActivityDetailDataFragment, TextView tvAvgCadActivityDetailDataFragment,
      TextView tvAvgHrmActivityDetailDataFragment, TextView tvAvgPowerActivityDetailDataFragment,
      TextView tvAvgSpeedActivityDetailDataFragment,
      TextView tvAvgTemperatureActivityDetailDataFragment, TextView tvAvgVamAscent,
      TextView tvAvgVamDescent, TextView tvCalories, TextView tvCenterOffsetOfLeftPedal,
      TextView tvCenterOffsetOfRightPedal,
      TextView tvGradeAvgDownslopeActivityDetailDataFragment,
      TextView tvGradeAvgUpslopeActivityDetailDataFragment,
      TextView tvGradeMaxDownslopeActivityDetailDataFragment,
      TextView tvGradeMaxUpslopeActivityDetailDataFragment, TextView tvIntensityFactor,
      TextView tvLeftAndRightBalance, TextView tvMaxAltitudeActivityDetailDataFragment,
      TextView tvMaxCadActivityDetailDataFragment, TextView tvMaxHrmActivityDetailDataFragment,
      TextView tvMaxPowerActivityDetailDataFragment, TextView tvMaxSpeedActivityDetailDataFragment,
      TextView tvMaxTemperatureActivityDetailDataFragment, TextView tvMaxVamAscent,
      TextView tvMaxVamDescent, TextView tvMinAltitudeActivityDetailDataFragment,
      TextView tvMovingTimeActivityDetailDataFragment,
      TextView tvNegativeDistanceActivityDetailDataFragment, TextView tvPeakPowerPhaseEnd,
      TextView tvPeakPowerPhaseStart, TextView tvPedalingSmoothness,
      TextView tvPostiveDistanceActivityDetailDataFragment, TextView tvPowerPhaseEnd,
      TextView tvPowerPhaseStart, TextView tvRideDistanceActivityDetailDataFragment,
      TextView tvRideId, TextView tvStandardizedPower, TextView tvTorqueBenefits,
      TextView tvTotalDownslopeActivityDetailDataFragment, TextView tvTotalTimeActivityDetailDataFragment,
      TextView tvTotalUpslopeActivityDetailDataFragment, TextView tvTrainingStressScore,
      View viewStatusBarAndTitleBar) {
    // _localFieldCount sizes the parent's table of observed fields. The remaining arguments are
    // stored in field order below.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, and leaving one out would fail to compile.
    // Swapping two arguments of the same type would still compile, yet point callers at the wrong
    // view, for example tvAvgVamAscent stored as tvAvgVamDescent.
    this.linerAltitudeActivityDetailDataFragment = linerAltitudeActivityDetailDataFragment;
    this.linerCadActivityDetailDataFragment = linerCadActivityDetailDataFragment;
    this.linerClimpActivityDetailDataFragment = linerClimpActivityDetailDataFragment;
    this.linerDistanceActivityDetailDataFragment = linerDistanceActivityDetailDataFragment;
    this.linerGradeActivityDetailDataFragment = linerGradeActivityDetailDataFragment;
    this.linerHrmActivityDetailDataFragment = linerHrmActivityDetailDataFragment;
    this.linerPowerActivityDetailDataFragment = linerPowerActivityDetailDataFragment;
    this.linerSpeedActivityDetailDataFragment = linerSpeedActivityDetailDataFragment;
    this.linerTempActivityDetailDataFragment = linerTempActivityDetailDataFragment;
    this.linerTimeActivityDetailDataFragment = linerTimeActivityDetailDataFragment;
    this.llActivityDescription = llActivityDescription;
    this.llPeakPowerState = llPeakPowerState;
    this.llRidingDynamics = llRidingDynamics;
    this.llVerticalSpd = llVerticalSpd;
    this.rlCenterOffsetOfLeftPedal = rlCenterOffsetOfLeftPedal;
    this.rlCenterOffsetOfRightPedal = rlCenterOffsetOfRightPedal;
    this.rlDowngradeAverage = rlDowngradeAverage;
    this.rlDownhillMaximum = rlDownhillMaximum;
    this.rlLeftAndRightBalance = rlLeftAndRightBalance;
    this.rlPeakPowerPhaseEnd = rlPeakPowerPhaseEnd;
    this.rlPeakPowerPhaseStart = rlPeakPowerPhaseStart;
    this.rlPedalingSmoothness = rlPedalingSmoothness;
    this.rlPowerPhaseEnd = rlPowerPhaseEnd;
    this.rlPowerPhaseStart = rlPowerPhaseStart;
    this.rlTorqueBenefits = rlTorqueBenefits;
    this.rlUphillAverage = rlUphillAverage;
    this.rlUphillMaximum = rlUphillMaximum;
    this.rvPeakPowerState = rvPeakPowerState;
    this.svDataRideactivityDetailFragment = svDataRideactivityDetailFragment;
    this.tvAvgAltitudeActivityDetailDataFragment = tvAvgAltitudeActivityDetailDataFragment;
    this.tvAvgCadActivityDetailDataFragment = tvAvgCadActivityDetailDataFragment;
    this.tvAvgHrmActivityDetailDataFragment = tvAvgHrmActivityDetailDataFragment;
    this.tvAvgPowerActivityDetailDataFragment = tvAvgPowerActivityDetailDataFragment;
    this.tvAvgSpeedActivityDetailDataFragment = tvAvgSpeedActivityDetailDataFragment;
    this.tvAvgTemperatureActivityDetailDataFragment = tvAvgTemperatureActivityDetailDataFragment;
    this.tvAvgVamAscent = tvAvgVamAscent;
    this.tvAvgVamDescent = tvAvgVamDescent;
    this.tvCalories = tvCalories;
    this.tvCenterOffsetOfLeftPedal = tvCenterOffsetOfLeftPedal;
    this.tvCenterOffsetOfRightPedal = tvCenterOffsetOfRightPedal;
    this.tvGradeAvgDownslopeActivityDetailDataFragment = tvGradeAvgDownslopeActivityDetailDataFragment;
    this.tvGradeAvgUpslopeActivityDetailDataFragment = tvGradeAvgUpslopeActivityDetailDataFragment;
    this.tvGradeMaxDownslopeActivityDetailDataFragment = tvGradeMaxDownslopeActivityDetailDataFragment;
    this.tvGradeMaxUpslopeActivityDetailDataFragment = tvGradeMaxUpslopeActivityDetailDataFragment;
    this.tvIntensityFactor = tvIntensityFactor;
    this.tvLeftAndRightBalance = tvLeftAndRightBalance;
    this.tvMaxAltitudeActivityDetailDataFragment = tvMaxAltitudeActivityDetailDataFragment;
    this.tvMaxCadActivityDetailDataFragment = tvMaxCadActivityDetailDataFragment;
    this.tvMaxHrmActivityDetailDataFragment = tvMaxHrmActivityDetailDataFragment;
    this.tvMaxPowerActivityDetailDataFragment = tvMaxPowerActivityDetailDataFragment;
    this.tvMaxSpeedActivityDetailDataFragment = tvMaxSpeedActivityDetailDataFragment;
    this.tvMaxTemperatureActivityDetailDataFragment = tvMaxTemperatureActivityDetailDataFragment;
    this.tvMaxVamAscent = tvMaxVamAscent;
    this.tvMaxVamDescent = tvMaxVamDescent;
    this.tvMinAltitudeActivityDetailDataFragment = tvMinAltitudeActivityDetailDataFragment;
    this.tvMovingTimeActivityDetailDataFragment = tvMovingTimeActivityDetailDataFragment;
    this.tvNegativeDistanceActivityDetailDataFragment = tvNegativeDistanceActivityDetailDataFragment;
    this.tvPeakPowerPhaseEnd = tvPeakPowerPhaseEnd;
    this.tvPeakPowerPhaseStart = tvPeakPowerPhaseStart;
    this.tvPedalingSmoothness = tvPedalingSmoothness;
    this.tvPostiveDistanceActivityDetailDataFragment = tvPostiveDistanceActivityDetailDataFragment;
    this.tvPowerPhaseEnd = tvPowerPhaseEnd;
    this.tvPowerPhaseStart = tvPowerPhaseStart;
    this.tvRideDistanceActivityDetailDataFragment = tvRideDistanceActivityDetailDataFragment;
    this.tvRideId = tvRideId;
    this.tvStandardizedPower = tvStandardizedPower;
    this.tvTorqueBenefits = tvTorqueBenefits;
    this.tvTotalDownslopeActivityDetailDataFragment = tvTotalDownslopeActivityDetailDataFragment;
    this.tvTotalTimeActivityDetailDataFragment = tvTotalTimeActivityDetailDataFragment;
    this.tvTotalUpslopeActivityDetailDataFragment = tvTotalUpslopeActivityDetailDataFragment;
    this.tvTrainingStressScore = tvTrainingStressScore;
    this.viewStatusBarAndTitleBar = viewStatusBarAndTitleBar;
  }

  @NonNull
  public static FragmentSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root. With attachToRoot false, root only supplies layout params, and the
    // caller adds the returned view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes the fixed layout id to DataBindingUtil, which inflates the layout and
    // returns the binding that matches it.
    return ViewDataBinding.<FragmentSportsDataBinding>inflateInternal(inflater, R.layout.fragment_sports_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the tree is created detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the top element's XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentSportsDataBinding>inflateInternal(inflater, R.layout.fragment_sports_data, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_sports_data by some other means. The view passed in
   * must come from that layout.
   */
  public static FragmentSportsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSportsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is typed to return ViewDataBinding, hence the cast. The
    // layout id selects which binding is created for the view.
    return (FragmentSportsDataBinding)bind(component, view, R.layout.fragment_sports_data);
  }
}
