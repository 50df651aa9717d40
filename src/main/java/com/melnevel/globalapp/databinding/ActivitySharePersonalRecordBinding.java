/*
 * Declares the typed view holder for the activity_share_personal_record layout. Each public final
 * field is either a view or a nested binding for an included layout, and each is set once in the
 * constructor and never reassigned. The static inflate and bind methods are the entry points. The
 * short overloads add DataBindingUtil's default component and pass through to the longer ones,
 * which hand the layout resource to ViewDataBinding. ViewDataBinding returns the concrete subclass
 * for that layout, and callers read the fields once inflate or bind returns.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivitySharePersonalRecordBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cnSharedBottom;

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final RelativeLayout gloSharedBottom;

  /**
   * include and includeShare are child bindings, not views; the views inside the included layouts
   * are reached through those bindings' own fields.
   */
  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final CommonShareLayoutBinding includeShare;

  @NonNull
  public final ImageView personalRecordBitmap;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final MediumBoldTextView tvNickName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the subclass passes 2,
   * one for each included binding.
   */
  protected ActivitySharePersonalRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout cnSharedBottom,
      CircleImageView cvAvatar, RelativeLayout gloSharedBottom, CommonTitleBarBinding include,
      CommonShareLayoutBinding includeShare, ImageView personalRecordBitmap, TextView tvAppName,
      MediumBoldTextView tvNickName, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cnSharedBottom = cnSharedBottom;
    this.cvAvatar = cvAvatar;
    this.gloSharedBottom = gloSharedBottom;
    this.include = include;
    this.includeShare = includeShare;
    this.personalRecordBitmap = personalRecordBitmap;
    this.tvAppName = tvAppName;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivitySharePersonalRecordBinding>inflateInternal(inflater, R.layout.activity_share_personal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivitySharePersonalRecordBinding>inflateInternal(inflater, R.layout.activity_share_personal_record, null, false, component);
  }

  public static ActivitySharePersonalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePersonalRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_share_personal_record tree; the layout id tells the
    // base class which binding to build before the cast.
    return (ActivitySharePersonalRecordBinding)bind(component, view, R.layout.activity_share_personal_record);
  }
}
