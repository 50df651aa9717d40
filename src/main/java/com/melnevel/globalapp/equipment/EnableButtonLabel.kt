/*
 * Renders the localized enable string as white h4 text, centered vertically; the RowScope receiver
 * supplies Modifier.align, so it can only be invoked inside a Row's content.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melnevel.globalapp.R

class EnableButtonLabel(
    private val activity: EquipmentManagementActivity
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = activity.getString(R.string.enable),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.h4.copy(color = Color.White)
        )
    }
}
