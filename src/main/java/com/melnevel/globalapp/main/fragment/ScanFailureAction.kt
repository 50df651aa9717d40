/*
 * Acts as a callable failure handler for the device proximity scan. Invoking it cancels the scan
 * job, stops BLE scanning and clears the view model's requesting flag. It then records a
 * scan-error entry in the connect log, reports that log, and reports failure through
 * onFindDeviceSuccess.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName

import kotlinx.coroutines.Job

class ScanFailureAction(
    private val job: Job,
    private val fragment: DeviceManagementFragment,
    private val indexedBleManagerHandler: DeviceBleManagerHandler,
    private val onFindDeviceSuccess: (success: Boolean, repeatTime: Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        job.cancel()
        BleScanUtils.getInstance().stopScanBle()
        fragment.viewModel.isRequesting.postValue(false)
        // The entry is added before reportConnectData, so the reported log includes it.
        ConnectDataCollection.addLog(
            indexedBleManagerHandler,
            ConnectStepName.CheckDeviceIsAround,
            "扫描错误"
        )
        ConnectDataCollection.reportConnectData(indexedBleManagerHandler.connectLog)
        LogUtils.d("检查当前设备是否在附近: 扫描出错了")
        onFindDeviceSuccess(false, 2)
    }
}
