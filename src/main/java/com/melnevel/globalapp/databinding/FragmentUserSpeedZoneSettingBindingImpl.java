/*
 * Resolves the speed zone setting layout into a reset button, the zone views and an included
 * common title bar, and keeps the title bar's binding in step with this one. The public
 * constructor maps fifteen slots. The private constructor hands them to the base class, registers
 * include as a child and invalidates both bindings. A change reported on local field 0 sets bit
 * 0x1 through onChangeInclude0, and invalidateAll sets bit 0x2. executeBindings clears the flags
 * and then runs the child's bindings.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentUserSpeedZoneSettingBindingImpl extends FragmentUserSpeedZoneSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 15 matches mapBindings below; the common_title_bar include lives in the root at
        // slot 0 and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Slots 2 to 14 hold the button, text views and relative layouts, and the casts in the
        // private constructor index into them, e.g. R.id.zone3Layout at slot 8 becomes a
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnReset, 2);
        sViewsWithIds.put(R.id.zone1High, 3);
        sViewsWithIds.put(R.id.zone2High, 4);
        sViewsWithIds.put(R.id.zone2Layout, 5);
        sViewsWithIds.put(R.id.zone2Low, 6);
        sViewsWithIds.put(R.id.zone3High, 7);
        sViewsWithIds.put(R.id.zone3Layout, 8);
        sViewsWithIds.put(R.id.zone3Low, 9);
        sViewsWithIds.put(R.id.zone4High, 10);
        sViewsWithIds.put(R.id.zone4Layout, 11);
        sViewsWithIds.put(R.id.zone4Low, 12);
        sViewsWithIds.put(R.id.zone5Layout, 13);
        sViewsWithIds.put(R.id.zone5Low, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserSpeedZoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserSpeedZoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed object that onFieldChange sees as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Makes include a child of this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the whole-binding flag; bit 0x1 is kept for changes reported by
                // include.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too so that its own rebind is scheduled.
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
        // Pending work in the title bar also counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored, and the call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the title bar binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is treated as the title bar binding; the cast depends on that
                // slot.
                return onChangeInclude0((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude0(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // Only a BR._all notification marks the include dirty; a notification for a single
        // property returns false and leaves the flags unchanged.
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
            // Flags are cleared under the lock before the child runs, so a change during the
            // child's work sets them again.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
