/*
 * Concrete binding for the road book search layout: it finds its views in one pass and keeps the
 * included search bar in step with itself. The static tables tell mapBindings where the include
 * sits and which id goes into which slot of a 12-entry array, and the private constructor hands
 * those slots to the parent. The layout declares no variables, so a rebind only runs the search
 * bar's pending work. The dirty mask records whether the search bar reported a change (bit 0) or
 * everything was invalidated (bit 1).
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;

public class ActivityRoadBookSearchBindingImpl extends ActivityRoadBookSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the slot count passed to mapBindings; slot 1, the inner LinearLayout,
        // hosts the route_list_search_bar2 include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"route_list_search_bar2"},
            new int[] {2},
            new int[] {com.melnevel.globalapp.R.layout.route_list_search_bar2});
        // Views with these ids fill slots 3 to 11, and the parent constructor reads them back by
        // the same indices, so the two lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ll_back, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.iv_back, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvData, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.fl_no_data, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSearchHistory, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSearchHistoryTitle, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivDeleteAllHistory, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvSearchHistory, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.dialogComposeView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityRoadBookSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRoadBookSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which onFieldChange treats as the search
        // bar.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.melnevel.globalapp.databinding.RouteListSearchBar2Binding) bindings[2]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view leaves the view's tag free for
        // other use.
        this.rootFrameLayout.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        // Makes this binding the container of the search bar, so the search bar's rebind requests
        // go through this binding.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation covers whatever bits were
                // already set.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included search bar also rebinds from scratch.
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
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is dropped, since nothing here reads a
        // variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the search bar, so any LiveData it observes follows this
        // screen's lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.melnevel.globalapp.databinding.RouteListSearchBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(com.melnevel.globalapp.databinding.RouteListSearchBar2Binding SearchBar, int fieldId) {
        // Only the all-properties notice sets bit 0 and reports a change; any other field id
        // returns false and leaves the mask as it is.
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
            // The mask is cleared without being read, because no expression here depends on it.
            mDirtyFlags = 0;
        }
        // Runs the search bar's pending bindings now, in the same pass.
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): null
    flag mapping end*/
}
