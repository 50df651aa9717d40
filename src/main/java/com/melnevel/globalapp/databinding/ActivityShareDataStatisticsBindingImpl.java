/*
 * Fills the statistics share binding, which has two includes and no variables. The static tables
 * give mapBindings ten slots: the root, a FrameLayout, the two include bindings and six views with
 * ids. The constructor passes these slots to the parent's fields and links both includes as child
 * bindings. mDirtyFlags has one bit per include plus a whole-layout bit, always changed under
 * synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on both includes.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityShareDataStatisticsBindingImpl extends ActivityShareDataStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 10 for the whole bindings array; each setIncludes call names the slot of the parent
    // view that hosts the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root in slot 0 hosts common_title_bar, whose binding goes to slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"common_title_bar"},
        new int[] {2},
        new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
    // The FrameLayout in slot 1 hosts common_share_layout, whose binding goes to slot 3.
    sIncludes.setIncludes(1, 
        new String[] {"common_share_layout"},
        new int[] {3},
        new int[] {com.melnevel.globalapp.R.layout.common_share_layout});
    // Slots 4 to 9 go to views with ids, for example tv_nick_name to 7, which the constructor
    // passes as tvNickName.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.cardView, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.cvAvatar, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_nick_name, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.statisticsBitmap, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tv_shared_app_name, 9);
  }
  /**
   * Slots 0 and 1 host the includes but have no public field, so they are kept here.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;

  public ActivityShareDataStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once; slots 0 and 1 come from layout tags, slots 2 and 3 from the
    // includes and 4 to 9 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityShareDataStatisticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 2 reserves the two observable slots that onFieldChange handles: 0 for
    // includeShare and 1 for include.
    super(bindingComponent, root, 2
        , (androidx.cardview.widget.CardView) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
        , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
        , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[7]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[9]
        , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find this view; the same applies to slot 1
    // below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Both includes are linked as child bindings before invalidateAll, which calls into each of
    // them.
    setContainedBinding(this.include);
    setContainedBinding(this.includeShare);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is flag 2, the whole-layout bit; the include bits are not set because both includes
        // are invalidated directly below.
        mDirtyFlags = 0x4L;
    }
    include.invalidateAll();
    includeShare.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the includes in turn after this binding's own flags, so pending work in either child
    // counts.
    if (include.hasPendingBindings()) {
      return true;
    }
    if (includeShare.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared; every id is accepted and ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner as this binding.
    include.setLifecycleOwner(lifecycleOwner);
    includeShare.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers do not follow field order: 0 is includeShare and 1 is include, matching bits
    // 0x1L and 0x2L.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeShare((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
      case 1 :
        return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeShare(CommonShareLayoutBinding IncludeShare, int fieldId) {
    // Only field id 0 sets bit 0x1L; other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(CommonTitleBarBinding Include, int fieldId) {
    // Only field id 0 sets bit 0x2L; other ids return false.
    if (fieldId == 0) {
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
      // Flags are cleared under the lock before the children run, so a change during their
      // execution leaves a bit set for the next pass.
      mDirtyFlags = 0;
    }
    // The layout binds nothing itself; it runs the title bar's pending bindings first, then the
    // share panel's.
    executeBindingsOn(include);
    executeBindingsOn(includeShare);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeShare
      flag 1 (0x2L): include
      flag 2 (0x4L): null
    flag mapping end*/
}
