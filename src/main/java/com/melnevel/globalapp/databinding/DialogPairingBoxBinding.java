/*
 * Holds final references to the pairing dialog's views, including an IGPTimerButton and an
 * EditText, and offers static methods that inflate dialog_pairing_box or bind an existing view to
 * get a binding. Each method without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and those twins call ViewDataBinding with the layout id.
 * The constructor only stores the views that DialogPairingBoxBindingImpl hands to it.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.commonui.IGPTimerButton;

import com.melnevel.globalapp.R;

/**
 * Binding for dialog_pairing_box: the pairing-code field, the resend counter, the error tip and the
 * cancel and pair buttons.
 */
public abstract class DialogPairingBoxBinding extends ViewDataBinding {
  @NonNull
  public final IGPTimerButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToPair;

  /**
   * DialogPairingBoxBindingImpl supplies these from non-sequential slots, such as btnGetCode from
   * slot 2 and etCode from slot 1, so the parameter order here is what matters.
   */
  protected DialogPairingBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IGPTimerButton btnGetCode, EditText etCode, TextView tvCancel, TextView tvTip, TextView tvToPair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvToPair = tvToPair;
  }

  /**
   * Uses the default component, which is null unless the app has set one.
   */
  @NonNull
  public static DialogPairingBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes layout parameters from
   * root.
   */
  @NonNull
  @Deprecated
  public static DialogPairingBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPairingBoxBinding>inflateInternal(inflater, R.layout.dialog_pairing_box, root, attachToRoot, component);
  }

  /**
   * Same as the overload below, with the default component filled in.
   */
  @NonNull
  public static DialogPairingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view is inflated detached.
   */
  @NonNull
  @Deprecated
  public static DialogPairingBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPairingBoxBinding>inflateInternal(inflater, R.layout.dialog_pairing_box, null, false, component);
  }

  /**
   * Use on a view already inflated from dialog_pairing_box, because the cast below relies on that.
   */
  @NonNull
  public static DialogPairingBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding for the layout id, and the cast narrows it to this
   * type.
   */
  @NonNull
  @Deprecated
  public static DialogPairingBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPairingBoxBinding)bind(component, view, R.layout.dialog_pairing_box);
  }
}
