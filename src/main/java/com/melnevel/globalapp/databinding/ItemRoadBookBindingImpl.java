/*
 * Looks up the seventeen id'd views of a road-book item, passes them to the parent's fields and
 * keeps a single dirty bit behind this object's lock. The constructor maps the views, clears the
 * root's plain tag, stores the binding on the root and calls invalidateAll, which sets the bit and
 * asks for a rebind. hasPendingBindings then reports true until executeBindings zeroes the bit.
 * Variables and field changes play no part.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete class for item_road_book; all view fields live in ItemRoadBookBinding.
 */
public class ItemRoadBookBindingImpl extends ItemRoadBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 17 follow the same alphabetical order as the parent's fields, and slot 0 is the
    // root. The 18 passed to mapBindings is one past the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivCollectStatus, 1);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivEnter, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivHot, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivMap, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivThirdParty, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llAscent, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llCollect, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llDescent, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.llLocation, 9);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAscent, 10);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAscentUnit, 11);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvCity, 12);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDescent, 13);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDescentUnit, 14);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistance, 15);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistanceUnit, 16);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 17);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemRoadBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemRoadBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order already matches the parent's parameter order, so the views are passed as slots 1
    // through 17 in sequence. Adding an id means keeping the map, the count 18 and these casts in
    // step.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so no rebind is requested before every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use.
    synchronized(this) {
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
    // No observables are registered, so nothing here can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing marks the binding clean; no view is updated because the layout binds no values.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
