/*
 * Composable label for the exit action, showing the localized exit-group-track text from the
 * activity's string resources.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import com.melnevel.globalapp.R

@Composable
fun RowScope.GroupTrackExitText(activity: GroupTrackActivity) {
    Text(text = activity.getString(R.string.exit_group_track))
}
