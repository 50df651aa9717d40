/*
 * Sends sensor commands over the current Bluetooth manager and turns the sensor list the device
 * returns into two observable lists: saved or connected sensors, and unsaved ones ordered by
 * signal strength. Each command is enqueued with a callback that checks the error type, then
 * either hands the command and its result to setRequestStatus or clears isRequesting. After a
 * successful connect or delete, the list is read again so the screen reflects the change. Every
 * list read clears and refills the same two list instances held by the LiveData fields and then
 * reposts them. Power calibration is the one command returned as a Flow rather than handled in a
 * callback.
 */
package com.melnevel.globalapp.devicemodule.sensor.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sensor.beans.RadarSensorMessage
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanSaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The command handler and the isRequesting busy flag come from BaseViewModel, and every command
 * here reaches the device through currBleManagerHandler, so each call does nothing while no
 * manager is set.
 */
class SensorViewModel : BaseViewModel() {
    /**
     * Starts with an empty list so the non-null assertions in the read callbacks hold; the list
     * object itself is reused and only its contents change.
     */
    val sensorBeanListSaved = MutableLiveData<MutableList<SensorBeanSaved>>(mutableListOf())
    /**
     * Holds only NO_SAVED entries from the last successful read, sorted by rssi from strongest to
     * weakest.
     */
    val sensorBeanListUnsaved = MutableLiveData<MutableList<SensorBeanUnsaved>>(mutableListOf())
    var flag = true
    /**
     * Compose state, so composables that read it recompose when it is written.
     */
    var wheelSize by mutableStateOf(0) // 车轮周长

    fun readSensorList(
        isFirstRead: Boolean
    ) {
        // Only the first read shows the busy indicator, so later refreshes update the lists
        // quietly.
        if (isFirstRead) {
            isRequesting.postValue(true)
        }
        // A null error counts as failure as well, because only an explicit OK passes this check.
        currBleManagerHandler?.manager?.readSensorList()?.enqueue { _, list, e ->
            if (e?.errorType == CommandErrorType.OK) {
                LogUtils.d("---------onReadSensorList  size= ${list!!.size} " + "   msg= ${list}")
                // Both lists are cleared before refilling so that each read replaces the old
                // entries instead of appending to them.
                sensorBeanListSaved.value!!.clear()
                sensorBeanListUnsaved.value!!.clear()
                // Entries whose status is none of the handled values fall into the empty else
                // branch and appear in neither list.
                list.forEach { data ->
                    when (data.sensorStatusType) {
                        // SAVED and CONNECTED both go to the saved list, and only CONNECTED sets
                        // isConnected to true.
                        Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_SAVED, Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED -> {
                            //sensorType传过来的sensor_type枚举
                            LogUtils.e("onReadSensorListsensorType = ${data.sensorType}" + " ， " + "batteryPower = ${data.sensorPwr}")
                            // A battery reading of 0 or 0xff becomes null through takeIf, and the
                            // crank length is divided by 10.0, so 1725 becomes 172.5.
                            val isSensorConnectStatus =
                                (data.sensorStatusType == Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED)
                            //已保存的
                            sensorBeanListSaved.value?.add(
                                SensorBeanSaved(
                                    data.sensorBleName,data.sensorType, data.sensorRadioType,
                                    data.sensorKey,data.sensorPwr.takeIf { it!=0&&it!=0xff },
                                    isConnected = isSensorConnectStatus,
                                    detailInfo = SensorDetailInfo(
                                        data.sensorBleName,data.sensorType,data.sensorRadioType,
                                        isSensorConnectStatus,
                                        data.wheelSize,
                                        data.crankLength/10.0,
                                        data.autoWheelSize,
                                        RadarSensorMessage(
                                            alertBarSide = data.radarSensorSetMsg.alertBarSide,
                                            alertSoundOpen = data.radarSensorSetMsg.alertSoundOpen
                                        ),
                                        data.sensorKey,
                                    )
                                )
                            )
                        }
                        // Unsaved entries keep only their type, radio type, key, rssi and name,
                        // with no battery or detail data.
                        Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_NO_SAVED -> {
                            //未保存的
                            sensorBeanListUnsaved.value?.add(
                                SensorBeanUnsaved(
                                    data.sensorType, data.sensorRadioType,
                                    data.sensorKey,data.sensorRssi,
                                    data.sensorBleName
                                )
                            )
                        }
                        else -> {}
                    }
                }
                // Sorting by descending rssi puts -40 ahead of -70; with fewer than two entries
                // there is nothing to sort.
                if (sensorBeanListUnsaved.value!=null&&sensorBeanListUnsaved.value!!.size>1)
                    sensorBeanListUnsaved.value?.sortByDescending {
                        it.rssi
                    }
                // Posts the same mutated instances, so observers receive an object they already
                // hold, now with new contents.
                sensorBeanListSaved.postValue(sensorBeanListSaved.value)
                sensorBeanListUnsaved.postValue(sensorBeanListUnsaved.value)
                // Success is reported under ReadSensorList, and the result is passed to the base
                // class as true.
                setRequestStatus(WriteCommand.ReadSensorList,true)
            } else if (isFirstRead) {
                // Only the first read set isRequesting, so only that read clears it on failure.
                isRequesting.postValue(false)
            }
        }
    }



    /**
     * Sets the busy flag, then connects the sensor and, on success, rebuilds both lists.
     */
    fun connectSensor(msg: Sensor.sensor_data_message) {
        // Uses setValue, so this must be called on the main thread; the callbacks use postValue
        // instead.
        isRequesting.value = true
        currBleManagerHandler?.manager?.connectSensor(msg)?.enqueue { _, isSuccess, e ->
            if (e?.errorType == CommandErrorType.OK) {
                // The connect result goes to setRequestStatus before the reread, so success is
                // reported even if the reread later fails.
                setRequestStatus(WriteCommand.ConnectSensor,isSuccess!!)

                if(isSuccess == true){
                    // Runs the same parsing as readSensorList, so any change to how entries are
                    // mapped or sorted must be made in all three copies.
                    currBleManagerHandler?.manager?.readSensorList()?.enqueue { _, list, readError ->//成功后重新读取传感器列表
                        if (readError?.errorType == CommandErrorType.OK) {
                            LogUtils.d("---------onReadSensorList  size= ${list!!.size} " + "   msg= ${list}")
                            // If this reread reports an error, nothing is cleared or posted and
                            // the lists keep their previous contents.
                            sensorBeanListSaved.value!!.clear()
                            sensorBeanListUnsaved.value!!.clear()
                            list.forEach { data ->
                                when (data.sensorStatusType) {
                                    Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_SAVED, Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED -> {
                                        //sensorType传过来的sensor_type枚举
                                        LogUtils.e("onReadSensorListsensorType = ${data.sensorType}" + " ， " + "batteryPower = ${data.sensorPwr}")
                                        val isSensorConnectStatus =
                                            (data.sensorStatusType == Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED)
                                        //已保存的
                                        sensorBeanListSaved.value?.add(
                                            SensorBeanSaved(
                                                data.sensorBleName,data.sensorType, data.sensorRadioType,
                                                data.sensorKey,data.sensorPwr.takeIf { it!=0&&it!=0xff },
                                                isConnected = isSensorConnectStatus,
                                                detailInfo = SensorDetailInfo(
                                                    data.sensorBleName,data.sensorType,data.sensorRadioType,
                                                    isSensorConnectStatus,
                                                    data.wheelSize,
                                                    data.crankLength/10.0,
                                                    data.autoWheelSize,
                                                    RadarSensorMessage(
                                                        alertBarSide = data.radarSensorSetMsg.alertBarSide,
                                                        alertSoundOpen = data.radarSensorSetMsg.alertSoundOpen
                                                    ),
                                                    data.sensorKey,
                                                )
                                            )
                                        )
                                    }
                                    Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_NO_SAVED -> {
                                        //未保存的
                                        sensorBeanListUnsaved.value?.add(
                                            SensorBeanUnsaved(
                                                data.sensorType, data.sensorRadioType,
                                                data.sensorKey,data.sensorRssi,
                                                data.sensorBleName

                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            // Same ordering rule as the first read: strongest signal first.
                            if (sensorBeanListUnsaved.value!=null&&sensorBeanListUnsaved.value!!.size>1)
                                sensorBeanListUnsaved.value?.sortByDescending {
                                    it.rssi
                                }
                            // Reposting both lists here updates the screen after the connect
                            // finishes.
                            sensorBeanListSaved.postValue(sensorBeanListSaved.value)
                            sensorBeanListUnsaved.postValue(sensorBeanListUnsaved.value)
                            setRequestStatus(WriteCommand.ReadSensorList,true)
                        }
                    }
                }
            } else {
                // A failed connect command clears the busy flag without reading the list.
                isRequesting.postValue(false)
            }
        }
    }


    /**
     * 设置传感器
     */
    fun setSensor(msg: Sensor.sensor_data_message) {
        // Marks the request busy before sending the new sensor settings.
        isRequesting.value=true
        currBleManagerHandler?.manager?.setSensor(msg)?.enqueue { _, isSuccess, e ->
            if (e?.errorType == CommandErrorType.OK) {
                // A set does not trigger a reread, so the lists are unchanged until the next
                // readSensorList call.
                setRequestStatus(WriteCommand.SetSensor,isSuccess!!)
            } else {
                // Any error other than OK clears the busy flag.
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * Deletes the sensor and, on success, rebuilds both lists the same way connectSensor does.
     */
    fun delSensor(msg: Sensor.sensor_data_message) {
        // Must run on the main thread because this is setValue, like the other commands.
        isRequesting.value = true
        // The delete result is reported and logged before any reread is started.
        currBleManagerHandler?.manager?.deleteSensor(msg)?.enqueue { _, isSuccess, e ->
            if (e?.errorType == CommandErrorType.OK) {
                setRequestStatus(WriteCommand.DeleteSensor,isSuccess!!)
                LogUtils.e("onDelSensorResultisSuccess = ${isSuccess}")
                // A false result, meaning the delete failed, leaves the lists as they were.
                if(isSuccess == true){
                    // The list is read again so that the deleted sensor drops out of the saved
                    // list.
                    currBleManagerHandler?.manager?.readSensorList()?.enqueue { _, list, readError ->//成功后重新读取传感器列表
                        if (readError?.errorType == CommandErrorType.OK) {
                            LogUtils.d("---------onReadSensorList  size= ${list!!.size} " + "   msg= ${list}")
                            sensorBeanListSaved.value!!.clear()
                            sensorBeanListUnsaved.value!!.clear()
                            list.forEach { data ->
                                when (data.sensorStatusType) {
                                    Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_SAVED, Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED -> {
                                        //sensorType传过来的sensor_type枚举
                                        LogUtils.e("onReadSensorListsensorType = ${data.sensorType}" + " ， " + "batteryPower = ${data.sensorPwr}")
                                        val isSensorConnectStatus =
                                            (data.sensorStatusType == Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_CONNECTED)
                                         //已保存的
                                        sensorBeanListSaved.value?.add(
                                            SensorBeanSaved(
                                                data.sensorBleName,data.sensorType, data.sensorRadioType,
                                                data.sensorKey,data.sensorPwr.takeIf { it!=0&&it!=0xff },
                                                isConnected = isSensorConnectStatus,
                                                detailInfo = SensorDetailInfo(
                                                    data.sensorBleName,data.sensorType,data.sensorRadioType,
                                                    isSensorConnectStatus,
                                                    data.wheelSize,
                                                    data.crankLength/10.0,
                                                    data.autoWheelSize,
                                                    RadarSensorMessage(
                                                        alertBarSide = data.radarSensorSetMsg.alertBarSide,
                                                        alertSoundOpen = data.radarSensorSetMsg.alertSoundOpen
                                                    ),
                                                    data.sensorKey,
                                                )
                                            )
                                        )
                                    }
                                    Sensor.SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_NO_SAVED -> {
                                        //未保存的
                                        sensorBeanListUnsaved.value?.add(
                                            SensorBeanUnsaved(
                                                data.sensorType, data.sensorRadioType,
                                                data.sensorKey,data.sensorRssi,
                                                data.sensorBleName

                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            if (sensorBeanListUnsaved.value!=null&&sensorBeanListUnsaved.value!!.size>1)
                                sensorBeanListUnsaved.value?.sortByDescending {
                                    it.rssi
                                }
                            sensorBeanListSaved.postValue(sensorBeanListSaved.value)
                            sensorBeanListUnsaved.postValue(sensorBeanListUnsaved.value)
                            setRequestStatus(WriteCommand.ReadSensorList,true)
                        } else {
                            // Unlike connectSensor, a failed reread after a delete also clears the
                            // busy flag.
                            isRequesting.postValue(false)
                        }
                    }
                }
            } else {
                // Clears the busy flag when the delete command itself reports an error.
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * Tells the device the sensor screen is being left.
     */
    fun exitSensorPage() {
        // The callback ignores the result and any error, so the caller gets no report of success
        // or failure.
        currBleManagerHandler?.manager?.exitSensorPage()?.enqueue { _, _, _ -> }
    }

    /**
     * 传感器校准（功率）
     */
    fun powerCalibration():Flow<Boolean?>{
        // The flow is cold: the calibration command is sent only when the flow is collected, and
        // each new collection sends it again.
        return flow {
            // runCatching turns any exception from await into a failure, so the collector never
            // sees it thrown.
            val result=runCatching {
                currBleManagerHandler?.manager?.sensorPowerCalibration()?.retry(0)?.await()
            }
            // With no manager, the safe calls produce null, so a success here can emit null rather
            // than true or false.
            result.onSuccess {
                emit(it)
            }
            // Any thrown error is reported to the collector as false, after which the flow
            // completes.
            result.onFailure {
                emit(false)
            }
        }.flowOn(Dispatchers.IO)
    }

}
