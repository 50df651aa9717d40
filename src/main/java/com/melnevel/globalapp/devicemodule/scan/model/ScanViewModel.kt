/*
 * Scans for Bluetooth LE devices in one-second batches, keeps a list of named devices sorted by
 * signal strength, and fills in each newly seen entry with server details on a worker thread.
 * scanDevice fetches the member's last binding (manufacture data and address) on a background
 * thread and restarts the scan at the same time. scanCallback compares each batch with that
 * binding and, on a match under a new address, posts the device to deviceDataRebind. mDeviceList
 * is shared by the scan callback and worker threads, which lock on the LiveData object and
 * republish the same list with postValue. getDeviceInfo and getDeviceDetailsInfo each return a new
 * LiveData that gets one asynchronous result.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.os.ParcelUuid
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.DeviceDetailsInfo
import com.melnevel.globalapp.core.DeviceInfoResponse
import com.melnevel.globalapp.core.GetDeviceDetailsInfoRequestBean
import com.melnevel.globalapp.core.GetDeviceInfoRequestBean
import com.melnevel.globalapp.core.MemberId
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlin.comparisons.compareValues
import kotlin.concurrent.thread
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

class ScanViewModel : BaseViewModel() {
    var isAlertClean = false

    /**
     * Set by scanDevice; when true only devices whose name starts with "iGS" are listed, otherwise
     * only named devices that do not.
     */
    private var isSearchIGSDevice = false

    /**
     * Sent as the MemberId of the binding request in scanDevice, so it must be set before scanning
     * starts.
     */
    var loadDataUidEncrypted = ""

    /**
     * The list is changed in place and the same instance is reposted, so observers always receive
     * one shared list object.
     */
    val mDeviceList = MutableLiveData<MutableList<ScannedDevice>>(mutableListOf())

    val errorDialog = MutableLiveData<Int>()

    private val mScanner = BluetoothLeScannerCompat.getScanner()

    /**
     * Underscored hex manufacture data of the last bound device from the server, compared with the
     * hex form of each scan result's first manufacturer entry.
     */
    private var lastBondedDeviceManufactureData: String = ""

    /**
     * Once true, the bound-device match in onBatchScanResults is skipped; it becomes true after
     * the first match, or is set directly by the caller of scanDevice.
     */
    private var flag = false

    private var lastBondedDeviceAddress: String = ""

    /**
     * Carries a string resource id, posted when getDeviceInfo fails for a reason other than an
     * invalid device name.
     */
    val toastStrLiveData = MutableLiveData<Int>()


    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Results come in batches because scanDevice sets a report delay of 1000 ms.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            if (!flag) {
                for (scanResult in results) {
                    // Only the first manufacturer entry (keyAt(0), valueAt(0)) is used; the pair
                    // is null when the scan record has no manufacturer data.
                    val manufacturerSpecificData: Pair<Int, ByteArray>? =
                        if (scanResult.scanRecord?.manufacturerSpecificData == null) null
                        else scanResult.scanRecord?.manufacturerSpecificData!!.run {
                            keyAt(0) to valueAt(
                                0
                            )
                        }
                    if (lastBondedDeviceManufactureData ==
                        StringUtils.bytesToUnderscoredHexString(manufacturerSpecificData?.second)
                    ) {
                        LogUtils.e("ScanViewModellastAddress = $lastBondedDeviceAddress , currentAddress = ${scanResult.device.address}")
                        // Same manufacture data but a different address means the bound device is
                        // advertising under a new address, so its details are fetched and offered
                        // for rebinding.
                        if (lastBondedDeviceAddress != scanResult.device.address) {
                            val observeForever =
                                getDeviceDetailsInfo(
                                    GetDeviceDetailsInfoRequestBean(
                                        manufactureData = lastBondedDeviceManufactureData,
                                        devName = scanResult.device.name,
                                        0
                                    )
                                )
                            // The observer runs on the main thread when the worker thread in
                            // getDeviceDetailsInfo posts the response.
                            observeForever.observeForever { info ->
                                info?.run {
                                    if (info.status == 200) {
                                        // The response data is a Base64 string of a protobuf
                                        // DeviceInfo; flag 0 is Base64.DEFAULT.
                                        val deviceInfo = DeviceInformation.DeviceInfo.parseFrom(
                                            Base64.decode(info.data, 0)
                                        )
                                        // Each image URL is the first image of the matching type,
                                        // BIG or DFU, or null if none exists.
                                        deviceDataRebind.postValue(
                                            ScannedDevice(
                                                deviceName = deviceInfo.devName,
                                                deviceNickname = deviceInfo.devCustomName,
                                                generation = deviceInfo.generation,
                                                address = scanResult.device.address,
                                                manufactureData = StringUtils.bytesToUnderscoredHexString(
                                                    manufacturerSpecificData?.second
                                                ),
                                                bigImageUrl = deviceInfo.deviceImageList?.firstOrNull { image -> image?.imageType == DeviceInformation.DeviceImage.ImageType.BIG }?.url,
                                                dfuImageUrl = deviceInfo.deviceImageList?.firstOrNull { image -> image?.imageType == DeviceInformation.DeviceImage.ImageType.DFU }?.url
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            //地址一样
                            getDeviceDetailsInfo(
                                GetDeviceDetailsInfoRequestBean(
                                    manufactureData = lastBondedDeviceManufactureData,
                                    devName = scanResult.device.name,
                                    0
                                )
                            ).observeForever { info ->
                                info?.status
                            }
                        }
                        // Stops at the first match, so at most one match is handled until the
                        // caller resets flag through scanDevice.
                        flag = true
                        break
                    }
                }
            }

            // Same lock as the worker threads below, so list updates from the scan callback and
            // from responses never interleave.
            synchronized(mDeviceList) {
            // Devices without a name are dropped in both modes.
            results.filter {
                if (isSearchIGSDevice) {
                    it.device.name != null && it.device.name.startsWith("iGS")
                } else {
                    it.device.name != null && !it.device.name.startsWith("iGS")
                }
            }.forEach {
                // A known address only gets its rssi refreshed; the list is not re-sorted or
                // reposted here, so new order shows after the next add.
                if (mDeviceList.value!!.any { scannedDevice -> scannedDevice.address == it.device.address }) {
                    mDeviceList.value!!.filter { scannedDevice -> scannedDevice.address == it.device.address }[0].rssi =
                        it.rssi
                } else {
                    // A new address is added with its hex manufacture data, and one details
                    // request is started for it.
                    val manufacturerSpecificData: Pair<Int, ByteArray>? =
                        if (it.scanRecord?.manufacturerSpecificData == null) null
                        else it.scanRecord?.manufacturerSpecificData!!.run {
                            keyAt(0) to valueAt(
                                0
                            )
                        }
                    LogUtils.e("ScanViewModelmanufacturerSpecificData = ${manufacturerSpecificData}")
                    mDeviceList.value?.run {
                        add(
                            ScannedDevice(
                                deviceName = it.device.name,
                                address = it.device.address,
                                rssi = it.rssi,
                                manufactureData = StringUtils.bytesToUnderscoredHexString(manufacturerSpecificData?.second)
                            )
                        )
                    }
                    mDeviceList.value?.run {
                        // Arguments are swapped to sort by descending rssi, so a device at -40
                        // comes before one at -70.
                        if (size > 1) sortWith { o1: ScannedDevice, o2: ScannedDevice ->
                            compareValues(o2.rssi, o1.rssi)
                        }
                    }
                    mDeviceList.postValue(mDeviceList.value)
                    //请求接口
                    thread {
                        // execute() blocks, which is why each new device gets its own thread.
                        try {
                            val response =
                                apiService.getDeviceInfo(
                                    GetDeviceInfoRequestBean(
                                        manufactureData = StringUtils.bytesToUnderscoredHexString(
                                            manufacturerSpecificData?.second
                                        ),
                                        name = it.device.name
                                    )
                                ).execute().body()
                            response?.run {
                                LogUtils.d("ScanViewModel-----response = $response")
                                // The entry is found again by address under the lock, because the
                                // list may have changed while the request ran.
                                if (status == 200) synchronized(mDeviceList) {
                                    mDeviceList.value?.filter { scannedDevice -> scannedDevice.address == it.device.address }
                                        ?.get(0)?.apply {
                                            generation = data.generation
                                            // A null nickname leaves any existing nickname in
                                            // place.
                                            data.nickname?.run {
                                                deviceNickname = this
                                            }
                                            bigImageUrl = data.image
                                            dfuImageUrl = data.dfuImage
                                        }?.run {
                                            // Reposts the list so observers see the filled-in
                                            // generation, nickname and images.
                                            mDeviceList.postValue(mDeviceList.value)
                                        }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            }
        }

        // Failure is only logged; the list and flag stay as they are.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogUtils.e("onScanFailed----errorCode = $errorCode")
        }
    }


    /**
     * Stops only when BluetoothUtil reports Bluetooth as usable.
     */
    fun stopScan() {
        LogUtils.e("Scan stopstopped")
        if (BluetoothUtil.checkBluetoothValid(Utils.getApp())) {
            mScanner.stopScan(scanCallback)
        }
    }

    /**
     * Receives the bound device found under a new address, built from the server's protobuf
     * details.
     */
    val deviceDataRebind = MutableLiveData<ScannedDevice>()

    val deviceDataClearBond = MutableLiveData<ScannedDevice>()

    /**
     * flag = true skips the bound-device match for this scan; isSearchIGSDevice picks which names
     * are listed.
     */
    fun scanDevice(filterUUID: UUID?, isSearchIGSDevice: Boolean, flag: Boolean) {
        this.isSearchIGSDevice = isSearchIGSDevice
        this.flag = flag
        //请求接口，获取最近一次绑定的信息
        thread {
            // Runs at the same time as the scan start, so early batches may be compared before the
            // binding fields are updated.
            try {
                val response = apiService.getDeviceBinding(MemberId(loadDataUidEncrypted))
                    .execute().body()
                response?.run {
                    if (status == 200) {
                        lastBondedDeviceManufactureData = data.manufactureData
                        lastBondedDeviceAddress = data.macuuid
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Legacy advertising only, low latency, results delivered about once per second through
        // onBatchScanResults, with hardware batching turned off.
        val settings: ScanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        val filters: MutableList<ScanFilter> = ArrayList()
        // With no UUID the filter list stays empty and every advertiser is reported.
        if (filterUUID != null) {
            val filter = ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(filterUUID))
                .build()
            filters.add(filter)
        }
        // Stops any running scan first, so the same callback is not registered twice.
        stopScan()
        LogUtils.e("Scan startstarted")
        mScanner.startScan(filters, settings, scanCallback)
    }

    /**
     * Asks the device service to connect and clear GPX data files; nothing happens when
     * igpDeviceService is null.
     */
    fun connectDevice(scannedDevice: ScannedDevice) {
        igpDeviceService?.connectDevice(
            scannedDevice = scannedDevice,
            isCleanGPXDataFile = true
        )
        LogUtils.d("igpDeviceService = $igpDeviceService   ,  ${MelnevelApp.igpDeviceService}")
    }

    /**
     * Returns at once; the LiveData is posted once with the response body, which may be null, and
     * is never posted if the call throws.
     */
    fun getDeviceDetailsInfo(getDeviceDetailsRequestBean: GetDeviceDetailsInfoRequestBean): LiveData<DeviceDetailsInfo?> {
        val liveData = MutableLiveData<DeviceDetailsInfo?>()
        thread {
            try {
                val deviceDetailsInfo =
                    apiService.getDeviceDetailsInfo(getDeviceDetailsRequestBean).execute().body()
                LogUtils.d("请求pb  status = ${deviceDetailsInfo?.status}")
                liveData.postValue(deviceDetailsInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
        return liveData
    }

    /**
     * Marks isRequesting and enqueues the request; the given ScannedDevice is updated in place and
     * then posted, or null is posted.
     */
    fun getDeviceInfo(scannedDevice: ScannedDevice): LiveData<ScannedDevice?> {
        val liveData = MutableLiveData<ScannedDevice?>()
        isRequesting.postValue(true)
        apiService.getDeviceInfo(
            any = GetDeviceInfoRequestBean(
                manufactureData = scannedDevice.manufactureData,
                name = scannedDevice.deviceName
            )
        )
            .enqueue(object : Callback<DeviceInfoResponse> {
                override fun onResponse(
                    call: Call<DeviceInfoResponse>,
                    response: Response<DeviceInfoResponse>
                ) {
                    // Unlike the scan callback path, the nickname here is overwritten even when
                    // the server sends null.
                    if (response.body()?.status == 200) {
                        scannedDevice.apply {
                            val deviceInfo = response.body()?.data
                            deviceInfo?.run {
                                scannedDevice.generation = deviceInfo.generation
                                scannedDevice.deviceNickname = deviceInfo.nickname
                                scannedDevice.bigImageUrl = deviceInfo.image
                                scannedDevice.dfuImageUrl = deviceInfo.dfuImage
                            }
                        }
                        liveData.postValue(scannedDevice)
                    } else liveData.postValue(null)
                    isRequesting.postValue(false)
                }

                override fun onFailure(call: Call<DeviceInfoResponse>, t: Throwable) {
                    // This specific server message posts null like a bad status; any other failure
                    // shows the network toast instead and posts nothing.
                    if (t.message == "无效设备名称") {
                        liveData.postValue(null)
                    } else {
                        toastStrLiveData.postValue(R.string.no_network_please_try_again_later)
                    }
                    // isRequesting is cleared on both success and failure, so a loading indicator
                    // tied to it always ends.
                    isRequesting.postValue(false)
                }
            })
        return liveData
    }

    val isDismissDialog = MutableLiveData(false)

}
