/*
 * Draws an icon button that runs the activity's back handling and shows the shared back icon as
 * its content.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class LinePlanningBackButton(private val activity: LinePlanningDetailActivityCn) {
    @Composable
    fun Content() =
        IconButton(
            onClick = { activity.onBackPressed() },
            content = ComposableSingletonsLinePlanningDetailActivityCn.backIcon)
}
