/*
 * Declares typed fields for seven views of fragment_sports_lap, among them the RecyclerView rvLap,
 * along with static inflate and bind overloads. The fields are final and assigned only in the
 * protected constructor, which a concrete subclass calls after looking the views up by id. The
 * inflate variants end in ViewDataBinding.inflateInternal and the bind variants in the base bind,
 * both keyed on R.layout.fragment_sports_lap.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_sports_lap.
 */
public abstract class FragmentSportsLapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llLapTitle;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final RecyclerView rvLap;

  @NonNull
  public final TextView tvDstUnit;

  @NonNull
  public final TextView tvSpdUnit;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewStatusBarAndTitleBar;

  /**
   * Parameters follow the field names alphabetically. The two LinearLayout parameters sit next to
   * each other, as do the two TextView parameters, so swapped arguments would still compile.
   */
  protected FragmentSportsLapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRotate,
      LinearLayout llLapTitle,
      LinearLayout llRotate,
      RecyclerView rvLap,
      TextView tvDstUnit,
      TextView tvSpdUnit,
      View viewStatusBarAndTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotate = ivRotate;
    this.llLapTitle = llLapTitle;
    this.llRotate = llRotate;
    this.rvLap = rvLap;
    this.tvDstUnit = tvDstUnit;
    this.tvSpdUnit = tvSpdUnit;
    this.viewStatusBarAndTitleBar = viewStatusBarAndTitleBar;
  }

  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsLapBinding>inflateInternal(inflater, R.layout.fragment_sports_lap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsLapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the returned root itself, and its
    // layout parameters are not resolved against a container.
    return ViewDataBinding.<FragmentSportsLapBinding>inflateInternal(inflater, R.layout.fragment_sports_lap, null, false, component);
  }

  public static FragmentSportsLapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsLapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSportsLapBinding)bind(component, view, R.layout.fragment_sports_lap);
  }
}
