/*
 * Checks each batch of BLE scan results for the currently selected device and stops at the first
 * match. On a match it cancels the job, stops scanning, sets the view model's requesting flag to
 * false and calls onFindDeviceSuccess with (true, 0). A batch with no match changes nothing, so
 * the job and the scan keep running.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.BleScanUtils
import kotlinx.coroutines.Job
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Invoked as a function of a set of scan results. currDevManufactureData can only match if it is
 * in the underscored hex form that StringUtils builds below.
 */
internal class CurrentDeviceScanCallback(
    private val currDevGeneration: Int,
    private val currDevName: String?,
    private val currDevAddress: String?,
    private val job: Job,
    private val fragment: HomeFragment,
    private val onFindDeviceSuccess: (Boolean, Int) -> Unit,
    private val currDevManufactureData: String?,
    private val indexedBleManagerHandler: DeviceBleManagerHandler
) : (Set<ScanResult>) -> Unit {

    override fun invoke(scanResult: Set<ScanResult>) {
        LogUtils.d("--------- ${scanResult.size}")

        for (device in scanResult) {
            // Only the first manufacturer data entry is compared, and a missing scan record or
            // data list gives null.
            val manufactureData =
                device.scanRecord?.manufacturerSpecificData?.valueAt(0)
            val manuDataString = StringUtils.bytesToUnderscoredHexString(manufactureData)
            val srdpattern = "SR30"
            val srdmatcher =
                currDevName?.let { srdpattern.toRegex().containsMatchIn(it) }

            val currMac = device.device.address
            // First-generation devices and SR30 devices are matched by MAC address, others by manufacturer data
            if (currDevGeneration == 1 || (srdmatcher != null && srdmatcher)) {
                if (currMac == currDevAddress) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    fragment.viewModel?.isRequesting?.postValue(false)
                    LogUtils.d("检查当前设备是否在附近:   根据mac地址找到了该设备")
                    onFindDeviceSuccess.invoke(true, 0)
                    break
                }
            } else {
                if (manuDataString == currDevManufactureData) {
                    job.cancel()
                    BleScanUtils.getInstance().stopScanBle()
                    fragment.viewModel?.isRequesting?.postValue(false)
                    //把device address变为找到的 address
                    if (indexedBleManagerHandler.deviceInfo?.address != currMac) {
                        indexedBleManagerHandler.deviceInfo?.address = currMac
                    }
                    LogUtils.d("检查当前设备是否在附近:   根据厂商信息找到了该设备 $currMac,$currDevAddress")
                    onFindDeviceSuccess.invoke(true, 0)
                    break
                }
            }



        }
    }
}
