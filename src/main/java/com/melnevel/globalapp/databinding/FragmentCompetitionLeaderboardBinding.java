/*
 * Gives typed, final references to the three views of the competition leaderboard layout: one
 * LinearLayout and two RecyclerViews. Callers get an instance only through the static inflate or
 * bind factories. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_competition_leaderboard, and the
 * concrete subclass supplies the resolved views to the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_competition_leaderboard.
 */
public abstract class FragmentCompetitionLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCompetitionGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCompetitionGroup;

  /**
   * Stores each view once; the fields are final, so a binding never swaps a view after
   * construction. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentCompetitionLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCompetitionGroup, RecyclerView recyclerView, RecyclerView rvCompetitionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCompetitionGroup = llCompetitionGroup;
    this.recyclerView = recyclerView;
    this.rvCompetitionGroup = rvCompetitionGroup;
  }

  @NonNull
  public static FragmentCompetitionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; root and attachToRoot pass unchanged to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompetitionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompetitionLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_competition_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompetitionLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompetitionLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentCompetitionLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_competition_leaderboard, null, false, component);
  }

  public static FragmentCompetitionLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompetitionLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view is expected to be the root of an inflated
    // fragment_competition_leaderboard layout.
    return (FragmentCompetitionLeaderboardBinding)bind(component, view, R.layout.fragment_competition_leaderboard);
  }
}
