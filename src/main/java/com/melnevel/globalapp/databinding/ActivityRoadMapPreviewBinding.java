/*
 * Holds typed, final references to the views of the road map preview layout, plus one bindable
 * variable of type RoadBookPreviewViewModel. The views include a Mapbox MapView, a LineChart and
 * several ComposeView hosts. The constructor only stores views that a subclass has located and
 * cast. setData is left abstract so the subclass can record the change and schedule a rebind,
 * while getData simply returns the stored model. The static inflate and bind overloads create or
 * wrap a tree for this layout's id, and those without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel;
import com.mapbox.maps.MapView;

public abstract class ActivityRoadMapPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LineChart altChartView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final Button btnIssued;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ComposeView composeTopBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ImageView endMarkerImage;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final LinearLayout endTextViewLayout;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final FrameLayout mapFrameLayout;

  @NonNull
  public final MapView mapPreview;

  @NonNull
  public final LinearLayout outfitLayout;

  @NonNull
  public final ImageView startMarkerImage;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final LinearLayout startTextViewLayout;

  @NonNull
  public final ImageView zoomButton;

  @Bindable
  protected RoadBookPreviewViewModel mData;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already cast, in field order.
   */
  protected ActivityRoadMapPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart altChartView, ImageView arrowImageView, Button btnIssued,
      Button btnUse, ComposeView composeTopBar, ComposeView composeView,
      ComposeView dialogComposeView, ImageView endMarkerImage, TextView endTextView,
      LinearLayout endTextViewLayout, LinearLayout llSummary, FrameLayout mapFrameLayout,
      MapView mapPreview, LinearLayout outfitLayout, ImageView startMarkerImage,
      TextView startTextView, LinearLayout startTextViewLayout, ImageView zoomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altChartView = altChartView;
    this.arrowImageView = arrowImageView;
    this.btnIssued = btnIssued;
    this.btnUse = btnUse;
    this.composeTopBar = composeTopBar;
    this.composeView = composeView;
    this.dialogComposeView = dialogComposeView;
    this.endMarkerImage = endMarkerImage;
    this.endTextView = endTextView;
    this.endTextViewLayout = endTextViewLayout;
    this.llSummary = llSummary;
    this.mapFrameLayout = mapFrameLayout;
    this.mapPreview = mapPreview;
    this.outfitLayout = outfitLayout;
    this.startMarkerImage = startMarkerImage;
    this.startTextView = startTextView;
    this.startTextViewLayout = startTextViewLayout;
    this.zoomButton = zoomButton;
  }

  @Nullable
  public RoadBookPreviewViewModel getData() {
    // Returns whatever setData last stored, or null before any call.
    return mData;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; assigning mData directly
   * would not schedule one.
   */
  public abstract void setData(@Nullable RoadBookPreviewViewModel data);

  @NonNull
  public static ActivityRoadMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_map_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false give a detached tree that the caller places itself.
    return ViewDataBinding.<ActivityRoadMapPreviewBinding>inflateInternal(inflater, R.layout.activity_road_map_preview, null, false, component);
  }

  @NonNull
  public static ActivityRoadMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_road_map_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoadMapPreviewBinding>inflateInternal(inflater, R.layout.activity_road_map_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoadMapPreviewBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRoadMapPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches or creates the binding for this layout's id on the view and narrows the result to
    // this type.
    return (ActivityRoadMapPreviewBinding)bind(component, view, R.layout.activity_road_map_preview);
  }
}
