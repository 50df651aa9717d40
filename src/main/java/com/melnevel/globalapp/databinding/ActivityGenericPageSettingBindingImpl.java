/*
 * Concrete binding for the generic page setting layout. It has no includes, no variables and no
 * observed fields, so its only job is to resolve twenty-one slots and hand twenty of them to the
 * parent constructor. mDirtyFlags carries a single bit: invalidateAll sets it and requests a pass,
 * and executeBindings clears it without touching any view. hasPendingBindings therefore reports
 * true only between an invalidation and the next pass.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGenericPageSettingBindingImpl extends ActivityGenericPageSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags exist in this layout, so mapBindings gets null, and every slot except 0
        // comes from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 20 index the bindings array, and slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlTitleBar, 1);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llBack, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivBack, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llTitle, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.viewUnderscore, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlSort, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llStyleContent, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llStyle1, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivStyle1, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llStyle2, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivStyle2, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlFunc, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvCurrentPlanName, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llChangePlan, 15);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llEdit, 16);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.viewPager, 17);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvGuide, 18);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnFunc1, 19);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnFunc2, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGenericPageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids above. The count must exceed the highest slot, 20 for
        // btnFunc2, for the array to hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGenericPageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange has nothing to handle. The
        // arguments follow the parent's parameter order: ivBack, the third argument, is slot 3,
        // while ivStyle1, the fourth, is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings cares only that the value is non-zero,
                // not which bit is set.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no notification can change pending state.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound to data, so a pass only resets the bit that
        // invalidateAll set, which lets hasPendingBindings return false again.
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
