/*
 * Exposes the language pack download screen: an update button, the title bar include, a content
 * container, a completion container, a progress bar and a success message. A subclass resolves
 * these six references and passes them positionally to the protected constructor. Static inflate
 * overloads create R.layout.activity_language_pack_download, and bind overloads wrap a root that
 * is already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of activity_language_pack_download.
 */
public abstract class ActivityLanguagePackDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  /**
   * The binding of the included title bar, not a View; its own views are fields of
   * CommonTitleBarBinding.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDownloadFinish;

  /**
   * A plain ProgressBar reference; this binding sets no progress value itself.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvUpdateSuccess;

  /**
   * Parameters are positional: the include's binding comes second, after the button, and the
   * subclass must pass its slots in this order.
   */
  protected ActivityLanguagePackDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUpdate, CommonTitleBarBinding include, LinearLayout llContent, LinearLayout llDownloadFinish, ProgressBar pbProgress, TextView tvUpdateSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.include = include;
    this.llContent = llContent;
    this.llDownloadFinish = llDownloadFinish;
    this.pbProgress = pbProgress;
    this.tvUpdateSuccess = tvUpdateSuccess;
  }

  @NonNull
  public static ActivityLanguagePackDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguagePackDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil and returns this binding for the new root, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityLanguagePackDownloadBinding>inflateInternal(inflater, R.layout.activity_language_pack_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguagePackDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguagePackDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller adds the root to a parent.
    return ViewDataBinding.<ActivityLanguagePackDownloadBinding>inflateInternal(inflater, R.layout.activity_language_pack_download, null, false, component);
  }

  public static ActivityLanguagePackDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguagePackDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding an existing view whose layout id is this layout.
    return (ActivityLanguagePackDownloadBinding)bind(component, view, R.layout.activity_language_pack_download);
  }
}
