/*
 * Gives typed, non-null, final references to 28 views of the activity_planning_route_detail layout
 * and to the binding of one included layout. Callers get an instance through the static inflate or
 * bind factories. Each factory ends in the data binding library, which builds the concrete
 * subclass for this layout. That subclass fills every field once in the protected constructor, so
 * each field points at the same view for the binding's whole life. The class holds no data
 * variables and no listeners; it only exposes the views.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityPlanningRouteDetailBinding extends ViewDataBinding {
    /**
     * A line chart view from the charting library. It is reached here like any other view, and its
     * data and styling are left to the calling code.
     */
    @NonNull
    public final LineChart altChartView;
    @NonNull
    public final ComposeView composeMapActionMenuView;
    @NonNull
    public final ComposeView composeMapView;
    @NonNull
    public final ComposeView composeViewDetailDescription;
    @NonNull
    public final ComposeView composeViewDetailInfo;
    @NonNull
    public final LinearLayout contentBackGround;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ComposeView dialogComposeView;
    @NonNull
    public final LinearLayout distanceBackgroundLayout;
    @NonNull
    public final ComposeView flNoData;
    /**
     * Unlike the other fields, this is a binding object for an included layout, not a view. Its
     * views are reached through its own fields. The concrete subclass registers it as a contained
     * binding, so it is invalidated, rebound and given a lifecycle owner together with this one.
     */
    @NonNull
    public final CommonTitleBarBinding include;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivThirdPartyIcon;
    @NonNull
    public final LinearLayout llBottomSheet;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final MediumBoldTextView llRidingAssistancePointText;
    @NonNull
    public final RelativeLayout llUserInfo;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout peekLayout;
    @NonNull
    public final RecyclerView rvRidingAssistancePoint;
    @NonNull
    public final MediumBoldTextView tvLocationOfTheLine;
    @NonNull
    public final MediumBoldTextView tvRoadId;
    @NonNull
    public final MediumBoldTextView tvSendLineFile;
    @NonNull
    public final MediumBoldTextView tvTime;
    @NonNull
    public final MediumBoldTextView tvUseLine;
    @NonNull
    public final MediumBoldTextView tvUserName;
    @NonNull
    public final View viewMask;
    /**
     * The arguments come sorted by field name, not in layout order. A subclass must pass each cast
     * view in exactly this order. Several arguments share a type, such as the ComposeViews and the
     * MediumBoldTextViews, so a swap would still compile but would wire the wrong view.
     * _localFieldCount is how many observed fields the subclass tracks.
     */
    protected ActivityPlanningRouteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart altChartView
        , ComposeView composeMapActionMenuView
        , ComposeView composeMapView
        , ComposeView composeViewDetailDescription
        , ComposeView composeViewDetailInfo
        , LinearLayout contentBackGround
        , CoordinatorLayout coordinatorLayout
        , ComposeView dialogComposeView
        , LinearLayout distanceBackgroundLayout
        , ComposeView flNoData
        , CommonTitleBarBinding include
        , ImageFilterView ivAvatar
        , ImageView ivLike
        , ImageView ivThirdPartyIcon
        , LinearLayout llBottomSheet
        , LinearLayout llButton
        , LinearLayout llContent
        , MediumBoldTextView llRidingAssistancePointText
        , RelativeLayout llUserInfo
        , ProgressBar loadingView
        , LinearLayout peekLayout
        , RecyclerView rvRidingAssistancePoint
        , MediumBoldTextView tvLocationOfTheLine
        , MediumBoldTextView tvRoadId
        , MediumBoldTextView tvSendLineFile
        , MediumBoldTextView tvTime
        , MediumBoldTextView tvUseLine
        , MediumBoldTextView tvUserName
        , View viewMask
    ) {
        // The superclass records the component, root and observed-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.altChartView = altChartView;
        this.composeMapActionMenuView = composeMapActionMenuView;
        this.composeMapView = composeMapView;
        this.composeViewDetailDescription = composeViewDetailDescription;
        this.composeViewDetailInfo = composeViewDetailInfo;
        this.contentBackGround = contentBackGround;
        this.coordinatorLayout = coordinatorLayout;
        this.dialogComposeView = dialogComposeView;
        this.distanceBackgroundLayout = distanceBackgroundLayout;
        this.flNoData = flNoData;
        this.include = include;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.ivThirdPartyIcon = ivThirdPartyIcon;
        this.llBottomSheet = llBottomSheet;
        this.llButton = llButton;
        this.llContent = llContent;
        this.llRidingAssistancePointText = llRidingAssistancePointText;
        this.llUserInfo = llUserInfo;
        this.loadingView = loadingView;
        this.peekLayout = peekLayout;
        this.rvRidingAssistancePoint = rvRidingAssistancePoint;
        this.tvLocationOfTheLine = tvLocationOfTheLine;
        this.tvRoadId = tvRoadId;
        this.tvSendLineFile = tvSendLineFile;
        this.tvTime = tvTime;
        this.tvUseLine = tvUseLine;
        this.tvUserName = tvUserName;
        this.viewMask = viewMask;
    }
    @NonNull
    public static ActivityPlanningRouteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlanningRouteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id. When root is non-null it supplies the new view's layout
        // params, and the view is added to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityPlanningRouteDetailBinding>inflateInternal(inflater, R.layout.activity_planning_route_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPlanningRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view gets no layout params from a container and is
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlanningRouteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPlanningRouteDetailBinding>inflateInternal(inflater, R.layout.activity_planning_route_detail, null, false, component);
    }
    @NonNull
    public static ActivityPlanningRouteDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlanningRouteDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout inflated for data binding, because the library
        // chooses the binding class from that root. The cast relies on the library returning this
        // type.
        return (ActivityPlanningRouteDetailBinding)bind(component, view, R.layout.activity_planning_route_detail);
    }
}
