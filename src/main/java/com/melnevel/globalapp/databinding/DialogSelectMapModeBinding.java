/*
 * Exposes the four views of the dialog_select_map_mode layout that carry ids as typed, non-null
 * final fields, and offers static factories that either inflate that layout or wrap a view tree
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_select_map_mode. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The fields are set once, in the protected
 * constructor, which a concrete subclass calls with the views it found in the tree.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melnevel.globalapp.R;

/**
 * Binding for R.layout.dialog_select_map_mode.
 */
public abstract class DialogSelectMapModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final LinearLayout llKilometerPointSwitch;

  @NonNull
  public final RecyclerView rvMapStyle;

  @NonNull
  public final SwitchCompat switchKilometerPoint;

  /**
   * Only subclasses call this. Each view argument is stored exactly as passed, so a subclass must
   * supply the views in this parameter order.
   */
  protected DialogSelectMapModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnFinish, LinearLayout llKilometerPointSwitch, RecyclerView rvMapStyle, SwitchCompat switchKilometerPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.llKilometerPointSwitch = llKilometerPointSwitch;
    this.rvMapStyle = rvMapStyle;
    this.switchKilometerPoint = switchKilometerPoint;
  }

  /**
   * Uses root for layout params. When attachToRoot is true, the inflated view is also added to
   * root, as LayoutInflater does.
   */
  @NonNull
  public static DialogSelectMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMapModeBinding>inflateInternal(inflater, R.layout.dialog_select_map_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view has no parent layout
   * params until a caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static DialogSelectMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectMapModeBinding>inflateInternal(inflater, R.layout.dialog_select_map_mode, null, false, component);
  }

  /**
   * For a view that is already the root of this layout. It gets or creates the binding without
   * inflating again.
   */
  public static DialogSelectMapModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectMapModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectMapModeBinding)bind(component, view, R.layout.dialog_select_map_mode);
  }
}
