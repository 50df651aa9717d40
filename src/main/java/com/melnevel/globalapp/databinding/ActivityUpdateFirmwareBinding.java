/*
 * Exposes the firmware update screen's views as final typed fields, with the title bar as a nested
 * binding, and offers static factories that create it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, all with
 * R.layout.activity_update_firmware. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. ActivityUpdateFirmwareBindingImpl fills every field
 * exactly once, through the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for activity_update_firmware: the device image, check status, new version and its log, and
 * the download button with its progress.
 */
public abstract class ActivityUpdateFirmwareBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: the title bar's own views and its pending bindings live in it.
   */
  @NonNull
  public final CommonTitleBarBinding includeTitleBar;

  /**
   * Each view field is final and assigned only by the constructor, so it cannot be replaced after
   * binding.
   */
  @NonNull
  public final ImageView ivDetecting;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RelativeLayout rlDiscoverNewVersion;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateLog;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow the field order here, which differs from the slot order the subclass reads
   * them from.
   */
  protected ActivityUpdateFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding includeTitleBar, ImageView ivDetecting, ImageView ivDevice, LinearLayout llDownload, ProgressBar pbDownload, RelativeLayout rlDiscoverNewVersion, TextView tvDownloadStatus, TextView tvProgress, TextView tvStatus, TextView tvUpdateLog, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.ivDetecting = ivDetecting;
    this.ivDevice = ivDevice;
    this.llDownload = llDownload;
    this.pbDownload = pbDownload;
    this.rlDiscoverNewVersion = rlDiscoverNewVersion;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvUpdateLog = tvUpdateLog;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against one.
    return ViewDataBinding.<ActivityUpdateFirmwareBinding>inflateInternal(inflater, R.layout.activity_update_firmware, null, false, component);
  }

  @NonNull
  public static ActivityUpdateFirmwareBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere; the cast in the overload below assumes it comes from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFirmwareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateFirmwareBinding)bind(component, view, R.layout.activity_update_firmware);
  }
}
