/*
 * Row content that shows the handler's wheel size followed by " mm" in 15sp grey text. The value
 * is read from wheelSizeState during composition.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class WheelSizeText(private val deviceBleManagerHandler: DeviceBleManagerHandler) {
    @Composable
    operator fun invoke(p1: RowScope) {
        p1.apply {
            Text(
                text = "${deviceBleManagerHandler.wheelSizeState} mm",
                color = Color(0xFF494A4E),
                fontSize = 15.sp
            )
        }
    }
}
