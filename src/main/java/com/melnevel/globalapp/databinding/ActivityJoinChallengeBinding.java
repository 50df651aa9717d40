/*
 * Exposes the views of the activity_join_challenge layout: an included title bar binding, a
 * RecyclerView and a TextView. Static inflate and bind methods create or look up the binding. They
 * end in ViewDataBinding with R.layout.activity_join_challenge, and the overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class ActivityJoinChallengeBinding extends ViewDataBinding {
  /**
   * A child binding, not a view, so the title bar's own views are reached through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJoin;

  /**
   * A subclass passes the include, the list and the text view in this fixed order, and each field
   * is assigned once.
   */
  protected ActivityJoinChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding include, RecyclerView recyclerView, TextView tvJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvJoin = tvJoin;
  }

  @NonNull
  public static ActivityJoinChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinChallengeBinding>inflateInternal(inflater, R.layout.activity_join_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityJoinChallengeBinding>inflateInternal(inflater, R.layout.activity_join_challenge, null, false, component);
  }

  public static ActivityJoinChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_join_challenge layout, since that layout id
    // drives the lookup.
    return (ActivityJoinChallengeBinding)bind(component, view, R.layout.activity_join_challenge);
  }
}
