/*
 * Renders a white save icon button whose click runs SaveClick, which logs an analytics event and
 * asks the view model to save the edit.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class SaveAction(
    private val activity: PointOfInterestingDetailActivity
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = SaveClick(activity),
            content = { Icon(painterResource(R.mipmap.icon_save_page), contentDescription = "save", tint = Color.White) }
        )
    }
}
