/*
 * Binds the views of the dialog_connect_device_bottom layout to typed fields without binding any
 * data to them. The public constructor runs mapBindings over the view tree, using the id table
 * built in the static block. The private constructor then casts each slot of the resulting array
 * and hands the views to the superclass. The layout has no variables or observed fields, so the
 * remaining methods only track whether a binding pass is queued. invalidateAll sets bit 0 and
 * schedules a pass, executeBindings clears the bit without touching any view, and
 * hasPendingBindings reports whether the flag is nonzero.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for dialog_connect_device_bottom. It declares no variables, so its work is resolving views into the
 * base fields.
 */
public class DialogConnectDeviceBottomBindingImpl extends DialogConnectDeviceBottomBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_device_image, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.ll_connect, 6);
        sViewsWithIds.put(R.id.ll_connect_btn, 7);
        sViewsWithIds.put(R.id.iv_connecting, 8);
        sViewsWithIds.put(R.id.tv_connect, 9);
        sViewsWithIds.put(R.id.ll_rebind, 10);
        sViewsWithIds.put(R.id.tv_no, 11);
        sViewsWithIds.put(R.id.tv_yes, 12);
        sViewsWithIds.put(R.id.ll_unbind, 13);
        sViewsWithIds.put(R.id.tv_unbind_prompt, 14);
        sViewsWithIds.put(R.id.ll_click_to_see, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogConnectDeviceBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root at slot 0 plus the 15 id entries above. A slot whose id
        // is not found in the inflated tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogConnectDeviceBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers. For
        // example, bindings[4], the animation_view entry, is passed first as a
        // LottieAnimationView. Each cast throws ClassCastException if the layout puts a different
        // view type under that id. The 0 is the number of observable fields, which is none here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // then stores this binding on the root so the binding can be found from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with 0x1L and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because executeBindings clears the same
        // field during the pass that requestRebind schedules.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet every variableId is still reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. The pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Bit 0 is the only flag used. The all-ones start value is overwritten during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
