/*
 * After a 500 ms suspension, ends the refresh and shows the no-network layout.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import kotlinx.coroutines.delay

/**
 * 刷新后没有网络显示
 */
internal suspend fun showNoNetworkAfterRefresh(fgr: ActivityListFragment) {
    delay(500)
    fgr.binding.refreshLayout.finishRefresh()
    fgr.showNoNetworkLayout()
}
