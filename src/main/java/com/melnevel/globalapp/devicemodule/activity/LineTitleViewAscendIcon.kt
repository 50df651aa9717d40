/*
 * Draws the ascend image as a 14 dp icon; being a RowScope extension lets it call
 * align(Alignment.Bottom), which places it at the bottom of the surrounding Row whatever vertical
 * alignment the Row sets for its other children.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

@Composable
fun RowScope.LineTitleViewAscendIcon() {
    Image(
        painter = painterResource(id = R.mipmap.ascend),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.Bottom)
            .size(14.dp)
    )
}
