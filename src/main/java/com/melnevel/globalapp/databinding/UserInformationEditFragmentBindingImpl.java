/*
 * Maps user_information_edit_fragment into 16 slots, using the static tables as a guide to
 * mapBindings, and passes the found views to the parent constructor. A dirty-flag word records
 * what still has to be rebound. No expression reads the model, so a rebind only clears the flags
 * and rebinds the included title bar. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * onFieldChange each pass to or consult that nested binding, which keeps the title bar in step
 * with this screen. Each read and write of mDirtyFlags in the methods happens inside
 * synchronized(this).
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class UserInformationEditFragmentBindingImpl extends UserInformationEditFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 15 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits in the root (index 0) and fills slot 1, so bindings[1] is a
        // CommonTitleBarBinding rather than a View.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each id's slot must agree with the cast the constructor applies to it; for example
        // rl_city in slot 14 becomes rlCity.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAvatar, 2);
        sViewsWithIds.put(R.id.cvAvatar, 3);
        sViewsWithIds.put(R.id.rlNickname, 4);
        sViewsWithIds.put(R.id.tvNickname, 5);
        sViewsWithIds.put(R.id.rl_gender, 6);
        sViewsWithIds.put(R.id.tv_gender, 7);
        sViewsWithIds.put(R.id.rl_date_of_birth, 8);
        sViewsWithIds.put(R.id.tv_date_of_birth, 9);
        sViewsWithIds.put(R.id.rl_height, 10);
        sViewsWithIds.put(R.id.tv_height, 11);
        sViewsWithIds.put(R.id.rl_weight, 12);
        sViewsWithIds.put(R.id.tv_weight, 13);
        sViewsWithIds.put(R.id.rl_city, 14);
        sViewsWithIds.put(R.id.tv_city, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInformationEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserInformationEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches the single case, localFieldId 0, in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Needs include, which super() has just set; it makes the title bar rebind inside this
        // binding's pass.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and clears flag 0; the title bar's own flags are reset by
                // its invalidateAll below.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, 0x1 after the title bar reported a whole change, or 0x2 after
            // invalidateAll, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the title bar counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout. A non-null value of another type fails the cast.
        if (BR.userModel == variableId) {
            setUserModel((com.melnevel.globalapp.userinfo.model.UserInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserModel(@Nullable com.melnevel.globalapp.userinfo.model.UserInformationViewModel UserModel) {
        // No view of the layout reads it, so it is only kept.
        this.mUserModel = UserModel;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle as this screen.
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
        // Only BR._all, a whole-object change of the title bar, sets flag 0. Other field ids leave
        // the flags alone and return false.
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
            // The flags are cleared before the nested rebind, so a flag set while it runs stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
