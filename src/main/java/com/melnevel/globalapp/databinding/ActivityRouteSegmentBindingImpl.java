/*
 * Fills the route segment binding. Its static tables tell mapBindings which array slot each view
 * and the included search bar occupy, and the constructor passes those slots to the parent's
 * fields. The layout binds no variables, so the only mutable state is mDirtyFlags, always read and
 * written under synchronized(this). invalidateAll and the search bar change callback set bits and
 * request a rebind, and executeBindings clears the bits and forwards to the nested search bar
 * binding. Lifecycle owner and pending-binding checks are also passed through to that include.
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

public class ActivityRouteSegmentBindingImpl extends ActivityRouteSegmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 10 matches the bindings array; setIncludes records that the view in slot 1 hosts
    // one route_list_search_bar include, whose binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"route_list_search_bar"},
        new int[] {2},
        new int[] {com.melnevel.globalapp.R.layout.route_list_search_bar});
    // Maps each view id to a fixed slot, for example R.id.ivAdd to 8, which the constructor reads
    // back as bindings[8].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_back, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 4);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvRoadBook, 5);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSegment, 6);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.container, 7);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.ivAdd, 8);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.dialogComposeView, 9);
  }
  /**
   * The root (slot 0) and the view in slot 1 have no public field, so they are kept here; slot 1
   * has no entry in sViewsWithIds.
   */
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityRouteSegmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root once and fills a 10-slot array: slots 0 and 1 from
    // layout tags, slot 2 from the include, and slots 3 to 9 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityRouteSegmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 1 reserves one observable slot, matched by case 0 in onFieldChange; the casts
    // below depend on the slot numbers in the static tables.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.compose.ui.platform.ComposeView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.melnevel.globalapp.databinding.RouteListSearchBarBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings used to locate this view during the walk.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Links searchBar to this binding as its containing binding before the first invalidation.
    setContainedBinding(this.searchBar);
    // Stores this binding on the root view so later lookups through bind for the same view find
    // it.
    setRootTag(root);
    // Marks all flags dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2L, flag 1, instead of OR-ing it in; the search bar bit is not needed because
        // the include is invalidated directly on the next line.
        mDirtyFlags = 0x2L;
    }
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value before the
      // constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work in the include even when this binding's own flags are clear.
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is ignored yet reported as handled with true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the included binding, so both share one lifecycle.
    searchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the search bar, exists; any other id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBar((com.melnevel.globalapp.databinding.RouteListSearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchBar(RouteListSearchBarBinding SearchBar, int fieldId) {
    // Only field id 0 sets bit 0x1L and returns true; any other field id leaves the flags
    // untouched.
    if (fieldId == 0) {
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
      // Flags are cleared under the lock before the child runs, so a change that arrives meanwhile
      // leaves its bit set for the next pass.
      mDirtyFlags = 0;
    }
    // This layout has no expressions of its own; the only work is running the search bar's pending
    // bindings.
    executeBindingsOn(searchBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchBar
      flag 1 (0x2L): null
    flag mapping end*/
}
