/*
 * Gives typed, non-null access to the competition details screen: the title bar include, an
 * empty-state ComposeView, images, two linear containers, a sliding tab strip with its ViewPager,
 * and text views for status, names, counts, time and mileage. A subclass resolves these views and
 * passes them through the protected constructor. The arguments are positional, so two TextViews
 * passed in swapped order would be assigned to each other's fields without any type error. Static
 * inflate overloads create the layout from R.layout.activity_competition_details, and bind
 * overloads wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_competition_details.
 */
public abstract class ActivityCompetitionDetailsBinding extends ViewDataBinding {
  /**
   * A nested binding for the included common_title_bar layout rather than a View. Its views are
   * reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * Typed as ComposeView, so its content is supplied by Compose code rather than by child views.
   */
  @NonNull
  public final ComposeView flNoData;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTopUser;

  /**
   * Tab strip from the com.flyco SlidingTabLayout library, held separately from the ViewPager
   * below. This binding does not link the two.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvIsFollow;

  @NonNull
  public final TextView tvJoinTheChallenge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfParticipants;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCompetitionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, ComposeView flNoData, ImageView ivActivityImg, ImageView ivAvatar, LinearLayout llContent, LinearLayout llTopUser, SlidingTabLayout tabLayout, TextView tvActivityStatus, TextView tvInviteFriends, TextView tvIsFollow, TextView tvJoinTheChallenge, TextView tvName, TextView tvNumberOfParticipants, TextView tvTimeRemaining, TextView tvTotalMileage, ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.flNoData = flNoData;
    this.ivActivityImg = ivActivityImg;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.llTopUser = llTopUser;
    this.tabLayout = tabLayout;
    this.tvActivityStatus = tvActivityStatus;
    this.tvInviteFriends = tvInviteFriends;
    this.tvIsFollow = tvIsFollow;
    this.tvJoinTheChallenge = tvJoinTheChallenge;
    this.tvName = tvName;
    this.tvNumberOfParticipants = tvNumberOfParticipants;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvTotalMileage = tvTotalMileage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for its root, attaching the root to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityCompetitionDetailsBinding>inflateInternal(inflater, R.layout.activity_competition_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityCompetitionDetailsBinding>inflateInternal(inflater, R.layout.activity_competition_details, null, false, component);
  }

  public static ActivityCompetitionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompetitionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (ActivityCompetitionDetailsBinding)bind(component, view, R.layout.activity_competition_details);
  }
}
