package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.devicemodule.service.TransmissionStatus

import kotlinx.coroutines.delay

/**
 * 15秒后若仍未开始,则将首次自动获取活动列表的状态标记为传输错误
 */
internal suspend fun autoFetchStatus(status: TransmissionStatus, fgr: ActivityListFragment) {
    // Waits 15000 ms, then checks the passed-in status and the current status.
    delay(15000) //15秒后
    if (status == TransmissionStatus.NotStarted &&
        fgr.viewModel?.currBleManagerHandler?.firstAutoGetActivityListStatus == TransmissionStatus.NotStarted) {
        fgr.viewModel?.currBleManagerHandler?.firstAutoGetActivityListStatus = TransmissionStatus.DataTransError
    }
}
