/*
 * Binds fragment_recommend_road_book, whose LinearLayout root includes route_list_search_bar as a
 * child binding. Besides its own dirty bits, this class passes invalidation, pending checks,
 * lifecycle owner and executeBindings on to searchBar, so the two bindings act as one tree.
 * mDirtyFlags uses bit 0 for changes to the child field and bit 1 for a full invalidate.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The one local field is searchBar, registered by setContainedBinding in the constructor.
 */
public class FragmentRecommendRoadBookBindingImpl extends FragmentRecommendRoadBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 5 is the size of the bindings array: the root, the include and three mapped ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 is the view that holds the include, here the root. The included binding is stored in
    // slot 1 of the bindings array.
    sIncludes.setIncludes(0, 
        new String[] {"route_list_search_bar"},
        new int[] {1},
        new int[] {com.melnevel.globalapp.R.layout.route_list_search_bar});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 follow slot 1, which the include takes.
    sViewsWithIds.put(com.melnevel.globalapp.R.id.flNoData, 2);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.refreshLayout, 3);
    sViewsWithIds.put(com.melnevel.globalapp.R.id.rvList, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentRecommendRoadBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gives bindings[0] the root, bindings[1] the inflated RouteListSearchBarBinding,
    // and bindings[2..4] the mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentRecommendRoadBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field, for searchBar. The parent's parameter order puts searchBar last, so it reads
    // bindings[1].
    super(bindingComponent, root, 1
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.melnevel.globalapp.databinding.RouteListSearchBarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links searchBar to this binding so that its rebind requests go through this binding. It must
    // run before invalidateAll so the child's first pass is tied to this one.
    setContainedBinding(this.searchBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) marks a full pass; bit 0 is left for child-field changes.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so one call refreshes both bindings.
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports a pass as pending if the child has work, even when this binding's own flags are 0.
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the child so that any LiveData it observes follows one lifecycle.
    searchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields are the included bindings; a change of a whole child marks its bit.
    if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
      synchronized(this) {
          // localFieldId is always 0 here, so this sets 0x1. Example: flags at 0 become 0x1 after
          // a change.
          mDirtyFlags |= (1L << localFieldId);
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
    // Runs the child's pending bindings after this binding's flags are cleared, so a pass here
    // also completes searchBar's pass.
    executeBindingsOn(searchBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
