/*
 * Ends the pull-to-refresh, then shows the command-error layout.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import kotlinx.coroutines.delay

/**
 * 刷新数据完成后显示指令错误
 */
internal suspend fun showCommandErrorAfterRefresh(fgr: ActivityListFragment) {
    // Both steps below wait for this 500 ms suspension.
    delay(500)
    fgr.binding.refreshLayout.finishRefresh()
    fgr.showCommandErrorLayout()
}
