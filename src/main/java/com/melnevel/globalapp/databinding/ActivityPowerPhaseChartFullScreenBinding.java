/*
 * Gives typed, non-null, final references to the ten views of the
 * activity_power_phase_chart_full_screen layout. These include a scatter chart, its FrameLayout
 * container, several LinearLayouts and four TextViews. Callers get an instance through the static
 * inflate or bind factories. Each factory ends in the data binding library, which builds the
 * concrete subclass for this layout. That subclass assigns every field once in the protected
 * constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.melnevel.globalapp.R;

public abstract class ActivityPowerPhaseChartFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flChart;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llPop;
    @NonNull
    public final LinearLayout llSelectBox;
    @NonNull
    public final LinearLayout llSelectType;
    @NonNull
    public final ScatterChart scatterChart;
    @NonNull
    public final TextView tvChartTitle;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvPeak;
    @NonNull
    public final TextView tvSelectType;
    /**
     * The arguments come sorted by field name, not in layout order. A subclass must keep this
     * order exactly. Three LinearLayouts and four TextViews share types, so swapping two of them
     * would compile but wire the wrong view.
     */
    protected ActivityPowerPhaseChartFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flChart
        , ImageView ivBack
        , LinearLayout llPop
        , LinearLayout llSelectBox
        , LinearLayout llSelectType
        , ScatterChart scatterChart
        , TextView tvChartTitle
        , TextView tvNormal
        , TextView tvPeak
        , TextView tvSelectType
    ) {
        // The superclass records the component, root and observed-field count before the views are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flChart = flChart;
        this.ivBack = ivBack;
        this.llPop = llPop;
        this.llSelectBox = llSelectBox;
        this.llSelectType = llSelectType;
        this.scatterChart = scatterChart;
        this.tvChartTitle = tvChartTitle;
        this.tvNormal = tvNormal;
        this.tvPeak = tvPeak;
        this.tvSelectType = tvSelectType;
    }
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout params, and the view is attached to it only
        // when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityPowerPhaseChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_phase_chart_full_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is neither attached nor given a container's layout
        // params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPowerPhaseChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_phase_chart_full_screen, null, false, component);
    }
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerPhaseChartFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root inflated for data binding, because the library picks
        // the binding class from that root. The cast relies on the library returning this type.
        return (ActivityPowerPhaseChartFullScreenBinding)bind(component, view, R.layout.activity_power_phase_chart_full_screen);
    }
}
