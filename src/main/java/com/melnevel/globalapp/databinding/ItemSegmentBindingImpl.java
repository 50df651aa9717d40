/*
 * Concrete binding for item_segment. Construction walks the root view once and collects the root
 * and ten id-tagged views into an array indexed by the numbers in sViewsWithIds. Slots 1 to 10 go
 * to the parent constructor, and slot 0 is kept as the root layout. The layout has no variables,
 * so setVariable accepts any id, onFieldChange reports no change and executeBindings only clears
 * mDirtyFlags. invalidateAll sets that flag and requests a rebind, and hasPendingBindings reads
 * it, each under the object's lock.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSegmentBindingImpl extends ItemSegmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings has no include entries to resolve.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // numbering starts at 1, and the array size given to mapBindings must be one more than the
    // largest slot, here 10 + 1 = 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivCollectStatus, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llAscent, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llCollect, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llSlope, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAscent, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAscentUnit, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistance, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistanceUnit, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSlope, 9);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 10);
  }
  /**
   * Root layout from slot 0. It has no entry in sViewsWithIds because it is located as the root,
   * not by id.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 counts the root plus the ten ids above. A smaller size would leave slot 10 outside the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemSegmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields. Each cast must match the view type in its slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores this binding on root, so the binding can
    // later be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first binding pass is scheduled and resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variables or observed fields to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a pass has been requested but executeBindings has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returning true reports any variable id as handled even though nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0), so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole binding pass, and it makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
