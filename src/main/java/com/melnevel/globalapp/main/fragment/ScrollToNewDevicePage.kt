/*
 * Suspends to move the device pager to its last page after a new device has been added, then
 * clears the service's isAddNew flag.
 */
package com.melnevel.globalapp.main.fragment

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * 新增设备后滚动到最后一页，并清除 isAddNew 标记
 */
@OptIn(ExperimentalPagerApi::class)
internal suspend fun scrollToNewDevicePage(
    fragment: DeviceManagementFragment,
    pagerState: PagerState
) {
    // With one page or none, nothing scrolls and isAddNew stays set for a later call.
    if (pagerState.pageCount <= 1) return

    if (fragment.viewModel.igpDeviceService != null) {
        if (fragment.viewModel.igpDeviceService?.isAddNew == true) {
            pagerState.scrollToPage(pagerState.pageCount - 1)
            fragment.viewModel.igpDeviceService?.isAddNew = false
        }
    }
}
