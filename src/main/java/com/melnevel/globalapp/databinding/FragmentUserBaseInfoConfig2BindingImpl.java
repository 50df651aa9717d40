/*
 * Maps the config-2 layout into sixteen slots, hands the views and two included bindings to the
 * abstract parent, and keeps both includes in step with this one. The root LinearLayout holds the
 * title-bar include, and an inner FrameLayout holds the next-step include. Twelve id-bearing views
 * fill the remaining slots. The dirty mask has one bit for each include plus one for a full
 * rebind. Invalidation, pending-binding checks, lifecycle owner and executeBindings all reach both
 * includes.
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

public class FragmentUserBaseInfoConfig2BindingImpl extends FragmentUserBaseInfoConfig2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 16 slots: 0 is the root, 1 the FrameLayout, 2 and 3 the includes, and 4 to 15 the
    // id-bearing views.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The title-bar include lives in slot 0 (the root), and its binding goes to slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {2},
            new int[] {R.layout.common_title_bar_in_user_config});
    // The next-step include lives in slot 1, so slot 1 must be a container view: the FrameLayout
    // cast below.
    sIncludes.setIncludes(1, 
            new String[] {"common_next_step_layout"},
            new int[] {3},
            new int[] {R.layout.common_next_step_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_male, 4);
    sViewsWithIds.put(R.id.iv_male, 5);
    sViewsWithIds.put(R.id.tv_male, 6);
    sViewsWithIds.put(R.id.ll_female, 7);
    sViewsWithIds.put(R.id.iv_female, 8);
    sViewsWithIds.put(R.id.tv_female, 9);
    sViewsWithIds.put(R.id.tv_height_value, 10);
    sViewsWithIds.put(R.id.tv_height_unit, 11);
    sViewsWithIds.put(R.id.height_scaleView, 12);
    sViewsWithIds.put(R.id.tv_weight_value, 13);
    sViewsWithIds.put(R.id.tv_weight_unit, 14);
    sViewsWithIds.put(R.id.weight_scaleView, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public FragmentUserBaseInfoConfig2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentUserBaseInfoConfig2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: include1 is local field 0 and includes is 1, matching the cases in
    // onFieldChange. Slots are taken by number, not in parameter order; for example,
    // heightScaleView comes from slot 12 and weightScaleView from slot 15.
    super(bindingComponent, root, 2
      , (com.chiului.ScaleView) bindings[12]
      , (com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) bindings[3]
      , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[2]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (com.chiului.ScaleView) bindings[15]
      );
    // Both included bindings are marked as contained, so their rebind requests go through this
    // binding.
    setContainedBinding(this.include1);
    setContainedBinding(this.includes);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    // Clears the tags on the slot 0 and slot 1 views, which served to locate them while mapping.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 is the full-rebind bit. The two include bits stay clear because each include is
        // invalidated directly below.
        mDirtyFlags = 0x4L;
    }
    includes.invalidateAll();
    include1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This mask is checked first, then each include. A pending change in either include alone
    // still reports true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includes.hasPendingBindings()) {
        return true;
    }
    if (include1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includes.setLifecycleOwner(lifecycleOwner);
    include1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the order in the onFieldChange cases: 0 for include1, 1 for includes. Any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude1((com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludes((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding Include1, int fieldId) {
    // A whole-binding change of the next-step include sets flag 0x1. Other field ids report no
    // change.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludes(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Includes, int fieldId) {
    // A whole-binding change of the title bar sets flag 0x2. Other field ids leave the mask
    // untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared under the lock, then the includes run their own pending bindings,
      // title bar first.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includes);
    executeBindingsOn(include1);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id, though the layout has no variables to store.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include1
      flag 1 (0x2L): includes
      flag 2 (0x4L): null
    flag mapping end*/
}
