/*
 * Declares typed view handles for the fragment_user_base_info_config_1 layout: a circular image,
 * the FrameLayout around it, a clearable text field, three WheelView pickers named for day, month
 * and year, and the binding of an included next-step layout. Every static inflate and bind factory
 * ends in the library's inflateInternal or bind with this layout id. The object returned is the
 * concrete subclass, which fills these final fields from the mapped views.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.ClearableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentUserBaseInfoConfig1Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final ClearableEditText etNickName;

  @NonNull
  public final FrameLayout flSetAvatar;

  @NonNull
  public final CommonNextStepLayoutBinding includes;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * The subclass passes views it has already cast out of the mapped slots. _localFieldCount sets
   * how many observable local fields the base class tracks.
   */
  protected FragmentUserBaseInfoConfig1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView cvAvatar, ClearableEditText etNickName,
      FrameLayout flSetAvatar, CommonNextStepLayoutBinding includes, WheelView wheelViewDay,
      WheelView wheelViewMonth, WheelView wheelViewYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.etNickName = etNickName;
    this.flSetAvatar = flSetAvatar;
    this.includes = includes;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentUserBaseInfoConfig1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, which may be null. The layout id decides which binding
   * inflateInternal builds.
   */
  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoConfig1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBaseInfoConfig1Binding>inflateInternal(inflater, R.layout.fragment_user_base_info_config_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentUserBaseInfoConfig1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBaseInfoConfig1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBaseInfoConfig1Binding>inflateInternal(inflater, R.layout.fragment_user_base_info_config_1, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentUserBaseInfoConfig1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library picks the binding registered for this layout id, and the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentUserBaseInfoConfig1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserBaseInfoConfig1Binding)bind(component, view, R.layout.fragment_user_base_info_config_1);
  }
}
