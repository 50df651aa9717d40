package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.melnevel.blelib.ConnectStatus

internal fun deviceInformationCardCornerShape(
    isSupportBattery: Boolean,
    connectStatus: ConnectStatus,
    cornerShape: MutableState<RoundedCornerShape>
) {
    // Only a ready device (a bound computer is Bonded once ready) with battery support gets square
    // bottom corners. Otherwise all four corners are rounded by 8dp.
    if (isSupportBattery && (connectStatus == ConnectStatus.DeviceReady || connectStatus == ConnectStatus.Bonded)) {
        cornerShape.value = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    } else {
        cornerShape.value = RoundedCornerShape(8.dp)
    }
}
