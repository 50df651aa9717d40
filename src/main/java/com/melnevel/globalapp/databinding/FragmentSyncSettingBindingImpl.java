/*
 * Builds the binding for fragment_sync_setting. The public constructor collects the root, the
 * included title bar binding and three views into a five-slot array. The private constructor
 * passes those slots to the base class, links the child binding and invalidates both.
 * Invalidation, pending checks, the lifecycle owner and bind execution are each forwarded to
 * include1, so the title bar refreshes in the same pass. mDirtyFlags uses bit 0x1 for a change on
 * local field 0 and bit 0x2 for a full invalidation.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_sync_setting. It declares no variables, so its work is resolving views into the
 * base fields and running the included bindings.
 */
public class FragmentSyncSettingBindingImpl extends FragmentSyncSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array; setIncludes(0, ...) says the include sits inside
        // the root view at slot 0 and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_in_user_config"},
            new int[] {1},
            new int[] {R.layout.common_title_bar_in_user_config});
        // The view IDs start at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goEditLayout, 2);
        sViewsWithIds.put(R.id.goEditButton, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSyncSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSyncSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers one observed object, and slot 1 is cast to
        // CommonTitleBarInUserConfigBinding to become include1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding) bindings[1]
            );
        // Registers include1 as a child of this binding.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, leaving bit 0x1 for onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well so that its own pending work is scheduled.
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work still queued in the included binding even when this binding's flags are
        // clear.
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and no value is stored; the call always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child binding on the same lifecycle owner as this one.
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 on local field 0 sets bit 0x1; any other id returns false and
                // leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change that arrives
            // while the child is running sets them again.
            mDirtyFlags = 0;
        }
        // Runs include1's pending bindings in this same pass.
        executeBindingsOn(include1);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
