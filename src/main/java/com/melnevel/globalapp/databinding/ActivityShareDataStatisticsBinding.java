/*
 * Gives typed access to the shared data statistics layout: a card, an avatar, three bold text
 * views, an image view for the statistics picture, and two includes, a title bar and a share
 * panel. These are final fields, set once when the subclass constructor runs. A caller either
 * inflates a new tree with an inflate overload or wraps an existing view with bind. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_share_data_statistics.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityShareDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView cvAvatar;

  /**
   * Holds the included title bar's binding, not a View; the title bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  /**
   * Holds the included share panel's binding; the subclass places it in slot 3 and observes it as
   * local field 0.
   */
  @NonNull
  public final CommonShareLayoutBinding includeShare;

  /**
   * An ImageView, so callers set the picture themselves; the layout binds nothing into it.
   */
  @NonNull
  public final ImageView statisticsBitmap;

  @NonNull
  public final MediumBoldTextView tvNickName;

  @NonNull
  public final MediumBoldTextView tvSharedAppName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * _localFieldCount is 2 in the subclass, one observable slot for each include.
   */
  protected ActivityShareDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CircleImageView cvAvatar,
      CommonTitleBarBinding include, CommonShareLayoutBinding includeShare,
      ImageView statisticsBitmap, MediumBoldTextView tvNickName, MediumBoldTextView tvSharedAppName,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cvAvatar = cvAvatar;
    this.include = include;
    this.includeShare = includeShare;
    this.statisticsBitmap = statisticsBitmap;
    this.tvNickName = tvNickName;
    this.tvSharedAppName = tvSharedAppName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<ActivityShareDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_share_data_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root has no container layout parameters until a caller adds
    // it.
    return ViewDataBinding.<ActivityShareDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_share_data_statistics, null, false, component);
  }

  public static ActivityShareDataStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_data_statistics.
    return (ActivityShareDataStatisticsBinding)bind(component, view, R.layout.activity_share_data_statistics);
  }
}
