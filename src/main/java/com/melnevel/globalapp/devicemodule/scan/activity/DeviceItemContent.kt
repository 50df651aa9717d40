/*
 * Renders one scan result as a row of a lazy list. It resolves the device name, looks up the
 * device category and a nickname by address, then draws the activity's DeviceItem with the signal
 * strength. Tapping the row launches a coroutine that makes this device the current activated one.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.common.manager.LocalCacheManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.support.v18.scanner.ScanResult

class DeviceItemContent(
    private val items: List<ScanResult>,
    private val activity: DeviceScanActivity,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val scanResult = items[index]
        // An exception while reading the name, or a null name, both become an empty string.
        val deviceName = runCatching { scanResult.device.name }.getOrElse { "" } ?: ""
        val localCacheManager = LocalCacheManager.getInstance()
        val deviceCategoryName = activity.viewModel.deviceManufacturerDataMap[scanResult.device.address]
        // A missing category is passed as an empty string.
        val nicknameSpKey = localCacheManager.getNicknameSpKey(deviceName, deviceCategoryName ?: "")
        // Prefer the locally saved nickname, otherwise the one read from the device
        val nickname = localCacheManager.getUserNicknameFromSp(deviceCategoryName, nicknameSpKey).ifEmpty {
            // This fallback gives null when no information is stored for this address.
            activity.viewModel.deviceInformationMap[scanResult.device.address]?.nickName
        }
        activity.DeviceItem(
            deviceName = deviceName,
            nickName = nickname,
            rssi = scanResult.rssi
        ) {
            // The view model call runs in the supplied scope, not in composition.
            scope.launch {
                activity.viewModel.setCurrentActivatedDevice(deviceName, scanResult.device.address,nickname)
            }
        }
    }

}
