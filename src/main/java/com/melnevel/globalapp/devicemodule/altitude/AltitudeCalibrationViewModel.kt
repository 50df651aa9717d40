/*
 * Connects the altitude calibration screen to the connected device and to the local cache,
 * converting between the user's height unit (mUnitTypeHeight) and metric. Device reads and writes
 * run in viewModelScope and report back through LiveData. Home and cycling-point altitudes are
 * kept in the cache in metric and are converted on each load and save.
 */
package com.melnevel.globalapp.devicemodule.altitude

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class AltitudeCalibrationViewModel : BaseViewModel() {

    /**
     * Holds the altitude read from the device, already converted to the user's height unit.
     */
    val currentAltitude = MutableLiveData<Int>()
    val homeAltitude = MutableLiveData<Int>()
    val cyclingPointAltitude = MutableLiveData<Int>()
    /**
     * This is false when the write threw, when the device returned false, or when no handler or
     * manager was there to start it.
     */
    val isWriteSuccess = MutableLiveData<Boolean>()

    //1、读取当前设备的高度
    fun readDeviceAltitude(){
        viewModelScope.launch {
            try {
                // A missing handler, manager, deferred or result ends the read without any output,
                // and currentAltitude keeps its last value.
                val deviceBleManagerHandler = currBleManagerHandler ?: return@launch
                val iGPDeviceManager = deviceBleManagerHandler.manager ?: return@launch
                val defer = iGPDeviceManager.readAltitude() ?: return@launch

                val altitude = defer.await() ?: return@launch

                LogUtils.e("readAltitude = $altitude")
                // Int.MAX_VALUE counts as no valid reading, so nothing is posted for it.
                if (altitude == Int.MAX_VALUE) return@launch
                // The raw device value is divided by 100 before unit conversion. For example,
                // 12345 becomes 123.45, which is then converted with mUnitTypeHeight.
                val targetAltitude = ValueUnitConverter.getAltitudeInteger(
                    altitude.toDouble() / 100.0,
                    mUnitTypeHeight
                )
                currentAltitude.postValue(targetAltitude)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    //2、设备的高度
    fun setDeviceAltitude(value : Int){
        //写入到设备
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val deviceBleManagerHandler = currBleManagerHandler
                val iGPDeviceManager = deviceBleManagerHandler?.manager
                // This reverses the read path: convert to metric, multiply by 100, then truncate
                // with toInt. For example, a metric 123.456 is written as 12345.
                val defer = iGPDeviceManager?.writeAltitude(
                    (ValueUnitConverter.setAltitudeInMetric(
                        value.toDouble(),
                        mUnitTypeHeight
                    ) * 100).toInt()
                )
                val writeResult = defer?.await()
                isWriteSuccess.postValue(writeResult == true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                isWriteSuccess.postValue(false)
            } finally {
                // Cleared in finally, so the request indicator resets after success, failure or an
                // exception.
                isRequesting.postValue(false)
            }
        }
    }

    fun loadHomeAltitude() {
        val saveAltitude = LocalCacheManager.getInstance().getHomeAltitude()
        // A value of -1 means nothing was saved, and in that case nothing is posted.
        if (saveAltitude != -1) {
            homeAltitude.postValue(ValueUnitConverter.getAltitudeInteger(saveAltitude.toDouble(),mUnitTypeHeight))
        }
    }

    fun saveHomeAltitude(value : Int) {
        // The value is stored in metric and truncated toward zero by toInt, so loadHomeAltitude
        // can convert it back into whichever unit is active.
        LocalCacheManager.getInstance().saveHomeAltitude(ValueUnitConverter.setAltitudeInMetric(value.toDouble(),mUnitTypeHeight).toInt())
    }

    fun loadCyclingPointAltitude() {
        val saveAltitude = LocalCacheManager.getInstance().getCyclingPointAltitude()
        if (saveAltitude != -1) {
            cyclingPointAltitude.postValue(ValueUnitConverter.getAltitudeInteger(saveAltitude.toDouble(),mUnitTypeHeight))
        }
    }

    fun saveCyclingPointAltitude(value : Int) {
        // Works like saveHomeAltitude: metric, truncated, and read back by
        // loadCyclingPointAltitude.
        LocalCacheManager.getInstance().saveCyclingPointAltitude(ValueUnitConverter.setAltitudeInMetric(value.toDouble(),mUnitTypeHeight).toInt())
    }

}
