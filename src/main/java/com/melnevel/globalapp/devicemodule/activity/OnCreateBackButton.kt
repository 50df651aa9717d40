/*
 * Renders a back-arrow icon button whose click runs OnCreateBackAction, which calls the activity's
 * onBackPressed; the null content description leaves the icon without a label for accessibility
 * services.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun OnCreateBackButton(activity: LinePlanningDetailActivity) {
    IconButton(onClick = OnCreateBackAction(activity), content = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    })
}
