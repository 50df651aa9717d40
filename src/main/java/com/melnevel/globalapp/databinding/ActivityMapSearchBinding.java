/*
 * Gives the map search screen eleven typed view fields, including a RecyclerView and a Compose
 * host view next to plain widgets. The protected constructor sets each field once. Each static
 * inflate and bind method resolves activity_map_search. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in the
 * same inflateInternal or bind call.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.activity_map_search.
 */
public abstract class ActivityMapSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCurrentPosition;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMapSelect;

  /**
   * Holds the RecyclerView only; it lists nothing until the screen sets an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ComposeView draws nothing until setContent is called on it; the binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView tipComposeView;

  @NonNull
  public final TextView tvDelete;

  /**
   * The parameters match the field list in order, and the subclass passes bindings slots 1 to 11
   * in this same sequence.
   */
  protected ActivityMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, LinearLayout functionLayout, ImageView ivBack, ImageView ivClose, ImageView ivDelete, LinearLayout llCurrentPosition, LinearLayout llDelete, LinearLayout llMapSelect, RecyclerView recyclerView, ComposeView tipComposeView, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.functionLayout = functionLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.llCurrentPosition = llCurrentPosition;
    this.llDelete = llDelete;
    this.llMapSelect = llMapSelect;
    this.recyclerView = recyclerView;
    this.tipComposeView = tipComposeView;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it matches the deprecated overload called without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_map_search and wraps it in the binding class registered for that layout
    // id.
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent, which the caller
    // must then add to a container.
    return ViewDataBinding.<ActivityMapSearchBinding>inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
  }

  public static ActivityMapSearchBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_map_search layout.
    return (ActivityMapSearchBinding)bind(component, view, R.layout.activity_map_search);
  }
}
