/*
 * Exposes the log debug info screen's views as public final fields: the included title bar as its
 * own binding, an upload control, a text input and six text views. Every inflate overload goes to
 * inflateInternal with activity_log_debug_info, and every bind overload goes to bind with that
 * same layout id. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in the same
 * call.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for activity_log_debug_info. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class ActivityLogDebugInfoBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, whose own fields reach the title bar views and whose
   * getRoot() returns the include's root view.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final TextView btnUploadLog;

  @NonNull
  public final EditText etWords;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvPhoneSystemVersion;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvUserId;

  /**
   * Each argument is stored unchanged. The subclass fills them from the array that mapBindings
   * returns, so the argument order must match the casts in the subclass constructor.
   */
  protected ActivityLogDebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBarBinding include, TextView btnUploadLog, EditText etWords, TextView tvAppVersion, TextView tvNetworkType, TextView tvPhoneModel, TextView tvPhoneSystemVersion, TextView tvResolution, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.btnUploadLog = btnUploadLog;
    this.etWords = etWords;
    this.tvAppVersion = tvAppVersion;
    this.tvNetworkType = tvNetworkType;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPhoneSystemVersion = tvPhoneSystemVersion;
    this.tvResolution = tvResolution;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ActivityLogDebugInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both overloads inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogDebugInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLogDebugInfoBinding>inflateInternal(inflater, R.layout.activity_log_debug_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogDebugInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a root that has no parent.
    return ViewDataBinding.<ActivityLogDebugInfoBinding>inflateInternal(inflater, R.layout.activity_log_debug_info, null, false, component);
  }

  public static ActivityLogDebugInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogDebugInfoBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of an activity_log_debug_info layout.
    return (ActivityLogDebugInfoBinding)bind(component, view, R.layout.activity_log_debug_info);
  }
}
