/*
 * Supplies the composable body text for an unsaved-changes confirmation dialog, read from the
 * activity's string resources.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * The string is fetched from the activity each time the content composes, and is shown at a 14 sp
 * font size.
 */
internal class UnsavedCaveatText(
    private val activity: PointOfInterestingDetailActivity,
) {
    // Body content of the unsaved-changes confirm dialog
    val content: @Composable RowScope.() -> Unit = {
        Text(
            activity.getString(R.string.auxiliary_point_unsaved_caveat),
            fontSize = 14.sp,
        )
    }
}
