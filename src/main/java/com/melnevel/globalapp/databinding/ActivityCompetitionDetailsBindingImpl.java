/*
 * Builds the competition details binding from an inflated view tree. Static tables tell
 * mapBindings which child ids go to which array slots, and that slot 1 holds the included title
 * bar, so one tree walk yields all 17 entries. The constructor hands those entries to the base
 * fields, links the include as a contained binding and marks itself dirty. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then forward to the include, which is where view updates happen.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding declares no variables: it maps the views of R.layout.activity_competition_details by id and binds its included layout.
 */
public class ActivityCompetitionDetailsBindingImpl extends ActivityCompetitionDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 17 slots: the root at 0, the include at 1, and fifteen id-mapped views at 2 through 16.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // Declares that the view at slot 0 contains an include named common_title_bar, inflated from
    // R.layout.common_title_bar, whose binding goes into slot 1.
    sIncludes.setIncludes(0,
        new String[] {"common_title_bar"},
        new int[] {1},
        new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot. Putting the same id key twice would overwrite the
    // earlier slot number, leaving that slot null.
    sViewsWithIds.put(com.melnevel.globalapp.R.id.flNoData, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivActivityImg, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivAvatar, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llContent, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llTopUser, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tabLayout, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvActivityStatus, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvInviteFriends, 9);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvIsFollow, 10);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvJoinTheChallenge, 11);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvName, 12);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvNumberOfParticipants, 13);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTimeRemaining, 14);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTotalMileage, 15);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.viewPager, 16);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCompetitionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityCompetitionDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the include, is observed as field 0, so changes in the title bar can mark
    // this binding dirty.
    super(bindingComponent, root, 1
        , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    // The root LinearLayout is kept privately, because the base class has no public field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the include to this binding as its containing binding.
    setContainedBinding(this.include);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind flag; 0x1 is reserved for changes reported by the include.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so a full rebind also refreshes the title bar.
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
    // Pending work in the include counts as pending here, since executeBindings runs it.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include uses the same lifecycle owner as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (the include) with field id 0 counts. For example, localFieldId 0 and
    // fieldId 0 sets bit 1L << 0 = 0x1 and returns true, while fieldId 3 returns false and leaves
    // the flags alone.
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
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // run sets them again rather than being lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the include's pending bindings; this layout has none of its own.
    executeBindingsOn(include);
  }
  /**
   * All ones until invalidateAll sets it to 0x2 in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
