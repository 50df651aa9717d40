/*
 * Maps the inflated config-1 layout into eight slots, hands the views to the abstract parent, and
 * keeps the included next-step binding in step with this one. Static tables say which slot each
 * include and each id-bearing view lands in. The constructor reads those slots and then calls
 * invalidateAll, so a first rebind is scheduled. The layout has no variables, so executeBindings
 * only clears the dirty mask and runs the include. Lifecycle owner and pending-binding checks are
 * also passed down to the include.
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

public class FragmentUserBaseInfoConfig1BindingImpl extends FragmentUserBaseInfoConfig1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 (the root) holds one include, common_next_step_layout, whose binding goes to slot 1.
    // 8 is the total slot count, also passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"common_next_step_layout"},
            new int[] {1},
            new int[] {R.layout.common_next_step_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-bearing views take slots 2 to 7. The constructor reads these slots, so a new id here
    // needs a matching cast and a larger slot count.
    sViewsWithIds.put(R.id.fl_set_avatar, 2);
    sViewsWithIds.put(R.id.iv_icon_camera, 3);
    sViewsWithIds.put(R.id.et_nick_name, 4);
    sViewsWithIds.put(R.id.wheel_view_day, 5);
    sViewsWithIds.put(R.id.wheel_view_month, 6);
    sViewsWithIds.put(R.id.wheel_view_year, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentUserBaseInfoConfig1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentUserBaseInfoConfig1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the included binding is local field 0. Slots are read by
    // number, not in parameter order; for example, cvAvatar is read from slot 3, the
    // iv_icon_camera entry.
    super(bindingComponent, root, 1
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
      , (com.melnevel.globalapp.uic.ClearableEditText) bindings[4]
      , (android.widget.FrameLayout) bindings[2]
      , (com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) bindings[1]
      , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[5]
      , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[6]
      , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[7]
      );
    // Marks the included binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.includes);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces the startup all-ones mask with flag 0x2 alone. That bit keeps
        // hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    includes.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This mask is checked first; a pending change in the include alone still reports true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includes.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includes.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludes((com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludes(com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding Includes, int fieldId) {
    // Only a whole-binding change (BR._all) of the include sets flag 0x1. Any other field id
    // leaves the mask alone and reports no change.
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
    // The include runs its own pending bindings after this binding's mask is cleared.
    executeBindingsOn(includes);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, though the layout has no variables to store.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includes
      flag 1 (0x2L): null
    flag mapping end*/
}
