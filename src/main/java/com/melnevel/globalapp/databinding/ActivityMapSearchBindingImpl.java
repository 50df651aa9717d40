/*
 * Implements the map search binding with no includes and no variables, so its work is mapping the
 * view tree once and keeping a one-bit dirty mask. mapBindings fills a twelve-slot array in which
 * slot 0 is the root LinearLayout. Slots 1 to 11 match the ids below, in the same order as the
 * base constructor's arguments. invalidateAll sets the mask and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMapSearchBindingImpl extends ActivityMapSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings gets null and fills only the root and id
    // slots.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.etSearch, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.functionLayout, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivClose, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDelete, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llCurrentPosition, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llDelete, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llMapSelect, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.recyclerView, 9);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tipComposeView, 10);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDelete, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: 11 views with ids, plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMapSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.compose.ui.platform.ComposeView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag used during mapping before setRootTag ties root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag is enough, since there is no include or variable to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to apply, a pass only clears the mask, after which hasPendingBindings reports
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
