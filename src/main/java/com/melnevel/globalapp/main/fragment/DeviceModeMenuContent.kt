/*
 * Builds the dropdown entries for choosing a ride mode: one item per mode in the handler's mode
 * list. The currently active mode gets a white background and the rest stay grey. Each label is
 * the localized string when pageNameMap has a resource for the mode name, and the raw modeName
 * otherwise.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.modelmanagement.pageNameMap

internal class DeviceModeMenuContent(
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val expand: MutableState<Boolean>,
    private val fragment: DeviceManagementFragment,
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        p1.apply {
            // A null mode list produces an empty menu. The active entry is found with an equality
            // check against rideModelState, so it is highlighted only if an equal object is in the
            // list.
            deviceBleManagerHandler.allRideModelState?.forEach {
                DropdownMenuItem(
                    onClick = SetRideModeAction(deviceBleManagerHandler, it, expand),
                    Modifier.background(
                        if (it == deviceBleManagerHandler.rideModelState) Color.White else Color(0xFFF2F2F2),
                        RoundedCornerShape(4.dp)
                    )
                ) {
                    Text(
                        text = pageNameMap[it.modeName]?.let { fragment.getString(it) } ?: it.modeName,
                        color = Color(0xFF242328),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}
