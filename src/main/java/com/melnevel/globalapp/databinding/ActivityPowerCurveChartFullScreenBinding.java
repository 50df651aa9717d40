/*
 * Gives typed, non-null, final references to the three views of the
 * activity_power_curve_chart_full_screen layout: a line chart, a back image and a content
 * LinearLayout. Instances come from the static inflate or bind factories. Each one ends in the
 * data binding library, which builds the concrete subclass and assigns the fields once in the
 * protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;

public abstract class ActivityPowerCurveChartFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chartFullscreen;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Arguments come sorted by field name. A subclass must pass the chart, the image and the
     * layout in exactly this order.
     */
    protected ActivityPowerCurveChartFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart chartFullscreen
        , ImageView ivBack
        , LinearLayout llContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartFullscreen = chartFullscreen;
        this.ivBack = ivBack;
        this.llContent = llContent;
    }
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityPowerCurveChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_curve_chart_full_screen, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPowerCurveChartFullScreenBinding>inflateInternal(inflater, R.layout.activity_power_curve_chart_full_screen, null, false, component);
    }
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPowerCurveChartFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout inflated for data binding, because the library
        // picks the binding class from that root.
        return (ActivityPowerCurveChartFullScreenBinding)bind(component, view, R.layout.activity_power_curve_chart_full_screen);
    }
}
