/*
 * Fills the share activity binding, which has no variables, includes or observed fields.
 * sViewsWithIds assigns each view with an id a fixed slot, and the constructor passes the slots of
 * a 6-slot mapBindings array to the parent's fields. mDirtyFlags is a single flag, guarded by
 * synchronized(this). invalidateAll sets it and schedules a rebind, and executeBindings only
 * clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityShareActivityBindingImpl extends ActivityShareActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout contains no include tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ivBack field is found through the id iv_back at slot 1.
    sViewsWithIds.put(com.melnevel.globalapp.R.id.iv_back, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvPicture, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvCustom, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvActivityData, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.container, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityShareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots are the root at slot 0 plus the five ids in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityShareActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 leaves nothing to observe; onFieldChange accordingly returns false
    // for any input.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1L exists; hasPendingBindings stays true until executeBindings resets it.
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
    // The layout declares no variables, so each id is accepted and dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so resetting the flag is the entire bind step.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
