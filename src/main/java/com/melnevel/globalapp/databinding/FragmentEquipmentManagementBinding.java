/*
 * Exposes the equipment management screen's views as public final fields, so callers use them
 * without lookups. A concrete subclass maps the layout and passes each view to the protected
 * constructor. The static inflate and bind methods create that subclass through the binding
 * library from the fragment_equipment_management layout. The overloads without a component
 * argument use DataBindingUtil's default component. The class declares no variables or observable
 * fields.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;

public abstract class FragmentEquipmentManagementBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor, so a binding keeps referring to the views
   * of the tree it was created from.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout flNickname;

  @NonNull
  public final ImageView ivConnectTips;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llAutoSync;

  @NonNull
  public final LinearLayout llDeviceInfo;

  /**
   * Both device info groups, llFirstGenerationDeviceInfo and the After620 group, are held at once;
   * which one is visible is left to callers.
   */
  @NonNull
  public final LinearLayout llDeviceInfoAfter620;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llFirstGenerationDeviceInfo;

  @NonNull
  public final RecyclerView rvEquipmentFunction;

  @NonNull
  public final SwitchCompat switchAutoSync;

  @NonNull
  public final TextView tvConnectDevice;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvConnectStatusAfter620;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameAfter620;

  @NonNull
  public final TextView tvFirmwareVerAfter620;

  @NonNull
  public final TextView tvNickname;

  /**
   * The parameter order must match the subclass's super call, which passes views by position.
   * Swapping two parameters of the same type would still compile but wire the wrong views.
   */
  protected FragmentEquipmentManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickname, FrameLayout flNickname, ImageView ivConnectTips,
      ImageView ivDeviceImage, LinearLayout llAddDevice, LinearLayout llAutoSync,
      LinearLayout llDeviceInfo, LinearLayout llDeviceInfoAfter620, LinearLayout llEnter,
      LinearLayout llFirstGenerationDeviceInfo, RecyclerView rvEquipmentFunction,
      SwitchCompat switchAutoSync, TextView tvConnectDevice, TextView tvConnectStatus,
      TextView tvConnectStatusAfter620, TextView tvDeviceName, TextView tvDeviceNameAfter620,
      TextView tvFirmwareVerAfter620, TextView tvNickname) {
    // _localFieldCount sizes the library's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.flNickname = flNickname;
    this.ivConnectTips = ivConnectTips;
    this.ivDeviceImage = ivDeviceImage;
    this.llAddDevice = llAddDevice;
    this.llAutoSync = llAutoSync;
    this.llDeviceInfo = llDeviceInfo;
    this.llDeviceInfoAfter620 = llDeviceInfoAfter620;
    this.llEnter = llEnter;
    this.llFirstGenerationDeviceInfo = llFirstGenerationDeviceInfo;
    this.rvEquipmentFunction = rvEquipmentFunction;
    this.switchAutoSync = switchAutoSync;
    this.tvConnectDevice = tvConnectDevice;
    this.tvConnectStatus = tvConnectStatus;
    this.tvConnectStatusAfter620 = tvConnectStatusAfter620;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameAfter620 = tvDeviceNameAfter620;
    this.tvFirmwareVerAfter620 = tvFirmwareVerAfter620;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static FragmentEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so it behaves like the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding typed as this class.
    return ViewDataBinding.<FragmentEquipmentManagementBinding>inflateInternal(inflater, R.layout.fragment_equipment_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the returned root to the caller.
    return ViewDataBinding.<FragmentEquipmentManagementBinding>inflateInternal(inflater, R.layout.fragment_equipment_management, null, false, component);
  }

  public static FragmentEquipmentManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEquipmentManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_equipment_management.
    return (FragmentEquipmentManagementBinding)bind(component, view, R.layout.fragment_equipment_management);
  }
}
