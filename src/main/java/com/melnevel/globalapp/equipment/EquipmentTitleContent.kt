/*
 * Supplies a composable lambda that shows the wheel-diameter string resource as subtitle1-styled
 * text, looking the string up through the activity each time it composes.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class EquipmentTitleContent(private val activity: EquipmentManagementActivity) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            activity.getString(R.string.wheel_diameter),
            style = typography.subtitle1
        )
    }
}
