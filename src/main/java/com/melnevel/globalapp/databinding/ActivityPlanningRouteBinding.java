/*
 * Gives typed, final access to the route planning screen's views, including three ComposeView
 * hosts, a CoordinatorLayout and a RecyclerView, together with the factory methods that create the
 * binding. Calls without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those overloads hand R.layout.activity_planning_route to
 * ViewDataBinding, which either inflates the tree or wraps an existing one. The abstract class
 * stores whatever a subclass passes in and does no binding work itself.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.activity_planning_route.
 */
public abstract class ActivityPlanningRouteBinding extends ViewDataBinding {
  /**
   * Compose content for the three ComposeView hosts is supplied through setContent, and the
   * binding itself sets none.
   */
  @NonNull
  public final ComposeView composeMapActionMenuView;

  @NonNull
  public final ComposeView composeMapView;

  @NonNull
  public final ComposeView composeViewInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llAddWaypoint;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final TextView tvPrompt;

  /**
   * This view is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBlackTopBar;

  /**
   * Parameter order is the contract with subclasses. Four LinearLayouts and three ComposeViews
   * share types, so a swapped pair would compile and then wire, for example, saveButton to the
   * search layout.
   */
  protected ActivityPlanningRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeMapActionMenuView, ComposeView composeMapView, ComposeView composeViewInfo, CoordinatorLayout coordinatorLayout, ImageView ivBack, LinearLayout layoutSearch, LinearLayout llAddWaypoint, LinearLayout llBottomSheet, RecyclerView recyclerView, LinearLayout saveButton, TextView tvPrompt, View viewBlackTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeMapActionMenuView = composeMapActionMenuView;
    this.composeMapView = composeMapView;
    this.composeViewInfo = composeViewInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.layoutSearch = layoutSearch;
    this.llAddWaypoint = llAddWaypoint;
    this.llBottomSheet = llBottomSheet;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.tvPrompt = tvPrompt;
    this.viewBlackTopBar = viewBlackTopBar;
  }

  @NonNull
  public static ActivityPlanningRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves exactly like the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanningRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. Either way, a non-null root supplies
    // the layout params declared in XML.
    return ViewDataBinding.<ActivityPlanningRouteBinding>inflateInternal(inflater, R.layout.activity_planning_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanningRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanningRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add binding.getRoot() itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityPlanningRouteBinding>inflateInternal(inflater, R.layout.activity_planning_route, null, false, component);
  }

  public static ActivityPlanningRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanningRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout. The cast narrows the base return type.
    return (ActivityPlanningRouteBinding)bind(component, view, R.layout.activity_planning_route);
  }
}
