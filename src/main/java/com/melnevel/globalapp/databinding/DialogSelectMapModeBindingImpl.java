/*
 * Concrete binding for dialog_select_map_mode. The constructor finds the layout's views in one
 * walk of the tree, hands them to the base class, and schedules a first binding pass. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags, read and written under
 * this object's lock. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogSelectMapModeBindingImpl extends DialogSelectMapModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
    // slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.btnFinish, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llKilometerPointSwitch, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.rvMapStyle, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.switchKilometerPoint, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogSelectMapModeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids above. mapBindings fills each slot with the matching
    // view from root's tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogSelectMapModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot indexes here must agree with sViewsWithIds. For example, slot 1 holds btnFinish and
    // goes to the first view parameter.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag. setRootTag then stores this binding on root, so the binding
    // can be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules executeBindings, so hasPendingBindings reads true until that pass
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
