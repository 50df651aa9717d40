/*
 * Composable back button for the top bar that hands the click to the activity's own back handling.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
fun GroupTrackNavigationIcon(activity: GroupTrackActivity) {
    IconButton(onClick = activity::onBackPressed) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors, and the null
        // description leaves the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_action_back),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
