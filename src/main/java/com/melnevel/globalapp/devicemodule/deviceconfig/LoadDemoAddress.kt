/*
 * Fetches the current device's demo picture address from the API and stores it in Compose state,
 * but only when demo support is flagged true.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.NewApiService

/**
 * 当支持示例时，获取并存储示例地址
 */
internal suspend fun loadDemoAddress(
    isSupportDemo: Boolean?,
    activity: OtherSettingActivity,
    demoAddress: MutableState<String?>,
) {
    if (isSupportDemo != true) return
    val mgr = activity.screenViewModel.currBleManagerHandler ?: return
    // Any thrown failure, including a null deviceInfo, becomes null and overwrites the stored
    // address.
    val address = runCatching {
        NewApiService.getInstance().getDeviceFunctionDemoPicture(mgr.deviceInfo!!.deviceName)
            .data
    }.getOrNull()
    demoAddress.value = address
}
