/*
 * Builds the binding for fragment_sports_data, a layout with 72 id-tagged views and no variables,
 * includes or observed fields. A static SparseIntArray gives each view id a slot from 1 to 72.
 * mapBindings walks the inflated tree to fill a 73-slot array, with slot 0 holding the root. The
 * private constructor casts every slot to its view type and passes slots 1 to 72, in order, to the
 * base constructor. After that only the dirty flag changes: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Concrete binding for fragment_sports_data. It has no variables, so binding work only clears the dirty flag.
 */
public class FragmentSportsDataBindingImpl extends FragmentSportsDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to an array slot; it is filled once in the static block and only read
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array is keyed by the layout's R.id values, so slot numbers do not depend on the
        // numeric value of any id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 are cast to LinearLayout in the constructor, covering the ten liner_
        // entries and the four ll entries that follow.
        sViewsWithIds.put(R.id.liner_altitude_activity_detail_data_fragment, 1);
        sViewsWithIds.put(R.id.liner_cad_activity_detail_data_fragment, 2);
        sViewsWithIds.put(R.id.liner_climp_activity_detail_data_fragment, 3);
        sViewsWithIds.put(R.id.liner_distance_activity_detail_data_fragment, 4);
        sViewsWithIds.put(R.id.liner_grade_activity_detail_data_fragment, 5);
        sViewsWithIds.put(R.id.liner_hrm_activity_detail_data_fragment, 6);
        sViewsWithIds.put(R.id.liner_power_activity_detail_data_fragment, 7);
        sViewsWithIds.put(R.id.liner_speed_activity_detail_data_fragment, 8);
        sViewsWithIds.put(R.id.liner_temp_activity_detail_data_fragment, 9);
        sViewsWithIds.put(R.id.liner_time_activity_detail_data_fragment, 10);
        sViewsWithIds.put(R.id.llActivityDescription, 11);
        sViewsWithIds.put(R.id.llPeakPowerState, 12);
        sViewsWithIds.put(R.id.llRidingDynamics, 13);
        sViewsWithIds.put(R.id.llVerticalSpd, 14);
        // Slots 15 to 27 are cast to RelativeLayout; slot 28 becomes a RecyclerView and slot 29 a
        // NestedScrollView.
        sViewsWithIds.put(R.id.rlCenterOffsetOfLeftPedal, 15);
        sViewsWithIds.put(R.id.rlCenterOffsetOfRightPedal, 16);
        sViewsWithIds.put(R.id.rlDowngradeAverage, 17);
        sViewsWithIds.put(R.id.rlDownhillMaximum, 18);
        sViewsWithIds.put(R.id.rlLeftAndRightBalance, 19);
        sViewsWithIds.put(R.id.rlPeakPowerPhaseEnd, 20);
        sViewsWithIds.put(R.id.rlPeakPowerPhaseStart, 21);
        sViewsWithIds.put(R.id.rlPedalingSmoothness, 22);
        sViewsWithIds.put(R.id.rlPowerPhaseEnd, 23);
        sViewsWithIds.put(R.id.rlPowerPhaseStart, 24);
        sViewsWithIds.put(R.id.rlTorqueBenefits, 25);
        sViewsWithIds.put(R.id.rlUphillAverage, 26);
        sViewsWithIds.put(R.id.rlUphillMaximum, 27);
        sViewsWithIds.put(R.id.rvPeakPowerState, 28);
        sViewsWithIds.put(R.id.sv_data_rideactivity_detail_fragment, 29);
        // Slots 30 to 71 are all cast to TextView. Each of these ids must sit on a TextView or a
        // subclass in the layout, or the cast throws ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.tv_avg_altitude_activity_detail_data_fragment, 30);
        sViewsWithIds.put(R.id.tv_avg_cad_activity_detail_data_fragment, 31);
        sViewsWithIds.put(R.id.tv_avg_hrm_activity_detail_data_fragment, 32);
        sViewsWithIds.put(R.id.tvAvgPowerActivityDetailDataFragment, 33);
        sViewsWithIds.put(R.id.tv_avg_speed_activity_detail_data_fragment, 34);
        sViewsWithIds.put(R.id.tv_avg_temperature_activity_detail_data_fragment, 35);
        sViewsWithIds.put(R.id.tv_avg_vam_ascent, 36);
        sViewsWithIds.put(R.id.tv_avg_vam_descent, 37);
        sViewsWithIds.put(R.id.tv_calories, 38);
        sViewsWithIds.put(R.id.tvCenterOffsetOfLeftPedal, 39);
        sViewsWithIds.put(R.id.tvCenterOffsetOfRightPedal, 40);
        sViewsWithIds.put(R.id.tv_grade_avg_downslope_activity_detail_data_fragment, 41);
        sViewsWithIds.put(R.id.tv_grade_avg_upslope_activity_detail_data_fragment, 42);
        sViewsWithIds.put(R.id.tv_grade_max_downslope_activity_detail_data_fragment, 43);
        sViewsWithIds.put(R.id.tv_grade_max_upslope_activity_detail_data_fragment, 44);
        sViewsWithIds.put(R.id.tvIntensityFactor, 45);
        sViewsWithIds.put(R.id.tvLeftAndRightBalance, 46);
        sViewsWithIds.put(R.id.tv_max_altitude_activity_detail_data_fragment, 47);
        sViewsWithIds.put(R.id.tv_max_cad_activity_detail_data_fragment, 48);
        sViewsWithIds.put(R.id.tv_max_hrm_activity_detail_data_fragment, 49);
        sViewsWithIds.put(R.id.tv_max_power_activity_detail_data_fragment, 50);
        sViewsWithIds.put(R.id.tv_max_speed_activity_detail_data_fragment, 51);
        sViewsWithIds.put(R.id.tv_max_temperature_activity_detail_data_fragment, 52);
        sViewsWithIds.put(R.id.tv_max_vam_ascent, 53);
        sViewsWithIds.put(R.id.tv_max_vam_descent, 54);
        sViewsWithIds.put(R.id.tv_min_altitude_activity_detail_data_fragment, 55);
        sViewsWithIds.put(R.id.tv_moving_time_activity_detail_data_fragment, 56);
        sViewsWithIds.put(R.id.tv_negative_distance_activity_detail_data_fragment, 57);
        sViewsWithIds.put(R.id.tvPeakPowerPhaseEnd, 58);
        sViewsWithIds.put(R.id.tvPeakPowerPhaseStart, 59);
        sViewsWithIds.put(R.id.tvPedalingSmoothness, 60);
        sViewsWithIds.put(R.id.tv_postive_distance_activity_detail_data_fragment, 61);
        sViewsWithIds.put(R.id.tvPowerPhaseEnd, 62);
        sViewsWithIds.put(R.id.tvPowerPhaseStart, 63);
        sViewsWithIds.put(R.id.tv_ride_distance_activity_detail_data_fragment, 64);
        sViewsWithIds.put(R.id.tv_ride_id, 65);
        sViewsWithIds.put(R.id.tvStandardizedPower, 66);
        sViewsWithIds.put(R.id.tvTorqueBenefits, 67);
        sViewsWithIds.put(R.id.tv_total_downslope_activity_detail_data_fragment, 68);
        sViewsWithIds.put(R.id.tv_total_time_activity_detail_data_fragment, 69);
        sViewsWithIds.put(R.id.tv_total_upslope_activity_detail_data_fragment, 70);
        sViewsWithIds.put(R.id.tvTrainingStressScore, 71);
        // The last slot is cast only to View, so any view type may carry this id.
        sViewsWithIds.put(R.id.viewStatusBarAndTitleBar, 72);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSportsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 is the 72 mapped ids plus slot 0 for the root. A new id added to sViewsWithIds needs
        // this count raised and a matching argument in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-filled array; the public constructor exists to compute it inside the
     * this(...) call.
     */
    private FragmentSportsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base class tracks no observables, which is why onFieldChange
        // never has anything to handle. Each argument's position must match the base constructor's
        // parameter order, because the cast checks only the type, not which view it is.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.view.View) bindings[72]
            );
        // Slot 0 is the root LinearLayout; it is kept here rather than exposed through the base
        // class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag so the view no longer carries the layout marker; setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent when invalidation comes from another thread while a
        // scheduled rebind reads or clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll runs until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and the value is dropped, since the layout declares no
        // variables to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so executing the bindings amounts to clearing the dirty flag
        // under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the base constructor returns and before the body's invalidateAll
     * replaces all-ones with 1; zero means no pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
