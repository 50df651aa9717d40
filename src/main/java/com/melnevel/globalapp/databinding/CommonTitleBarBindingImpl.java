/*
 * Builds the title bar binding from an already inflated tree. The public constructor runs
 * mapBindings to collect views into an array, and the private constructor casts each slot into the
 * base class fields. With nothing to bind, only a dirty flag cycles: invalidateAll sets it and
 * queues a rebind, executeBindings clears it, and hasPendingBindings reports whether that clear
 * has happened yet.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for common_title_bar. It declares no variables, so its only work is resolving views
 * into the base fields.
 */
public class CommonTitleBarBindingImpl extends CommonTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, found
        // by its layout tag rather than by id, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ivRightImg, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.rl_function, 4);
        sViewsWithIds.put(R.id.tv_func_name, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    public CommonTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.tv_title maps to 6, so bindings[6] becomes tvTitle as a
        // MediumBoldTextView, and a different view type in the layout makes that cast throw
        // ClassCastException. The root itself, slot 0, becomes rlTitleBar, so no separate root
        // field is kept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[6]
            );
        // Clears the layout tag that mapBindings read; setRootTag then records this binding on the
        // root so later lookups for that view return it.
        this.rlTitleBar.setTag(null);
        setRootTag(root);
        // The field initializer below has already run at this point, so this replaces its all-ones
        // value with 1 and queues the first executeBindings.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no variables exist to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero means a bind pass is pending; after construction it is read and written only inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
