/*
 * Ends a device search after a scan error. It cancels the job, stops the BLE scan, clears the
 * requesting flag and reports failure with (false, 2) through onFindDeviceSuccess.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job

internal class ScanFailureCallback(
    private val job: Job,
    private val fragment: HomeFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        job.cancel()
        BleScanUtils.getInstance().stopScanBle()
        fragment.viewModel?.isRequesting?.postValue(false)
        LogUtils.d("检查当前设备是否在附近: 扫描出错了")
        onFindDeviceSuccess.invoke(false, 2)
    }
}
