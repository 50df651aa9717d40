/*
 * Gives typed access to the add button, three LinearLayout sections and the plans RecyclerView of
 * dialog_page_plan_bottom. Instances come from the static inflate and bind methods. The
 * non-deprecated methods forward to deprecated overloads with DataBindingUtil's default component,
 * and those overloads call into ViewDataBinding with the layout id. The constructor just stores
 * the views that DialogPagePlanBottomBindingImpl has resolved.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of dialog_page_plan_bottom.
 */
public abstract class DialogPagePlanBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llPagePlan;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * The views arrive resolved and in this order. DialogPagePlanBottomBindingImpl passes slots 1 to
   * 5 and 0 observable fields.
   */
  protected DialogPagePlanBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, LinearLayout llAbnormal, LinearLayout llAdd, LinearLayout llPagePlan, RecyclerView rvPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.llAbnormal = llAbnormal;
    this.llAdd = llAdd;
    this.llPagePlan = llPagePlan;
    this.rvPlans = rvPlans;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has installed one.
   */
  @NonNull
  public static DialogPagePlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  @Deprecated
  public static DialogPagePlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPagePlanBottomBinding>inflateInternal(inflater, R.layout.dialog_page_plan_bottom, root, attachToRoot, component);
  }

  /**
   * Same as the overload below, with the default component filled in.
   */
  @NonNull
  public static DialogPagePlanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is never attached here.
   */
  @NonNull
  @Deprecated
  public static DialogPagePlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPagePlanBottomBinding>inflateInternal(inflater, R.layout.dialog_page_plan_bottom, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_page_plan_bottom rather than inflating a new one.
   */
  public static DialogPagePlanBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout.
   */
  @Deprecated
  public static DialogPagePlanBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPagePlanBottomBinding)bind(component, view, R.layout.dialog_page_plan_bottom);
  }
}
