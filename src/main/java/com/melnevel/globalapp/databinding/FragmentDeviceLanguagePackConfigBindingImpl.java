/*
 * Wires the language pack configuration screen: a root LinearLayout holding two included layouts,
 * each with its own child binding, and a RecyclerView found by id. The child bindings are observed
 * as local fields 0 and 1. A change reported by either child sets that child's dirty bit through
 * onFieldChange. Invalidation, pending checks, the lifecycle owner and each rebind pass are all
 * passed on to both children. The screen itself has no variables or expressions, so its own pass
 * only clears flags and runs the children's bindings.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentDeviceLanguagePackConfigBindingImpl extends FragmentDeviceLanguagePackConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the included layouts, and 3 is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The 0 places both includes directly inside the view in slot 0; their child bindings go
        // into slots 1 and 2 and use the layouts listed in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar_in_user_config", "common_next_step_layout"},
            new int[] {1, 2},
            new int[] {R.layout.common_title_bar_in_user_config,
                R.layout.common_next_step_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_language_pack, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDeviceLanguagePackConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceLanguagePackConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per child binding, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (CommonTitleBarInUserConfigBinding) bindings[1]
            , (CommonNextStepLayoutBinding) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Must follow super, which assigned include1 and include2; registering them routes their
        // change events into onFieldChange.
        setContainedBinding(this.include1);
        setContainedBinding(this.include2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after the child fields are set, because invalidateAll calls into both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag; bits 0x1 and 0x2 are set only by the children's
                // change callbacks.
                mDirtyFlags = 0x4L;
        }
        include1.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent report pending too, even when the parent's
        // own flags are clear.
        if (include1.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they observe follows the screen's
        // lifecycle.
        include1.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude1((CommonTitleBarInUserConfigBinding) object, fieldId);
            case 1 :
                return onChangeInclude2((CommonNextStepLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude1(CommonTitleBarInUserConfigBinding Include1, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change of the child marks it dirty; any other field id returns
            // false and leaves the flags as they are.
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeInclude2(CommonNextStepLayoutBinding Include2, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Runs each child's pending bindings in the same pass, include1 before include2.
        executeBindingsOn(include1);
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include1
        flag 1 (0x2L): include2
        flag 2 (0x4L): null
    flag mapping end*/
}
