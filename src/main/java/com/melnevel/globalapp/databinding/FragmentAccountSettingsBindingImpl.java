/*
 * Maps the views of R.layout.fragment_account_settings into the fields of
 * FragmentAccountSettingsBinding, including one included common_title_bar layout that has its own
 * binding, and keeps that nested binding in step with this one. The constructor walks the view
 * tree once using the two static tables and unpacks the result into the parent. It then registers
 * the title bar as a contained binding and marks everything dirty. mDirtyFlags is guarded by
 * synchronizing on this. invalidateAll, change notices from the title bar and executeBindings each
 * update it, and invalidateAll and executeBindings also pass the refresh down to the title bar.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are the bound views at indices 0 to 11. Index 0 is the parent that holds
        // the common_title_bar include, so slot 1 comes back as a CommonTitleBarBinding rather
        // than a plain View.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each id maps to its slot in the bindings array. Slots 2 to 11 must agree with the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBindAccounts, 2);
        sViewsWithIds.put(R.id.rlModifyPassword, 3);
        sViewsWithIds.put(R.id.tvSettingPassword, 4);
        sViewsWithIds.put(R.id.rlAppUnitSetting, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.rlActivityStatus, 7);
        sViewsWithIds.put(R.id.tv_activity_status, 8);
        sViewsWithIds.put(R.id.scIndividuation, 9);
        sViewsWithIds.put(R.id.rlOtherSettings, 10);
        sViewsWithIds.put(R.id.btnSingOut, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array from root using sIncludes and sViewsWithIds, and the
        // private constructor then reads it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The title bar becomes local field 0 and is handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the title bar binding so that its change notices arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on root so that later bind calls reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, so this marks this binding dirty and replaces the all-ones start
                // value. The title bar keeps its own flags, hence the separate call below.
                mDirtyFlags = 0x2L;
        }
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
        // This binding stays pending while its own flags are set or the title bar still has work,
        // so both must be clear for false.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title bar observes with the same owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude0((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude0(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // Only a whole-object notice (BR._all) sets 0x1 and returns true. Any other field id
        // returns false and leaves the flags alone.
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
            // The flags are cleared before the nested call, so a notice raised while the title bar
            // rebinds sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. This layout binds no expressions of its own, so
        // this call is the whole rebind.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
