/*
 * Shows the crank-size screen title in subtitle1 typography, reading the string resource through
 * the activity on every composition.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class EquipmentManagementCrankSizeTitle(
    private val activity: EquipmentManagementActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val title = activity.getString(R.string.crank_length)
        Text(
            text = title, style = typography.subtitle1
        )
    }
}
