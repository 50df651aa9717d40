/*
 * Fills the fields of DialogEditRoadBookBinding by looking up 16 views by id, then tracks one
 * dirty bit for binding passes. The public constructor calls mapBindings with the id table from
 * the static block. The private constructor casts the array slots in order, passes them to the
 * superclass and stores the root, and invalidateAll queues the first pass. executeBindings only
 * clears the bit, because the layout binds no expressions.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The slot numbers match the superclass parameter order one to one, so bindings[1] through
 * bindings[16] are passed in sequence.
 */
public class DialogEditRoadBookBindingImpl extends DialogEditRoadBookBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 16 follow the alphabetical order of the ids. Slot 0 belongs to the root
    // LinearLayout and has no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.editLayout, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.etDesc, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.etTitle, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.illegalTipText, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivMountainBikingSelectStatus, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivOpenSelectStatus, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivOpenToFriendsSelectStatus, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivPrivateSelectStatus, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivRoadRidingSelectStatus, 9);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvCancel, 10);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvMountainBikingSelectStatus, 11);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvOk, 12);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvOpenSelectStatus, 13);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvOpenToFriendsSelectStatus, 14);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvPrivateSelectStatus, 15);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvRoadRidingSelectStatus, 16);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogEditRoadBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root plus the 16 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogEditRoadBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view with that id is of another type, for example
    // if etDesc in slot 2 were not an EditText. The 0 tells the superclass that no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Clearing the root's tag and then calling setRootTag records this binding on the root view,
    // so it can be found from the view later.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flag with 0x1L and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so this write cannot interleave with executeBindings clearing the same flag.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means invalidateAll requested a pass that has not run yet.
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
    // With no observed fields, no change notification marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from data; the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
