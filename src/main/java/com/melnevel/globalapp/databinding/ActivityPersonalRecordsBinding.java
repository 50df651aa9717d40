/*
 * Gives code typed, final access to the personal records screen's views and offers two ways to get
 * an instance: inflating the layout fresh, optionally under a parent, or binding to a view tree
 * that already exists. Each public entry point without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes
 * R.layout.activity_personal_records to ViewDataBinding. The constructor only stores views that a
 * subclass has already resolved, so this abstract class holds no binding logic of its own.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.activity_personal_records.
 */
public abstract class ActivityPersonalRecordsBinding extends ViewDataBinding {
  /**
   * This field holds the binding of the included title bar layout, not a View, so the bar's own
   * views are reached through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFastestTime;

  @NonNull
  public final RecyclerView rvNumberOfMilesCompleted;

  @NonNull
  public final RecyclerView rvPersonalBest;

  @NonNull
  public final TextView tvFastestTime;

  @NonNull
  public final TextView tvSelectYear;

  /**
   * Subclasses must pass the views in this parameter order. The three RecyclerViews share one
   * type, as do the two TextViews, so a swapped argument compiles but binds the wrong view.
   */
  protected ActivityPersonalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding includeTitleBar,
      LinearLayout llRoot,
      NestedScrollView nestedScrollView,
      RecyclerView rvFastestTime,
      RecyclerView rvNumberOfMilesCompleted,
      RecyclerView rvPersonalBest,
      TextView tvFastestTime,
      TextView tvSelectYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.llRoot = llRoot;
    this.nestedScrollView = nestedScrollView;
    this.rvFastestTime = rvFastestTime;
    this.rvNumberOfMilesCompleted = rvNumberOfMilesCompleted;
    this.rvPersonalBest = rvPersonalBest;
    this.tvFastestTime = tvFastestTime;
    this.tvSelectYear = tvSelectYear;
  }

  @NonNull
  public static ActivityPersonalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so it behaves exactly like the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. Either
    // way, a non-null root supplies the layout params declared in XML.
    return ViewDataBinding.<ActivityPersonalRecordsBinding>inflateInternal(inflater, R.layout.activity_personal_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root's XML layout params are not applied, and the caller
    // adds binding.getRoot() itself.
    return ViewDataBinding.<ActivityPersonalRecordsBinding>inflateInternal(inflater, R.layout.activity_personal_records, null, false, component);
  }

  public static ActivityPersonalRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout instead of inflating a new one. The cast
    // narrows the base return type to this class.
    return (ActivityPersonalRecordsBinding)bind(component, view, R.layout.activity_personal_records);
  }
}
