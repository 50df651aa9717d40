/*
 * Renders a white back icon button whose click runs BackNavigation, which passes the tap on to the
 * activity's onBackPressed.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class BackIconButton(
    private val activity: PointOfInterestingDetailActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = BackNavigation(activity),
            content = { Icon(painterResource(R.mipmap.icon_back_common), contentDescription = "back", tint = Color.White) }
        )
    }
}
