/*
 * Builds one dropdown entry for each typeMap type, which the focused marker can switch to. A click
 * sets the marker's type and regenerates its description as the type's label plus a count. It then
 * replaces the marker's map icon with an enlarged copy of the type's drawable and closes the menu
 * through the shared expanded state.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mapbox.mapboxsdk.annotations.IconFactory
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas

@Composable
internal fun ColumnScope.DropdownTypeItems(
    activity: PointOfInterestingDetailActivity,
    pxValue: Float,
    descriptionDelegate: MutableState<String>,
    expandedDelegate: MutableState<Boolean>
) {
    // The count is taken after the new type is stored, so it includes the focused marker when that
    // marker is in the map. For example, with two other markers already of that type, the
    // description ends in 3.
    typeMap.entries.forEach { entry ->
        DropdownMenuItem(
            onClick = {
                activity.viewModel.markers[activity.viewModel.focusedMarker]?.type = entry.key
                descriptionDelegate.value = activity.getString(entry.value.second) +
                        activity.viewModel.markers.filterValues { it.type == entry.key }.size
                activity.viewModel.markers[activity.viewModel.focusedMarker]?.description =
                    descriptionDelegate.value

                val iconFactory = IconFactory.getInstance(activity)
                val focused = BitmapFactory.decodeResource(
                    activity.resources, entry.value.first
                )
                val scaledBitmap = Bitmap.createScaledBitmap(
                    focused, (pxValue).toInt() * 2, (pxValue).toInt() * 2, false
                )
                // The icon is drawn into the top half of a canvas twice its height
                val icon = iconFactory.fromBitmap(
                    Bitmap.createBitmap(
                        ((pxValue).toInt()*2),
                        ((pxValue).toInt()*4),
                        Bitmap.Config.ARGB_8888
                    ).also {
                        // pxValue is truncated before doubling, so 24.7 gives a 48x48 icon on a
                        // 48x96 canvas, twice the size ResetIconAction restores.
                        Canvas(it).drawBitmap(scaledBitmap, 0f, 0f, null)
                    }
                )
                activity.viewModel.focusedMarker?.setIcon(icon)

                expandedDelegate.value = false
            },
            modifier = Modifier
                .height(32.dp)
        ) {
            // The menu row shows only the type's label, without the count suffix added on click.
            Text(
                text = activity.getString(entry.value.second),
                fontSize = 12.sp,
                color = Color(0xff242328)
            )
        }
    }
}
