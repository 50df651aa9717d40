/*
 * Holds live ride figures and the two Bluetooth sensor lists shown to the user as LiveData. Saved
 * sensors are stored as JSON in SharedPreferences through RecordingCacheData. init must run first,
 * because until then constantConfigData is null and loading or saving sensors does nothing.
 * scanDevice stores the sports type and starts a batched BLE scan. Its callback keeps results by
 * advertised service UUID, refreshes the RSSI of entries already listed, and appends new devices
 * that are not in the saved list. Saved sensors are only excluded if the saved list was loaded
 * before the scan results arrive.
 */
package com.melnevel.globalapp.record.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.constants.BleConstants
import com.melnevel.globalapp.record.bean.PointsInfo
import com.melnevel.globalapp.record.bean.SensorInfoSaved
import com.melnevel.globalapp.record.bean.SensorInfoUnsaved
import com.melnevel.globalapp.record.bean.SensorType
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class RecordingViewModel : ViewModel() {

    companion object {

        private const val TAG = "RecordingViewModel"
    }

    // 记录相关
    val recordingTime = MutableLiveData<Long>()
    val speed = MutableLiveData<Double>()
    val distance = MutableLiveData<Double>()
    val calories = MutableLiveData<Int>()

    // 爬升值
    val ascent = MutableLiveData<Int>()

    // 心率
    val heartRate = MutableLiveData<Int>()

    // 踏频
    val cadence = MutableLiveData<Float>()

    // GPS 坐标
    val gpsCoordinatePoints = MutableLiveData<List<PointsInfo>>(emptyList())

    // 记录ID
    val rideId = MutableLiveData<Int>()

    val isValid = MutableLiveData<Boolean>()

    /**
     * Null until init is called.
     */
    var constantConfigData: RecordingCacheData? = null

    fun init(context: Context, memberId: String) {
        constantConfigData = RecordingCacheData(context, memberId)
    }

    val sensorBeanListSaved: MutableLiveData<MutableList<SensorInfoSaved>> = MutableLiveData(mutableListOf())
    val sensorBeanListUnsaved: MutableLiveData<MutableList<SensorInfoUnsaved>> = MutableLiveData(mutableListOf())
    val isStartConnectSensor: MutableLiveData<Boolean> = MutableLiveData()

    fun refreshSavedSensorList(sportsType: Int) {
        try {
            val content = constantConfigData?.savedSensorInfoString
            // Gson returns null for null or empty content, so the !! then throws, and the catch
            // below logs it without touching either LiveData.
            val sensorInfoList: MutableList<SensorInfoSaved> = Gson().fromJson<MutableList<SensorInfoSaved>>(content, object : TypeToken<MutableList<SensorInfoSaved>>() {}.type)!!
            // Indexing [0] throws on an empty stored list, so an empty list also ends in the catch
            // and never posts isStartConnectSensor.
            Log.e("refreshSavedSensorList", "content = " + sensorInfoList[0] + " , sportsType = " + sportsType)
            // Entries are added to the current list without clearing it first, so each call
            // appends the filtered entries again. For example, with sportsType 2 only
            // SENSOR_TYPE_HR entries are kept.
            sensorBeanListSaved.value?.addAll(
                sensorInfoList.filter {
                    // 运动类型为 0 时保留全部，否则只保留心率传感器
                    if (sportsType == 0 || it.sensorType == SensorType.SENSOR_TYPE_HR) {
                        return@filter true
                    }
                    return@filter false
                }
            )
            // Changing the list in place does not notify observers, so the same instance is posted
            // again.
            sensorBeanListSaved.postValue(sensorBeanListSaved.value)
            this.isStartConnectSensor.postValue(true)
        } catch (e: Exception) {
            Log.e("refreshSavedSensorList", "error = $e")
        }
    }

    fun saveSensor(savedSensorList: MutableList<SensorInfoSaved>) {
        // Replaces the whole stored list with the given one.
        constantConfigData?.savedSensorInfoString = Gson().toJson(savedSensorList)
    }

    /************************************  BLE  ******************************************/
    private var mScanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * Read by the scan callback: 0 accepts heart-rate and speed/cadence devices, while any other
     * value, including null, accepts heart-rate devices only.
     */
    private var mSportsType: Int? = null

    fun scanDevice(sportsType: Int) {
        this.mSportsType = sportsType
        // A 1000 ms report delay makes results arrive in batches through onBatchScanResults, not
        // onScanResult.
        val settings: ScanSettings = ScanSettings.Builder()
            .setLegacy(true)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(1000)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        // No filters are given to the scanner, so every advertisement is reported and the callback
        // does the filtering.
        val filters: MutableList<ScanFilter> = ArrayList()
        Log.e("Scan start", "started")
        mScanner.startScan(filters, settings, scanCallback)
    }

    fun stopScan() {
        Log.e("Scan stop", "stoped")
        try {
            // An IllegalStateException from the scanner is printed instead of propagating to the
            // caller.
            mScanner.stopScan(scanCallback)
        } catch (e1: IllegalStateException) {
            e1.printStackTrace()
        }
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            // Results with no scan record or no service UUIDs fall through to false and are
            // dropped.
            results.filter {
                it.scanRecord?.serviceUuids?.map { parcelUuid -> parcelUuid.uuid }
                    ?.let { uuidList ->
                        if (mSportsType == 0) {
                            uuidList.contains(BleConstants.HR_SERVICE_UUID) || uuidList.contains(
                                BleConstants.CYCLING_SPEED_AND_CADENCE_SERVICE_UUID
                            )
                        } else {
                            uuidList.contains(BleConstants.HR_SERVICE_UUID)
                        }
                    } ?: false
            }.forEach { scanResult ->
                Log.e("RecordingViewModel", "scanResult = $scanResult")
                // 先找的当前列表中的设备
                var addInFlag = false
                // For a device already listed, only its RSSI is updated in place.
                for (sensor in sensorBeanListUnsaved.value!!) {
                    if (sensor.address == scanResult.device.address) {
                        addInFlag = true
                        sensor.rssi = scanResult.rssi
                        break
                    }
                }
                // 再找已配对列表中的设备
                val isSaved = sensorBeanListSaved.value?.map { mapItem -> mapItem.address }!!
                    .contains(scanResult.device.address)

                // The !! cannot fail here, because the filter above dropped results without
                // service UUIDs. A device that advertises both services is typed as heart rate.
                val type = if (scanResult.scanRecord?.serviceUuids!!.map {
                    it.uuid }.contains(BleConstants.HR_SERVICE_UUID)) {
                    SensorType.SENSOR_TYPE_HR
                }
                else {
                    SensorType.SENSOR_TYPE_SPD_CAD
                }
                // Example: an address that is in neither list is added once; later batches then
                // only refresh its RSSI.
                if (!addInFlag && !isSaved) {
                    run {
                        sensorBeanListUnsaved.value?.add(
                            SensorInfoUnsaved(
                                type,
                                scanResult.device.name,
                                scanResult.rssi,
                                scanResult.device.address
                            )
                        )
                    }
                }
            }
            // Posted once per batch, even when the batch changed nothing.
            sensorBeanListUnsaved.postValue(sensorBeanListUnsaved.value)
        }
    }

    /**
     * All values share the preferences file "RecordingCacheData", and the key is suffixed with
     * userID so each member keeps a separate entry.
     */
    class RecordingCacheData(val context: Context, val userID: String = "") {

        /**
         * 已保存的传感器信息
         */
        var savedSensorInfoString: String?
            get() {
                val spName = "savedSensorInfoString$userID"
                return loadSharePreferenceCache(context, spName)
            }
            set(value) {
                saveSharePreferenceCache(value, context, "savedSensorInfoString$userID")
            }

        fun clearCache() {
            // Writes an empty string instead of removing the key, so a later
            // refreshSavedSensorList parses it to null and ends in its catch.
            savedSensorInfoString = ""
        }

        /**
         * A null value, or a type other than the five handled, writes nothing but still applies
         * the edit, so the previous stored value stays.
         */
        private fun <T> saveSharePreferenceCache(value: T, context: Context?, spName: String) {
            context?.getSharedPreferences("RecordingCacheData", Context.MODE_PRIVATE)
                ?.also {
                    it.edit().apply {
                        when (value) {
                            is String -> putString(spName, value)
                            is Int -> putInt(spName, value)
                            is Long -> putLong(spName, value)
                            is Float -> putFloat(spName, value)
                            is Boolean -> putBoolean(spName, value)
                            else -> {
                            }
                        }
                    }.apply()
                }
        }

        @Suppress("UNCHECKED_CAST")
        private inline fun <reified T> loadSharePreferenceCache(context: Context?, spName: String): T? {
            // Returns null when the context is null or the key is absent.
            return context?.let {
                it.getSharedPreferences("RecordingCacheData", Context.MODE_PRIVATE)
                    ?.let { sp ->
                        sp.all[spName] as T?
                    }
            }
        }
    }
}
