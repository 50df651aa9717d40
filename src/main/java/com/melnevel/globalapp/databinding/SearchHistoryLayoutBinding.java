/*
 * Exposes the delete-all icon, title row and RecyclerView of search_history_layout. An instance is
 * produced only by the inflate or bind factories, which hand this layout id and a component to the
 * library and cast what it returns. Unlike the other bindings, the root parameters here carry no
 * nullability annotation.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Binding for search_history_layout, the add-friend search history. It holds one non-null reference per view
 * the code uses, and a subclass supplies those views through the constructor.
 */
public abstract class SearchHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteAllHistory;

  @NonNull
  public final LinearLayout llSearchHistoryTitle;

  /**
   * No adapter or layout manager is set in this class; a caller has to attach both before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Only a subclass calls this; it supplies the three views in this order and they never change
   * afterwards.
   */
  protected SearchHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteAllHistory, LinearLayout llSearchHistoryTitle, RecyclerView rvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteAllHistory = ivDeleteAllHistory;
    this.llSearchHistoryTitle = llSearchHistoryTitle;
    this.rvSearchHistory = rvSearchHistory;
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates into root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<SearchHistoryLayoutBinding>inflateInternal(inflater, R.layout.search_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<SearchHistoryLayoutBinding>inflateInternal(inflater, R.layout.search_history_layout, null, false, component);
  }

  public static SearchHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryLayoutBinding bind(@NonNull View view, Object component) {
    // The cast holds only when view was inflated from search_history_layout.
    return (SearchHistoryLayoutBinding)bind(component, view, R.layout.search_history_layout);
  }
}
