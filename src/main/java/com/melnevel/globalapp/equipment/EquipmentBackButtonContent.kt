/*
 * Supplies a composable lambda that draws a back-arrow icon button, so it can be passed wherever a
 * slot expects a composable. Tapping it calls the activity's onBackPressed.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

class EquipmentBackButtonContent(private val activity: EquipmentManagementActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = { activity.onBackPressed() }) {
            // The null second argument is the content description, so accessibility services get
            // no label for this icon.
            Icon(
                Icons.Default.ArrowBack,
                null,
            )
        }
    }
}
