/*
 * Builds the activity_my_activities binding by mapping the view tree once into a three-slot array
 * and handing the slots to the parent's final fields. The title-bar binding is attached as a
 * contained child. The constructor then calls invalidateAll so a first rebind is scheduled. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding's mDirtyFlags under its own lock and then pass the same call on to include.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding declares no variables: it maps the views of R.layout.activity_my_activities by id and binds its included layout.
 */
public class ActivityMyActivitiesBindingImpl extends ActivityMyActivitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, holds one include: common_title_bar is placed in slot 1; the 3 is the
    // total slot count used by mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"common_title_bar"},
        new int[] {1},
        new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // recyclerView is located by id into slot 2, which the constructor reads as bindings[2].
    sViewsWithIds.put(com.melnevel.globalapp.R.id.recyclerView, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMyActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMyActivitiesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means one observed field, index 0, whose changes arrive in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.include);
    setRootTag(root);
    // Replaces the all-ones starting flags and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) marks a full rebind; bit 0 is left for the observed field.
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 with fieldId 0 counts: it sets 1L << 0 = 0x1 and returns true; any other field
    // or id returns false and leaves the flags alone.
    if (localFieldId < 1 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change raised during the child's pass sets a
      // fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  /**
   * Starts at all ones so the binding reads as pending until invalidateAll in the constructor
   * overwrites it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
