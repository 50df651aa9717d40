/*
 * Base view model that screens extend for device work. On creation it registers itself with the
 * app's device service and loads the user's id and unit choices. It exposes live data for the
 * current BLE device's connection state, device info and write-command results; those results
 * arrive through setRequestStatus. checkMultipleDevice chooses a handler by capability. The Number
 * helpers convert raw device values to display units and back. The companion holds live data
 * shared by all instances.
 */
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import kotlin.math.ceil

open class BaseViewModel : ViewModel() {

    val newApiService by lazy { NewApiService.create() }
    /**
     * Both services are resolved on first access; igpDeviceService may be null, and every use of
     * it below goes through a null-safe call.
     */
    val igpDeviceService by lazy { MelnevelApp.igpDeviceService }

    private fun setViewModel() {
        igpDeviceService?.addVieModel(this)
    }

    /**
     * Called when a write command finishes; postValue allows calls off the main thread, and the
     * busy flag is cleared before the command/result pair is posted.
     */
    fun setRequestStatus(command: WriteCommand, isSuccess: Boolean) {
        LogUtils.e("command = $command   isSuccess = $isSuccess")
        isRequesting.postValue(false)
        requestStatus.postValue(Pair(command, isSuccess))
    }

    /**
     * @param isCheckConnected 除了判断指令支持  还要判断设备有没有连接
     */
    fun checkMultipleDevice(
        functionType: DeviceInformation.FunctionType,
        isCheckConnected: Boolean = false,
        onNone: () -> Unit,
        onSingle: (DeviceBleManagerHandler) -> Unit,
        onMultiple: (List<DeviceBleManagerHandler>) -> Unit
    ) {
        // An empty handler list goes straight to onNone; if igpDeviceService is null, no callback
        // runs at all.
        if (igpDeviceService?.allBleManagerHandler?.isEmpty() == true)
            onNone.invoke()
        else
            igpDeviceService?.allBleManagerHandler?.mapNotNull {
                val check = if (isCheckConnected) {
                    // A handler whose manager is null counts as not ready and is dropped.
                    compatible(functionType, it) && it.manager?.isReady() == true
                } else {
                    compatible(functionType, it)
                }
                return@mapNotNull if (check) it else null
            }?.run {
                // Example: three handlers, two compatible, one ready; with isCheckConnected this
                // calls onSingle, without it onMultiple.
                return@run if (isEmpty()) {
                    onNone.invoke()
                } else if (size == 1) {
                    onSingle.invoke(first())
                } else {
                    onMultiple.invoke(this)
                }
            }
    }

    val requestStatus = MutableLiveData<Pair<WriteCommand, Boolean>>()
    val isRequesting = MutableLiveData(false)

    /** The same live data, for the callers that read it in the getter's call form. */
    @JvmName("isRequestingLiveData")
    fun isRequesting() = isRequesting
    /**
     * Re-read on every access, so it follows whichever handler the service currently holds.
     */
    val currBleManagerHandler: DeviceBleManagerHandler?
        get() = igpDeviceService?.bleManagerHandler

    /**
     * Captured once at construction; with no handler at that moment a standalone live data
     * starting at DeviceDisconnected is kept, and deviceInfo likewise falls back to an empty live
     * data.
     */
    val connectStatus: MutableLiveData<ConnectStatus> =
        currBleManagerHandler?.deviceConnectStatusLiveData
            ?: MutableLiveData(ConnectStatus.DeviceDisconnected)
    val deviceInfo: MutableLiveData<ScannedDevice> =
        currBleManagerHandler?.deviceInfoLiveData ?: MutableLiveData()

    var mUnitTemperature = UnitType.Metric
    var mUnitWeight = UnitType.Metric
    var mUnitTypeLength = UnitType.Metric
    var mUnitTypeHeight = UnitType.Metric
    var mUidEncrypted = ""
    var mUserIdentity: UserIdentity? = null
    var mUid: Int = 0

    /**
     * Follows mUnitWeight set in init, while the distance-based labels below query CommonUtils on
     * each call.
     */
    fun weightUnit(): String {
        return if (mUnitWeight == UnitType.Metric) {
            "kg"
        } else "lbs"
    }

    fun lengthUnit(): String {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            "Km"
        } else "Mile"
    }

    fun speedUnit(): String {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            "km/h"
        } else "mile/h"
    }

    fun heightUnit(): String {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            "m"
        } else "ft"
    }

    /**
     * The raw value divided by 1000 gives kg, times 2.205 for lbs: 75000 becomes 75.0 or 165.375.
     */
    fun Number.getWeight(): Number {
        return if (mUnitWeight == UnitType.Metric) {
            this.toDouble() / 1000
        } else {
            this.toDouble() / 1000 * 2.205
        }
    }

    /**
     * 42195 becomes 42.195 km, or about 26.2 miles after the 0.621 factor.
     */
    fun Number.getLength(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble() / 1000
        } else {
            this.toDouble() / 1000 * 0.621
        }
    }

    /**
     * Inverse of getWeight: 70 kg gives 70000 raw, and 154.35 lbs gives about 70000 as well.
     */
    fun Number.setWeight(): Number {
        return if (mUnitWeight == UnitType.Metric) {
            this.toDouble() * 1000
        } else {
            this.toDouble() * 1000 / 2.205
        }
    }

    fun Number.setLength(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble() * 1000
        } else {
            this.toDouble() * 1000 / 0.621
        }
    }

    /**
     * Statute divides by 1.6, so 16 becomes 10; setSpeed multiplies by 1.6 to undo it.
     */
    fun Number.getSpeed(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble()
        } else this.toDouble() / 1.6
    }

    fun Number.setSpeed(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            this.toDouble()
        } else this.toDouble() * 1.6
    }

    /**
     * The raw value divided by 1000 and multiplied by 3.6 gives km/h (10000 gives 36); only the
     * metric result is rounded, so statute keeps decimals (22.356).
     */
    fun Number.getComputerSpeed(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            kotlin.math.round(this.toDouble() / 1000 * 3.6)
        } else this.toDouble() / 1000 * 3.6 * 0.621
    }

    fun Number.setComputerSpeed(): Number {
        return if (CommonUtils.getUnitType("distance") == UnitType.Metric) {
            // ceil keeps the raw value whole: 20 km/h gives 5555.6, which becomes 5556, and
            // getComputerSpeed rounds that back to 20.
            ceil(this.toDouble() * 1000 / 3.6)
        } else ceil(this.toDouble() * 1000 / 3.6 / 0.621)
    }

    /**
     * 构造函数
     */
    init {
        // Runs after all property initializers above, so the service receives this view model with
        // its live data already created.
        setViewModel()

        mUserIdentity = UserIdentity()

        mUid = mUserIdentity!!.userId

        mUidEncrypted = mUserIdentity!!.userIdEncrypted

        mUserIdentity?.userInformation?.let {
            // 0 makes every unit metric and 1 makes every unit statute; 2 takes each unit from its
            // own field, where 0 is metric and any other value is statute. Any other value, or
            // null userInformation, keeps the Metric defaults.
            when (it.unitMetric) {
                //RideUnitMetric
                0 -> {
                    mUnitTemperature = UnitType.Metric
                    mUnitWeight = UnitType.Metric
                    mUnitTypeLength = UnitType.Metric
                    mUnitTypeHeight = UnitType.Metric
                }
                1 -> {
                    mUnitTemperature = UnitType.Statute
                    mUnitWeight = UnitType.Statute
                    mUnitTypeLength = UnitType.Statute
                    mUnitTypeHeight = UnitType.Statute
                }
                2 -> {
                    mUnitTemperature =
                        if (it.unitTemperature == 0) UnitType.Metric else UnitType.Statute
                    mUnitWeight = if (it.unitWeight == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeLength = if (it.unitLength == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeHeight = if (it.unitHeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }
    }

    /**
     * Kept in the companion, so these live data and the counter are shared by every instance for
     * the whole process.
     */
    companion object {
        var isShowForceDeleteDialog = MutableLiveData(false)
        var networkStatus = MutableLiveData(NetworkStatus.Connected)
        var mainPageNetworkStatus = MutableLiveData(NetworkStatus.Connected)
        var errorTimesCounter = 0
    }

}
