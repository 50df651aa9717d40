/*
 * Concrete binding for activity_data_statistics that locates all 24 view slots once, hands them to
 * the base constructor, and manages rebinding for the single included title bar. Static tables map
 * view ids to slot numbers and record that slot 1 holds the include. mapBindings fills an Object
 * array from the root, and the private constructor casts each slot into the matching base field.
 * Nothing besides the include takes part in binding, so mDirtyFlags tracks only a full
 * invalidation (0x2) and a change in the title bar (0x1), and executeBindings just clears them and
 * forwards to the title bar binding.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityDataStatisticsBindingImpl extends ActivityDataStatisticsBinding  {

    /**
     * The included layout lives inside slot 0, the root, and its binding lands in slot 1; the 24
     * passed to IncludedLayouts matches the slot count that the public constructor gives
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Each entry pairs a view id with its slot. For example, R.id.barChart maps to 15, so the
        // private constructor reads bindings[15] and casts it to BarChart. Slots 0 and 1 are not
        // listed because they come from the root itself and from sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.btnWeek, 3);
        sViewsWithIds.put(R.id.viewLineWeek, 4);
        sViewsWithIds.put(R.id.btnMonth, 5);
        sViewsWithIds.put(R.id.viewLineMonth, 6);
        sViewsWithIds.put(R.id.btnYear, 7);
        sViewsWithIds.put(R.id.viewLineYear, 8);
        sViewsWithIds.put(R.id.btnAll, 9);
        sViewsWithIds.put(R.id.viewLineAll, 10);
        sViewsWithIds.put(R.id.ivPrevious, 11);
        sViewsWithIds.put(R.id.tvCurrent, 12);
        sViewsWithIds.put(R.id.ivNext, 13);
        sViewsWithIds.put(R.id.sharedLayout, 14);
        sViewsWithIds.put(R.id.barChart, 15);
        sViewsWithIds.put(R.id.tvStatisticType, 16);
        sViewsWithIds.put(R.id.tvRidingMileage, 17);
        sViewsWithIds.put(R.id.tvRidingMileageUnit, 18);
        sViewsWithIds.put(R.id.tvCumulativeTimes, 19);
        sViewsWithIds.put(R.id.tvTotalTime, 20);
        sViewsWithIds.put(R.id.tvAvgSpeed, 21);
        sViewsWithIds.put(R.id.tvAvgSpeedUnit, 22);
        sViewsWithIds.put(R.id.rvMileageCompletionRecord, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the inflated tree once and returns an array of 24 slots, indexed as in the
     * two static tables.
     */
    public ActivityDataStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDataStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 lets the title bar binding be tracked as local field 0, which onFieldChange
        // handles. The arguments follow the base constructor's parameter order rather than slot
        // order, so each cast must name the slot of the view it stands for, for example
        // bindings[9] for btnAll.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[15]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[7]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Makes this binding the container of the title bar binding, so a rebind the title bar
        // requests is routed through this binding.
        setContainedBinding(this.includeTitleBar);
        // Slot 0 is the root LinearLayout; its plain tag is cleared on the next line after
        // mapBindings has used the tags to locate views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, so a pending 0x1 is folded into the full
     * invalidation. The title bar is invalidated before the rebind is requested, so one pass
     * covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the title bar still has work of
     * its own. The flag read holds the lock, but the child check runs outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id, discards the value and returns true in every case, because no
     * binding step here reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner, so the included title bar binding observes with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar binding. Any other id is untracked and returns false, which
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the 0x1 flag and returns true. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeIncludeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding IncludeTitleBar, int fieldId) {
        // 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock first, so a change arriving during the pass sets new flags
     * for a later pass. It then runs the title bar's pending bindings; no view of this layout has
     * a binding step of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
