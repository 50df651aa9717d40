/*
 * Concrete binding for activity_my_share_activity. The constructor maps the view tree into eleven
 * slots, fills the parent's fields from them, and attaches both included bindings as contained
 * children. It then calls invalidateAll. The layout has no variables or expressions of its own, so
 * its state is the single mDirtyFlags bit. invalidateAll, hasPendingBindings and executeBindings
 * each handle that bit and then repeat the call on include and includeShare, in that order.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for activity_my_share_activity. It has no variables, so binding work only clears the dirty flag.
 */
public class ActivityMyShareActivityBindingImpl extends ActivityMyShareActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, slots 1 and 10 hold the two included bindings, and slots 2
        // to 9 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar", "common_share_layout"},
            new int[] {1, 10},
            new int[] {R.layout.common_title_bar, R.layout.common_share_layout});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the constructor indexes; for example tvNickName at 4 is read
        // as bindings[4].
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.cvAvatar, 3);
        sViewsWithIds.put(R.id.tvNickName, 4);
        sViewsWithIds.put(R.id.tvGrandTotalMileage, 5);
        sViewsWithIds.put(R.id.tvGrandTotalMileageUnit, 6);
        sViewsWithIds.put(R.id.summaryBitmap, 7);
        sViewsWithIds.put(R.id.cnSharedBottom, 8);
        sViewsWithIds.put(R.id.globalSharedBottom, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4]
            );
        // Both includes become contained children, so rebind requests from either one go through
        // this binding.
        setContainedBinding(this.include);
        setContainedBinding(this.includeShare);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists: bit 0 (0x1) means everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated as well, so their pending state is reported by
        // hasPendingBindings.
        include.invalidateAll();
        includeShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work; the children are asked only when
        // this flag is clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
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
            // Nothing here binds values, so a pass clears the flag and then runs the title bar's
            // pending bindings before the share layout's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeShare);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
