/*
 * Gives the line planning detail screen a typed binding with one bindable slot, which holds a
 * RoadBookPreviewViewModelCn. Each static inflate and bind entry point goes through the default
 * binding component and the activity_line_planning_detail_cn layout. Each returns a subclass
 * instance, and that subclass supplies setData.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModelCn;

/**
 * Typed holder for activity_line_planning_detail_cn. mData is its only layout variable; the screen
 * finds its views by id.
 */
public abstract class ActivityLinePlanningDetailCnBinding extends ViewDataBinding {
  @Bindable
  protected RoadBookPreviewViewModelCn mData;

  protected ActivityLinePlanningDetailCnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public RoadBookPreviewViewModelCn getData() {
    return mData;
  }

  public abstract void setData(@Nullable RoadBookPreviewViewModelCn data);

  @NonNull
  public static ActivityLinePlanningDetailCnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and wraps its root in the binding class registered for
    // this layout id.
    return ViewDataBinding.<ActivityLinePlanningDetailCnBinding>inflateInternal(inflater, R.layout.activity_line_planning_detail_cn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinePlanningDetailCnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityLinePlanningDetailCnBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an activity_line_planning_detail_cn layout.
    return (ActivityLinePlanningDetailCnBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_line_planning_detail_cn);
  }
}
