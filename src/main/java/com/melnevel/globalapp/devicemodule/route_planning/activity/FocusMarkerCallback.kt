package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.melnevel.globalapp.R
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Handles the end of a Mapbox camera animation toward one marker. When the animation finishes, the
 * marker becomes viewModel.focusedMarker and focusModel becomes 1. Its icon is rebuilt from the
 * first typeMap resource at twice the given size and drawn at the top of a bitmap that is twice as
 * tall again, so a size of 24 px gives a 48 by 48 icon inside a 48 by 96 bitmap. A cancelled
 * animation only sets focusModel to -1 and leaves focusedMarker as it was.
 */
class FocusMarkerCallback(
    private val activity: PointOfInterestingDetailActivity,
    private val marker: Marker,
    private val size: Int
) : MapboxMap.CancelableCallback {
    override fun onFinish() {
        activity.viewModel.focusedMarker = marker
        val iconFactory = IconFactory.getInstance(activity)
        val resources = activity.resources
        // Throws if the marker has no entry in markers. A type missing from typeMap falls back to
        // the waypoint_point icon.
        val iconRes = typeMap[activity.viewModel.markers[activity.viewModel.focusedMarker]!!.type]?.first ?: R.mipmap.waypoint_point
        val drawable = BitmapFactory.decodeResource(resources, iconRes)
        val drawableScaled = Bitmap.createScaledBitmap(drawable, size * 2, size * 2, false)
        val bitmap = Bitmap.createBitmap(size * 2, size * 4, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(drawableScaled, 0f, 0f, null)
        val icon = iconFactory.fromBitmap(bitmap)

        activity.viewModel.focusedMarker?.setIcon(icon)
        activity.viewModel.focusModel = 1
    }

    override fun onCancel() {
        activity.viewModel.focusModel = -1
    }

}
