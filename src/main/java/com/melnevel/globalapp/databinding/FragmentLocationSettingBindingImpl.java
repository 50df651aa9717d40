/*
 * Ties the location setting layout to its two included layouts so that all three bind, invalidate
 * and report pending work as one unit. mapBindings fills a nine-slot array: sIncludes yields
 * nested bindings at slots 2 and 3, and sViewsWithIds yields the plain views at slots 4 to 8. The
 * private constructor passes these up, registers each nested binding with setContainedBinding, and
 * keeps slots 0 and 1 as the root LinearLayout and a FrameLayout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings handle this binding first and then
 * forward to both nested ones; onFieldChange folds nested changes into mDirtyFlags.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentLocationSettingBindingImpl extends FragmentLocationSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 9 matches the bindings array length passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include inside slot 0, the root LinearLayout, becomes the
    // common_title_bar_in_user_config binding at slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"common_title_bar_in_user_config"},
        new int[] {2},
        new int[] {R.layout.common_title_bar_in_user_config});
    // The include inside slot 1, the FrameLayout, becomes the common_next_step_layout binding at
    // slot 3.
    sIncludes.setIncludes(1, 
        new String[] {"common_next_step_layout"},
        new int[] {3},
        new int[] {R.layout.common_next_step_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLocation, 4);
    sViewsWithIds.put(R.id.tvLocation, 5);
    sViewsWithIds.put(R.id.rl_city, 6);
    sViewsWithIds.put(R.id.tv_city, 7);
    sViewsWithIds.put(R.id.ivEnter, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public FragmentLocationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentLocationSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) bindings[3]
        , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Marks each nested binding as contained by this one, so rebind requests from a nested binding
    // are routed through this binding.
    setContainedBinding(this.include1);
    setContainedBinding(this.includes);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4L is this binding's own full-rebind flag. 0x1L and 0x2L stay clear because the
          // nested bindings are invalidated directly below.
          mDirtyFlags = 0x4L;
    }
    includes.invalidateAll();
    include1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includes.setLifecycleOwner(lifecycleOwner);
    include1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is include1 (flag 0x1L) and 1 is includes (flag 0x2L). Only a BR._all change
    // sets a flag and returns true; any other field or local id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude1((com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludes((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding Include1, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludes(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Includes, int fieldId) {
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
      mDirtyFlags = 0;
    }
    // Runs the nested bindings' pending work after this binding's flags are cleared, title bar
    // first and then the next-step layout.
    executeBindingsOn(includes);
    executeBindingsOn(include1);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include1
      flag 1 (0x2L): includes
      flag 2 (0x4L): null
    flag mapping end*/
}
