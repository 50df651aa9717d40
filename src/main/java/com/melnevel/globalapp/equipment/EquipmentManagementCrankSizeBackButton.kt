/*
 * Draws the back icon button for the crank-size screen and calls the activity's onBackPressed.
 * Keying remember on activity reuses one click lambda across recompositions.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class EquipmentManagementCrankSizeBackButton(
    private val activity: EquipmentManagementActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(
            onClick = remember(activity) { { activity.onBackPressed() } },
            content = ComposableSingletonsEquipmentManagementActivityKt.crankSizeBackIcon
        )
    }
}
