/*
 * Draws the close-dialog icon from a mipmap resource, labelled "close" for accessibility services.
 */
package com.melnevel.globalapp.dialog

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

@Composable
fun SelectRouteMethodDialogIcon() {
    Image(
        painter = painterResource(R.mipmap.icon_close_dialog),
        contentDescription = "close"
    )
}
