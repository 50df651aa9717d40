/*
 * Maps the equipment management layout to its binding. A static table gives each view with an id a
 * slot, and mapBindings fills a 20-entry array from the inflated tree. The constructor casts those
 * slots to view types for the parent class, tags the root and schedules a first pass. With no
 * variables, expressions or observed fields, the rebind cycle only sets and clears one dirty bit.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melnevel.globalapp.R;

public class FragmentEquipmentManagementBindingImpl extends FragmentEquipmentManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no child bindings are created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1; slot 0 is kept for the root LinearLayout.
        sViewsWithIds.put(R.id.llAddDevice, 1);
        sViewsWithIds.put(R.id.llDeviceInfo, 2);
        sViewsWithIds.put(R.id.ivDeviceImage, 3);
        sViewsWithIds.put(R.id.llFirstGenerationDeviceInfo, 4);
        sViewsWithIds.put(R.id.tvConnectStatus, 5);
        sViewsWithIds.put(R.id.tvDeviceName, 6);
        sViewsWithIds.put(R.id.tvConnectDevice, 7);
        sViewsWithIds.put(R.id.llDeviceInfoAfter620, 8);
        sViewsWithIds.put(R.id.tvConnectStatusAfter620, 9);
        sViewsWithIds.put(R.id.ivConnectTips, 10);
        sViewsWithIds.put(R.id.flNickname, 11);
        // Example: R.id.etNickname maps to slot 12, and bindings[12] is cast to EditText and
        // passed as the first view argument of the parent constructor.
        sViewsWithIds.put(R.id.etNickname, 12);
        sViewsWithIds.put(R.id.tv_nickname, 13);
        sViewsWithIds.put(R.id.tvDeviceNameAfter620, 14);
        sViewsWithIds.put(R.id.tvFirmwareVerAfter620, 15);
        sViewsWithIds.put(R.id.llEnter, 16);
        sViewsWithIds.put(R.id.llAutoSync, 17);
        sViewsWithIds.put(R.id.switchAutoSync, 18);
        // The highest slot is 19, hence the array size of 20 requested from mapBindings.
        sViewsWithIds.put(R.id.rvEquipmentFunction, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEquipmentManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the parent constructor's parameter order, not slot order, so bindings[12]
        // comes first and bindings[13] last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root layout, located through its marker tag rather than an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes that marker before setRootTag stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and posts a rebind, so hasPendingBindings is true until the
        // first pass.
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
        // The flags start with every bit set, so even before invalidateAll this reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock ends the pass; no view is updated because the layout holds no
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
