/*
 * Builds the login binding by mapping the activity_login view tree once into a 28-slot array and
 * passing the slots to the base constructor in field order. Slot 0 is the root LinearLayout, slot
 * 1 the title bar include, and slots 2 to 27 the views with ids. The layout has no variables, so
 * the only state is a two-bit dirty mask. Bit 0x1 is set when the title bar reports a change and
 * bit 0x2 by invalidateAll. executeBindings clears both and then runs the title bar's own pass.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Built once in the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 26 views with ids, plus the root and the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Index 0 names the view that holds the include, and the include's binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here do not follow field order, so the constructor picks slots out of
        // sequence; btnGetVC, for example, is slot 11 and btnLogin slot 14. A number changed here
        // must be changed in the matching cast.
        sViewsWithIds.put(R.id.llAccountPassword, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.ivPasswordVisibility, 5);
        sViewsWithIds.put(R.id.llCaptcha, 6);
        sViewsWithIds.put(R.id.ivTel, 7);
        sViewsWithIds.put(R.id.etTel, 8);
        sViewsWithIds.put(R.id.ivCaptcha, 9);
        sViewsWithIds.put(R.id.etCaptcha, 10);
        sViewsWithIds.put(R.id.btnGetVC, 11);
        sViewsWithIds.put(R.id.rlForgetPwd, 12);
        sViewsWithIds.put(R.id.tvForgetPwd, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
        sViewsWithIds.put(R.id.tvAccountPwdLogin, 15);
        sViewsWithIds.put(R.id.tvCaptchaLogin, 16);
        sViewsWithIds.put(R.id.tvRegister, 17);
        sViewsWithIds.put(R.id.llSelect, 18);
        sViewsWithIds.put(R.id.ivSelectStatus, 19);
        sViewsWithIds.put(R.id.tv_agree_terms_and_privacy_policy, 20);
        sViewsWithIds.put(R.id.llQQ, 21);
        sViewsWithIds.put(R.id.llWeibo, 22);
        sViewsWithIds.put(R.id.llWeChat, 23);
        sViewsWithIds.put(R.id.llGoogle, 24);
        sViewsWithIds.put(R.id.llFacebook, 25);
        sViewsWithIds.put(R.id.llStrava, 26);
        sViewsWithIds.put(R.id.llTP, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array from sIncludes and sViewsWithIds before
        // the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for rlTitle, and each cast must
        // match the declared base field type or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.melnevel.commonui.IGPTimerButton) bindings[11]
            , (android.widget.Button) bindings[14]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[10]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[3]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[4]
            , (com.melnevel.globalapp.uic.ClearableEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Registers rlTitle as a child, so its rebind requests pass through this binding.
        setContainedBinding(this.rlTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root LinearLayout carried during mapping, and setRootTag then
        // ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending, so the first executeBindings also runs rlTitle's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, so a pending 0x1 from rlTitle is dropped, and the
                // full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both rebind on the next pass.
        rlTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in rlTitle alone still counts, even when this binding's flags are
        // clear.
        if (rlTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted and stores nothing, as the layout declares no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps rlTitle observing under the same owner as this binding.
        rlTitle.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) on rlTitle sets bit 0x1; a change to any single
        // property returns false and sets nothing.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change rlTitle reports during its own pass marks
        // a new pass pending.
        executeBindingsOn(rlTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
