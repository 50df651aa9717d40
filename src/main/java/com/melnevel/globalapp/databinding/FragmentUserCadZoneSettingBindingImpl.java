/*
 * Maps the zone-setting layout into fifteen slots, passes the views and the included title-bar
 * binding to the abstract parent, and keeps that include in step with this binding. Slot 0 is the
 * root LinearLayout, slot 1 the title-bar include, and slots 2 to 14 the id-bearing views. The
 * layout has no variables, so the dirty mask only records an invalidation or an include change.
 * Executing bindings just clears that mask and runs the include.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentUserCadZoneSettingBindingImpl extends FragmentUserCadZoneSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 15 slots: the root, the title-bar include, then thirteen id-bearing views. The same count is
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The root (slot 0) contains the common_title_bar include, whose binding goes to slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zone1High, 2);
    sViewsWithIds.put(R.id.zone2Layout, 3);
    sViewsWithIds.put(R.id.zone2Low, 4);
    sViewsWithIds.put(R.id.zone2High, 5);
    sViewsWithIds.put(R.id.zone3Layout, 6);
    sViewsWithIds.put(R.id.zone3Low, 7);
    sViewsWithIds.put(R.id.zone3High, 8);
    sViewsWithIds.put(R.id.zone4Layout, 9);
    sViewsWithIds.put(R.id.zone4Low, 10);
    sViewsWithIds.put(R.id.zone4High, 11);
    sViewsWithIds.put(R.id.zone5Layout, 12);
    sViewsWithIds.put(R.id.zone5Low, 13);
    // btnReset takes the last slot, 14. Adding a view id means raising the slot count here and in
    // the mapBindings call.
    sViewsWithIds.put(R.id.btnReset, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUserCadZoneSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentUserCadZoneSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 covers the include. Each cast must match its slot's view type; for
    // example, slot 3 is zone2Layout, a RelativeLayout, while slot 5 is the zone2High text.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[14]
      , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.TextView) bindings[13]
      );
    // Marks the title-bar binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so binding the same view again yields this instance.
    setRootTag(root);
    // Schedules the first rebind. Until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones mask with flag 0x2, the full-rebind bit.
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
    // A pending change in the include alone still counts as pending here.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the include shares this binding's lifecycle owner.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
    // Only a whole-binding change of the title bar (BR._all) sets flag 0x1. Other ids return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's own pending bindings after this mask is cleared.
    executeBindingsOn(include);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, but nothing is stored because the layout has no variables.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
