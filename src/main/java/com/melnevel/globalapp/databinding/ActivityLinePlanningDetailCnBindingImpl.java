/*
 * Implements the line planning detail binding with two dirty bits and no views to update. setData
 * stores the model, sets bit 0x1, notifies BR.data and requests a rebind. invalidateAll sets bit
 * 0x2 and requests a rebind. executeBindings later clears every bit, and hasPendingBindings then
 * reports false until the next set or invalidate.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModelCn;

/**
 * Concrete binding for activity_line_planning_detail_cn. The layout reads nothing from data, so a
 * binding pass only clears the dirty flags.
 */
public class ActivityLinePlanningDetailCnBindingImpl extends ActivityLinePlanningDetailCnBinding {

    public ActivityLinePlanningDetailCnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending data bit, which costs nothing
                // because the pass that follows clears both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.data returns false, so a caller of setVariable can tell that the
        // variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((RoadBookPreviewViewModelCn) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable RoadBookPreviewViewModelCn Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notice lets listeners on this binding see the new model, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only resets the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L data, 0x2L full pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
