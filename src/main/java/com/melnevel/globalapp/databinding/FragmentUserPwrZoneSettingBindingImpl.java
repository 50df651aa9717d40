/*
 * Concrete binding for the power-zone setting layout: one scan of the inflated tree puts the root,
 * the title-bar include and each view with an id into a slot of an array, and the base constructor
 * is fed from those slots. No expressions are bound, so the dirty flags exist only to pass
 * invalidation, the lifecycle owner and pending work on to the title-bar binding. Because the
 * constructor ends with invalidateAll, the first frame runs executeBindings, which runs the
 * include's bindings in turn.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;

public class FragmentUserPwrZoneSettingBindingImpl extends FragmentUserPwrZoneSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 for the root LinearLayout, 1 for the include, and 2 through 23 for views
        // with ids; it must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Declares that the view in slot 0 contains the common_title_bar include, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        // Maps view ids to slots; zones run as layout, low, high, and calculateFTPZone comes last
        // at 23.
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
        sViewsWithIds.put(com.melnevel.globalapp.R.id.calculateFTPZone, 23);
    }
    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserPwrZoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 24-slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserPwrZoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: calculateFTPZone
        // comes first from slot 23, and powerZone3High takes bindings[11] before
        // powerZone3Layout's bindings[9]. The 1 is the number of observed local fields, with the
        // include at field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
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
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was used by mapBindings to find the view and is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means invalidate all and bit 0x1 means the include changed; every access to
        // mDirtyFlags holds this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include tracks its own flags, so invalidating only this binding would leave it
        // stale.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x2 between construction and the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, because the include protects its own state.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and every id yields
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any LiveData observed by the include shares this owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include and the only observed field; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and returns true so the base class requests
        // a rebind; other field ids are dropped.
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
            // Clearing the flags before the include runs keeps any change flagged during its
            // rebind for the next pass.
            mDirtyFlags = 0;
        }
        // The whole binding pass: the include executes its pending bindings now.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
    flag mapping end*/
}
