/*
 * Shows a caption vertically centred inside the caller's Row. When the activity's view model is in
 * add-device mode, it shows the save text in white. Otherwise it shows the retired-equipment text
 * in the theme's primary colour.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.melnevel.globalapp.R

internal class ActionButtonLabel(
    private val activity: EquipmentManagementActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val label = if (activity.viewModel.isAddDevice) {
            activity.getString(R.string.save)
        } else {
            stringResource(R.string.retired_equipment)
        }
        Text(
            text = label,
            modifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) },
            style = MaterialTheme.typography.h4.copy(
                color = if (activity.viewModel.isAddDevice) Color.White else MaterialTheme.colors.primary
            )
        )
    }
}
