/*
 * Composable top-bar actions with two buttons. The send icon raises the share-dialog flag, and the
 * close icon raises the cancel-group-track flag. The matching dismiss callbacks clear those flags.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.GroupTrackTopBarActions(activity: GroupTrackActivity) {
    IconButton(onClick = { activity.showShareDialog = true }) {
        // An unspecified tint draws the vector in its own color rather than the surrounding
        // content color.
        Icon(imageVector = Icons.Filled.Send, contentDescription = "Send", tint = Color.Unspecified)
    }
    IconButton(onClick = { activity.showCancelGroupTrack = true }) {
        Icon(
            imageVector = Icons.Filled.Close, contentDescription = "Cancel", tint = Color.Unspecified
        )
    }
}
