/*
 * Binds the device configuration screen to a typed object by finding each view with an id once and
 * passing them to the parent binding class's constructor. A static table gives each view resource
 * id a slot in an array. The binding library fills that array while walking the inflated tree, and
 * the constructor casts each slot to its view type. The constructor then tags the root and marks
 * the binding dirty. The layout has no expressions or variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melnevel.globalapp.R;

/**
 * A finished instance can be fetched back from its root view, and it holds direct references to
 * every view listed in the id table plus the root layout.
 */
public class FragmentDeviceConfigBindingImpl extends FragmentDeviceConfigBinding  {

    /**
     * This screen includes no other layouts, so this stays null and mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots; the slots run from 1 upward, leaving slot 0 for the
     * root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot decides where a view lands: R.id.rlTitleBar goes to bindings[1], and the
        // constructor casts bindings[1] to RelativeLayout.
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.rl_title_bar_white, 3);
        sViewsWithIds.put(R.id.ll_back1, 4);
        sViewsWithIds.put(R.id.ll_auto_set_msg, 5);
        sViewsWithIds.put(R.id.rlAutoPause, 6);
        sViewsWithIds.put(R.id.auto_pause_switch, 7);
        sViewsWithIds.put(R.id.rlAutoRecord, 8);
        sViewsWithIds.put(R.id.auto_record_switch, 9);
        sViewsWithIds.put(R.id.rl_auto_power_off, 10);
        sViewsWithIds.put(R.id.auto_shut_down_switch, 11);
        sViewsWithIds.put(R.id.rl_auto_sleep, 12);
        sViewsWithIds.put(R.id.auto_sleep_switch, 13);
        sViewsWithIds.put(R.id.rl_auto_homepage_back, 14);
        sViewsWithIds.put(R.id.auto_return_to_home_page_switch, 15);
        sViewsWithIds.put(R.id.rl_smart_record, 16);
        sViewsWithIds.put(R.id.smart_record_switch, 17);
        sViewsWithIds.put(R.id.rlKeyTone, 18);
        sViewsWithIds.put(R.id.keyToneSwitch, 19);
        sViewsWithIds.put(R.id.ll_button_func_config, 20);
        sViewsWithIds.put(R.id.rb_record_pause, 21);
        sViewsWithIds.put(R.id.rb_lap, 22);
        sViewsWithIds.put(R.id.ll_auto_lap, 23);
        sViewsWithIds.put(R.id.lap_switch, 24);
        sViewsWithIds.put(R.id.ll_lap, 25);
        sViewsWithIds.put(R.id.rb_by_distance, 26);
        sViewsWithIds.put(R.id.ll_lap_distance, 27);
        sViewsWithIds.put(R.id.et_ref_distance, 28);
        sViewsWithIds.put(R.id.tv_ref_distance_unit, 29);
        sViewsWithIds.put(R.id.rb_by_time, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.rb_by_location, 32);
        sViewsWithIds.put(R.id.ll_warning_reminder, 33);
        sViewsWithIds.put(R.id.rlTime, 34);
        sViewsWithIds.put(R.id.cb_time, 35);
        sViewsWithIds.put(R.id.tv_time1, 36);
        sViewsWithIds.put(R.id.tv_warning_time, 37);
        sViewsWithIds.put(R.id.rlDistance, 38);
        sViewsWithIds.put(R.id.cb_distance, 39);
        sViewsWithIds.put(R.id.tv_dist, 40);
        sViewsWithIds.put(R.id.ll_alarm_distance, 41);
        sViewsWithIds.put(R.id.tv_warning_distance, 42);
        sViewsWithIds.put(R.id.tv_warning_distance_unit, 43);
        sViewsWithIds.put(R.id.tv_alarm_distance_range, 44);
        sViewsWithIds.put(R.id.rlHr, 45);
        sViewsWithIds.put(R.id.cb_hr, 46);
        sViewsWithIds.put(R.id.et_heart, 47);
        sViewsWithIds.put(R.id.ll_alarm_hr, 48);
        sViewsWithIds.put(R.id.tv_warning_hr, 49);
        sViewsWithIds.put(R.id.tv_warning_hr_unit, 50);
        sViewsWithIds.put(R.id.rlCad, 51);
        sViewsWithIds.put(R.id.cb_cad, 52);
        sViewsWithIds.put(R.id.et_icad, 53);
        sViewsWithIds.put(R.id.ll_alarm_cad, 54);
        sViewsWithIds.put(R.id.tv_warning_cad, 55);
        sViewsWithIds.put(R.id.tv_warning_cad_unit, 56);
        sViewsWithIds.put(R.id.rl_pwr_alarm, 57);
        sViewsWithIds.put(R.id.cb_power, 58);
        sViewsWithIds.put(R.id.tv_power, 59);
        sViewsWithIds.put(R.id.ll_alarm_pwr, 60);
        sViewsWithIds.put(R.id.tv_warning_power, 61);
        sViewsWithIds.put(R.id.tv_warning_power_unit, 62);
        sViewsWithIds.put(R.id.llCueTone, 63);
        sViewsWithIds.put(R.id.rbCueToneClose, 64);
        sViewsWithIds.put(R.id.rbCueToneOpen, 65);
        sViewsWithIds.put(R.id.rbCueToneOpenWhenRiding, 66);
        sViewsWithIds.put(R.id.fl_button, 67);
        // The highest slot is 68, which is why the public constructor asks mapBindings for 69
        // entries; a new view needs a slot here, a larger size there and a matching cast.
        sViewsWithIds.put(R.id.btn_finish, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point for an already inflated tree: it collects the views first, then hands the filled
     * array to the private constructor.
     */
    public FragmentDeviceConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and stores each view whose id appears in sViewsWithIds at
        // that view's slot, so field access later needs no findViewById.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the real view class in the layout, or construction fails with
     * ClassCastException.
     */
    private FragmentDeviceConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[15]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[13]
            , (android.widget.Button) bindings[68]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.FrameLayout) bindings[67]
            , (SwitchCompat) bindings[19]
            , (SwitchCompat) bindings[24]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[65]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[37]
            );
        // Slot 0 holds the root LinearLayout, which mapBindings finds by its layout marker tag
        // rather than by an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used to find this view; setRootTag then stores this binding on the
        // root so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this, so an invalidation from one thread
        // cannot interleave with a rebind pass clearing the flags.
        synchronized(this) {
                // Bit 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind for a later frame instead of running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all 64 bits set, so this is already true after construction,
            // before any executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable objects are registered, so no flag is raised here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass: the layout has no binding expressions, so no view
        // property is updated afterwards.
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
