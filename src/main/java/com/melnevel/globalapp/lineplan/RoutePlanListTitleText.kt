/*
 * Shows the title for the route plan list screen, picking one of two string resources by the
 * isShowCreateRoute flag.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

internal class RoutePlanListTitleText(val isShowCreateRoute: Boolean,val activity: RoutePlanListActivity) {
    @Composable
    operator fun invoke() {
        // When the flag is true the title is line_navigation, otherwise it is import_track.
        val title = if (isShowCreateRoute) {
            activity.getString(R.string.line_navigation)
        } else {
            activity.getString(R.string.import_track)
        }
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
