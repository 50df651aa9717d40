/*
 * Restores the focused marker's normal-sized icon and then drops focus. Nothing happens when no
 * marker is focused. The drawable is chosen through typeMap from the marker's stored type and
 * scaled to pxValue on each side. It is set on the marker before focusedMarker and focusModel are
 * reset.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.mapbox.mapboxsdk.annotations.IconFactory

internal class ResetIconAction(
    private val activity: PointOfInterestingDetailActivity,
    private val pxValue: Float
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.focusedMarker?.also {
            val iconFactory = IconFactory.getInstance(activity)
            // The two non-null assertions throw if the focused marker has no entry in markers, has
            // a null type, or has a type missing from typeMap.
            val focused = BitmapFactory.decodeResource(
                activity.resources,
                typeMap[activity.viewModel.markers[activity.viewModel.focusedMarker]?.type!!]!!.first
            )
            val scaledBitmap = Bitmap.createScaledBitmap(
                focused, pxValue.toInt(), pxValue.toInt(), false
            )
            // The icon is drawn into the top half of a canvas twice its height
            val icon = iconFactory.fromBitmap(
                Bitmap.createBitmap(
                    (pxValue).toInt(),
                    ((pxValue).toInt() * 2),
                    Bitmap.Config.ARGB_8888
                ).also {
                    Canvas(it).drawBitmap(scaledBitmap, 0f, 0f, null)
                }
            )
            activity.viewModel.focusedMarker?.setIcon(icon)

            // Focus is cleared only after setIcon, so the new icon lands on the marker that was
            // focused.
            activity.viewModel.focusedMarker = null
            activity.viewModel.focusModel = -1
        }
    }
}
