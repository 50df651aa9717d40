/*
 * Resolves the my-activity views into the base binding's fields. mapBindings walks the inflated
 * root and fills a 20-slot array using the id-to-index table built in the static block, and the
 * private constructor casts each slot to its field type. Slot 0, the root LinearLayout, is kept
 * privately. invalidateAll sets 0x1 and requests a rebind, hasPendingBindings checks for a
 * non-zero value, and executeBindings resets it.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_my_activity. It has no variables, so binding work only clears the dirty flag.
 */
public class FragmentMyActivityBindingImpl extends FragmentMyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null includes means the layout has no nested layouts, so every slot holds a plain view
        // found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 19 without gaps, so each id gets its own slot after the root at 0.
        // Adding an id means giving it the next free index and raising the array size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.networkStatusView, 1);
        sViewsWithIds.put(R.id.llSummary, 2);
        sViewsWithIds.put(R.id.cvAvatar, 3);
        sViewsWithIds.put(R.id.tvNickName, 4);
        sViewsWithIds.put(R.id.tvGrandTotalMileage, 5);
        sViewsWithIds.put(R.id.tvGrandTotalMileageUnit, 6);
        sViewsWithIds.put(R.id.tvTotalFrequency, 7);
        sViewsWithIds.put(R.id.tvTotalTime, 8);
        sViewsWithIds.put(R.id.tvTotalTimeUnit, 9);
        sViewsWithIds.put(R.id.tvAvgSpeed, 10);
        sViewsWithIds.put(R.id.tvAvgSpeedUnit, 11);
        sViewsWithIds.put(R.id.llCalendar, 12);
        sViewsWithIds.put(R.id.llStatistics, 13);
        sViewsWithIds.put(R.id.llShare, 14);
        sViewsWithIds.put(R.id.rlPersonalRecord, 15);
        sViewsWithIds.put(R.id.rlMonths, 16);
        sViewsWithIds.put(R.id.rvMonths, 17);
        sViewsWithIds.put(R.id.rvActivityList, 18);
        sViewsWithIds.put(R.id.llNoRideRecord, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order:
        // bindings[3] (cvAvatar) comes first and bindings[12] (llCalendar) second. A wrong index
        // raises ClassCastException only when the types differ; otherwise it binds the wrong view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
