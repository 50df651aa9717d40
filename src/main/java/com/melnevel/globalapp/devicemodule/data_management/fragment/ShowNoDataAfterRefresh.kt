/*
 * Stops the refresh indicator at once, then shows the no-data layout.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

/**
 * 刷新完成后显示没有数据
 */
internal fun showNoDataAfterRefresh(fgr: ActivityListFragment) {
    fgr.binding.refreshLayout.finishRefresh()
    fgr.showNoDataLayout()
}
