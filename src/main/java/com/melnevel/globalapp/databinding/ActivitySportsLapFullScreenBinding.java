/*
 * Declares the typed view holder for the activity_sports_lap_full_screen layout. It holds three
 * views plus headLayout, the nested binding for an included layout, all in public final fields set
 * once by the constructor. The inflate and bind overloads add DataBindingUtil's default component
 * when none is passed and hand the activity_sports_lap_full_screen resource to ViewDataBinding,
 * which returns the concrete subclass for that layout.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivitySportsLapFullScreenBinding extends ViewDataBinding {
  /**
   * headLayout is a binding, not a view; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LapHeadLayoutBinding headLayout;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Nothing in this class sets an adapter or layout manager on rvLap.
   */
  @NonNull
  public final RecyclerView rvLap;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The subclass passes 1 for _localFieldCount, the single observed slot used for headLayout.
   */
  protected ActivitySportsLapFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LapHeadLayoutBinding headLayout, LinearLayout llBack,
      RecyclerView rvLap, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.llBack = llBack;
    this.rvLap = rvLap;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; with false, root is
    // used only for layout parameters.
    return ViewDataBinding.<ActivitySportsLapFullScreenBinding>inflateInternal(inflater, R.layout.activity_sports_lap_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportsLapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<ActivitySportsLapFullScreenBinding>inflateInternal(inflater, R.layout.activity_sports_lap_full_screen, null, false, component);
  }

  public static ActivitySportsLapFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportsLapFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_sports_lap_full_screen tree, and the layout id
    // tells the base class which binding to build.
    return (ActivitySportsLapFullScreenBinding)bind(component, view, R.layout.activity_sports_lap_full_screen);
  }
}
