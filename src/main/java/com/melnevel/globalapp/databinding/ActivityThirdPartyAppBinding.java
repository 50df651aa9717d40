/*
 * Declares the typed view holder for the activity_third_party_app layout. It holds the included
 * title bar binding plus four ImageViews, two RelativeLayouts, a LinearLayout and a ProgressBar,
 * all in public final fields set once by the constructor. The inflate and bind overloads add
 * DataBindingUtil's default component when none is given and pass the activity_third_party_app
 * resource to ViewDataBinding, which picks the concrete subclass. inflate builds a new tree, while
 * bind wraps an existing root.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class ActivityThirdPartyAppBinding extends ViewDataBinding {
  /**
   * include is a nested binding for an included layout, not a view; its views are reached through
   * that binding's fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final ImageView ivStrava;

  @NonNull
  public final ImageView ivStravaStatus;

  @NonNull
  public final ImageView ivTP;

  @NonNull
  public final ImageView ivTPStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RelativeLayout rlStrava;

  @NonNull
  public final RelativeLayout rlTP;

  /**
   * Parameters follow the fields' alphabetical order, so a subclass must pass them in exactly this
   * order.
   */
  protected ActivityThirdPartyAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBarBinding include, ImageView ivStrava,
      ImageView ivStravaStatus, ImageView ivTP, ImageView ivTPStatus, LinearLayout llContent,
      ProgressBar loadingView, RelativeLayout rlStrava, RelativeLayout rlTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivStrava = ivStrava;
    this.ivStravaStatus = ivStravaStatus;
    this.ivTP = ivTP;
    this.ivTPStatus = ivTPStatus;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.rlStrava = rlStrava;
    this.rlTP = rlTP;
  }

  @NonNull
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityThirdPartyAppBinding>inflateInternal(inflater, R.layout.activity_third_party_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<ActivityThirdPartyAppBinding>inflateInternal(inflater, R.layout.activity_third_party_app, null, false, component);
  }

  public static ActivityThirdPartyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_third_party_app tree, and the layout id tells the
    // base class which binding to create.
    return (ActivityThirdPartyAppBinding)bind(component, view, R.layout.activity_third_party_app);
  }
}
