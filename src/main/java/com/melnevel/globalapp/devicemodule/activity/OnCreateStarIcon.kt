/*
 * Shows a 24 dp star that is filled when the view model's isSave() returns true and empty
 * otherwise.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun OnCreateStarIcon(activity: LinePlanningDetailActivity) {
    // The image is chosen during composition, so it only switches after isSave() changes and this
    // composable recomposes.
    Image(
        painter = painterResource(
            id = if (activity.mViewModel.isSave())
                R.mipmap.star_full
            else
                R.mipmap.star_empty
        ),
        contentDescription = "",
        modifier = Modifier.size(24.dp)
    )
}
