/*
 * Concrete binding for the power-range configuration layout: it scans the inflated tree once, puts
 * each view with an id and the title-bar include into a slot of an array, and passes those slots
 * to the base constructor. It binds no expressions of its own. Its dirty flags only forward
 * invalidation, the lifecycle owner and pending work to the included title-bar binding. The
 * constructor ends with invalidateAll, so the first frame after creation runs executeBindings,
 * which in turn runs the include's bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;

public class FragmentUserPwrRangeConfigBindingImpl extends FragmentUserPwrRangeConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the number of slots: 0 for the root LinearLayout, 1 for the include, and 2 through
        // 24 for views with ids; it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Declares that the view in slot 0 contains the common_title_bar_in_user_config include,
        // whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar_in_user_config});
        // Maps each view id to its slot; the slots run zone by zone as layout, low, high, with
        // btnReset and btnNext last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ftpLayout, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ftpText, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.iv_enter1, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone1High, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone2Layout, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone2Low, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone2High, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone3Layout, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone3Low, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone3High, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone4Layout, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone4Low, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone4High, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone5Layout, 15);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone5Low, 16);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone5High, 17);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone6Layout, 18);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone6Low, 19);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone6High, 20);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone7Layout, 21);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.powerZone7Low, 22);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnReset, 23);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnNext, 24);
    }
    /**
     * Root LinearLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserPwrRangeConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the 25-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentUserPwrRangeConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: for example
        // powerZone2High takes bindings[8] while powerZone2Layout takes bindings[6], and btnNext
        // takes slot 24 ahead of btnReset's 23. The 1 is the count of observed local fields, and
        // the include uses field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Registers the include as a child binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings locates views through their tags; the tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start value to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the invalidate-all bit and bit 0x1 belongs to the include; the same lock
        // guards every read and write of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 right after construction and before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the include guards its own state.
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method returns true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that any LiveData observed by the include uses the same owner.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the base
        // class request a rebind; other field ids are ignored.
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
            // All bits are cleared before the include runs, so a change flagged while the include
            // rebinds stays set for the next pass.
            mDirtyFlags = 0;
        }
        // This is the only work done: the include's pending bindings run now instead of in a later
        // pass.
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
    flag mapping end*/
}
