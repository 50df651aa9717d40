/*
 * Writes the address of the device on the pager's current page into the service's
 * currentDeviceAddress, doing nothing while the service is null.
 */
package com.melnevel.globalapp.main.fragment

import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 *  把当前页对应设备的地址设置到 service 里的 currentDeviceAddress
 */
@OptIn(ExperimentalPagerApi::class)
internal fun updateCurrentDeviceAddress(
    fragment: DeviceManagementFragment,
    pagerState: PagerState,
    deviceInformationList: MutableState<List<DeviceBleManagerHandler>?>
) {
    if (fragment.viewModel.igpDeviceService != null) {
        // A null list, an out-of-range page or a device without info writes null rather than
        // keeping the previous address.
        fragment.viewModel.igpDeviceService?.currentDeviceAddress =
            deviceInformationList.value
                ?.getOrNull(pagerState.currentPage)?.deviceInfo?.address
    }
}
