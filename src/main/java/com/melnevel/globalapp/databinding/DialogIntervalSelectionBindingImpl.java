/*
 * Resolves the five id-bearing views of dialog_interval_selection plus the root, and hands them to
 * DialogIntervalSelectionBinding. mapBindings fills a six-slot array using the id-to-slot table
 * from the static block. The private constructor casts slots 1 to 5 into the superclass fields and
 * keeps slot 0 as the root. A single dirty bit, guarded by the instance lock, records whether a
 * binding pass is queued, and executeBindings clears it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding declares no variables: it maps the views of R.layout.dialog_interval_selection by id.
 */
public class DialogIntervalSelectionBindingImpl extends DialogIntervalSelectionBinding {

  /**
   * Null because no other binding layouts are included.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the five ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.btnConfirm, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.etBegin, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.etEnd, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.point, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogIntervalSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 = the root at slot 0 plus five ids. For example, etEnd lands in slot 3 and becomes the
    // third view argument below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogIntervalSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view under that id has another type. The 0 means
    // no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The root must be a LinearLayout or the cast throws ClassCastException. Its tag is cleared,
    // and setRootTag then stores this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1L, replacing the all-ones initializer, and queues the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so the write cannot interleave with the clear in executeBindings.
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
    // Stores nothing and answers true for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
