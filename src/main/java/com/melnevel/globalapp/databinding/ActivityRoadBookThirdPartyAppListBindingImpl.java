/*
 * Concrete binding for the third-party app list layout: it locates its views in one mapBindings
 * pass over 9 slots and keeps the included title bar in step with itself. The root LinearLayout in
 * slot 0 holds the common_title_bar include, whose binding fills slot 1, and the ids fill slots 2
 * to 8 in the order the parent constructor reads them. With no variables declared, a rebind only
 * runs the title bar's pending work. The dirty mask notes a change reported by the title bar (bit
 * 0) or a full invalidation (bit 1).
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;

public class ActivityRoadBookThirdPartyAppListBindingImpl extends ActivityRoadBookThirdPartyAppListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is registered on slot 0, so mapBindings looks for it directly under the root
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llConnectedApps, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlStravaConnected, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivStravaConnected, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llAvailableApps, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlStrava, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivStrava, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivStravaStatus, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityRoadBookThirdPartyAppListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRoadBookThirdPartyAppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; index 0 is the title bar, which matches the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Registers this binding as the title bar's container, so the title bar's rebind requests
        // route through here.
        setContainedBinding(this.include);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Frees the tag that mapBindings used to find the root.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title bar also rebinds from scratch.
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
        // Pending work in the included binding counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar, so any LiveData it observes follows this screen's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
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
        // Runs the title bar's pending bindings now, in the same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
