/*
 * Resolves all seven binding slots of the layout in one walk of the view tree and passes them to
 * the base constructor. It then makes itself the container of the two included bindings. The
 * dirty-flag field is the only state. invalidateAll sets it and schedules a rebind.
 * executeBindings clears it and runs the children's pending bindings. hasPendingBindings reports
 * it together with the children's flags.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for activity_water_mark_img. It has no variables, so binding work only clears the dirty flag.
 */
public class ActivityWaterMarkImgBindingImpl extends ActivityWaterMarkImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the title bar include, 2 to 5 the views found by id, and 6
        // the share include. Both includes sit directly under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar", "common_share_layout"},
            new int[] {1, 6},
            new int[] {R.layout.common_title_bar, R.layout.common_share_layout});
        // Views found by id rather than by tag, each keyed to its slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tvReplaceBg, 4);
        sViewsWithIds.put(R.id.tvReset, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWaterMarkImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[7] indexed as above. Included layouts come back as their
        // own binding objects, which is why slots 1 and 6 are cast to binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWaterMarkImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Makes this binding the container of each include, so their rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.shareLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the root carried for view mapping before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit used, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        shareLayout.invalidateAll();
        // Children are invalidated before the rebind is requested, so the scheduled pass finds
        // work for them too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings. The children are
        // checked only if this flag is clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and none can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so an invalidateAll that arrives during the pass
            // sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings and then the share panel's, in that order.
        executeBindingsOn(titleBar);
        executeBindingsOn(shareLayout);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
