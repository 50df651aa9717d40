/*
 * Row content showing a delete confirmation whose wording depends on the view model's pending
 * deletion ids.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

class DeleteMapConfirmText(
    private val activity: BleMapManagementActivity
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = activity.getString(
                if (activity.viewModel.deleteMapIds?.size == 1) R.string.is_delete_map
                else R.string.is_delete_selected_map
            ),
            fontSize = 14.sp
        )
    }
}
