/*
 * Exposes the five views of the equipment bottom dialog as final typed fields: the add button, the
 * equipment list, the abnormal state container and the cancel and OK texts. Static inflate and
 * bind methods route through the data binding library with
 * R.layout.dialog_activity_bind_to_equipment_bottom. The library creates the concrete subclass,
 * whose constructor supplies the views. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.dialog_activity_bind_to_equipment_bottom.
 */
public abstract class DialogActivityBindToEquipmentBottomBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters are positional, so tvCancel and tvOk, both TextViews, must not be swapped by a
   * subclass; the compiler would not catch it.
   */
  protected DialogActivityBindToEquipmentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      RecyclerView equipmentList,
      LinearLayout llAbnormal,
      TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.equipmentList = equipmentList;
    this.llAbnormal = llAbnormal;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogActivityBindToEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false lets root supply layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogActivityBindToEquipmentBottomBinding>inflateInternal(inflater, R.layout.dialog_activity_bind_to_equipment_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityBindToEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so layout_ attributes on the root are not applied until it is
    // added to a container.
    return ViewDataBinding.<DialogActivityBindToEquipmentBottomBinding>inflateInternal(inflater, R.layout.dialog_activity_bind_to_equipment_bottom, null, false, component);
  }

  public static DialogActivityBindToEquipmentBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityBindToEquipmentBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated dialog_activity_bind_to_equipment_bottom so that the
    // library's result casts to this type.
    return (DialogActivityBindToEquipmentBottomBinding)bind(component, view, R.layout.dialog_activity_bind_to_equipment_bottom);
  }
}
