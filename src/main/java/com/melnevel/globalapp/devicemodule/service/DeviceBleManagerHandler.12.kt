package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.bean.RoutePlan.ROUTE_PLAN_FILE_TYPE
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.ktx.readAccessoriesDeviceInfo
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {
    private val _mainScope = CoroutineScope(Dispatchers.Main)
    private val _errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        LogUtils.e("coroutineContext = " + coroutineContext)
        LogUtils.e("throwable = " + throwable)
    }
    val handlerMainScope = CoroutineScope(_mainScope.coroutineContext + _errorHandler)


    companion object{
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            ROUTE_PLAN_FILE_TYPE.enum_START_POINT to DeviceConst.ROUTE_PLAN_FILE_TYPE_START_POINT,
            ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN to DeviceConst.ROUTE_PLAN_FILE_TYPE_FILE,
            ROUTE_PLAN_FILE_TYPE.enum_MULTI_LIN to DeviceConst.ROUTE_PLAN_FILE_TYPE_MULTI_LIN
        )


    }
    var manager: IGPDeviceManager?=null

    @Volatile
    var deviceInfo: ScannedDevice? = null

    // Entries in lineIdList have the form "<id>.<name>"; otherwise the route plan info messages are used
    private fun RoutePlan.route_plan_data_msg?.toDeviceRouteInfoList(): MutableList<DeviceRouteInfo> {
        return if (this?.lineIdList != null && this?.lineIdList?.isNotEmpty() == true) {
            LogUtils.d("lineIdList = " + lineIdList)
            lineIdList.filter {
                it.contains(".")
            }.map {
                val split = it.split('.')
                DeviceRouteInfo(
                    split[0].toLong(),
                    split[1]
                )
            }.toMutableList()
        } else {
            LogUtils.d("routePlanInfoMsgList = " + this?.routePlanInfoMsgList)
            mutableListOf<DeviceRouteInfo>().apply {
                this@toDeviceRouteInfoList?.routePlanInfoMsgList?.forEach {
                    add(
                        DeviceRouteInfo(
                            it.id, ROUTE_PLAN_FILE_TYPE_MAP.getValue(it.fileType!!),
                            getFileStatus = it.status == RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS,
                            remark = if (manager?.igpDeviceType?.generation == 4) {
                                it.name
                            } else {
                                null
                            }
                        )
                    )
                }
            }
        }
    }

    @Throws(CommandError::class)
    suspend fun readWorkoutList(): List<DeviceTrainingInfo>? {
        if (deviceInfo?.pbData == null) return null
        if (!ScanUtil.isSupportPaging(
                DeviceInformation.PagingInformation.Function.WORKOUTS,
                deviceInfo?.pbData!!
            )
        ) return null

        val fileListInfo = manager?.readWorkoutListInformation()?.await()

        LogUtils.d("ReadWorkoutListInformation = " + fileListInfo)
        val fileListSupportNumMax = fileListInfo!!.fileListSupportNumMax
        val fileNum = fileListInfo!!.fileNum

        if (fileNum == 0) {
            return null
        }
        if(mTrainingLists.size==fileNum)
            return null
        val indexStart = mTrainingLists.size
        val indexEnd =
            (if ((fileNum - mTrainingLists.size) >= fileListSupportNumMax)
                mTrainingLists.size + fileListSupportNumMax
            else fileNum) - 1
        LogUtils.d("indexStart = $indexStart" + "  , indexEnd = $indexEnd")
        val trainingList =
            manager?.readWorkoutListByRange(
                Common.file_list_get_message.newBuilder().setFileIndexStart(indexStart)
                    .setFileIndexEnd(indexEnd).build()
            )?.await()
        LogUtils.d("WorkoutList = " + trainingList)
        return trainingList!!.trainingListMsgList?.map {
            DeviceTrainingInfo(
                it!!.fileId,
                it!!.fileType,
                getFileStatus = it!!.status == Training.TRAINING_FILE_STATUS.enum_TRAINING_USED_STATUS,
                trainingName = it!!.fileName
            )
        }?.toMutableList() ?: ArrayList()
    }

    private fun afterDeviceReadyFor1deviceOr1Accessories() {
        if (deviceInfo == null) return
        if ((deviceInfo?.generation ?: 1) != 1) return
        manager?.readSoftwareVersion { _, data ->
            data.value?.let { value ->
                val versionString = String(value)
                val versionN =  versionString.substring(versionString.indexOf('V') + 1).removePrefix("0")
                val versionWithoutDot = versionN.filter { it != '.' }
                firmwareCode = versionWithoutDot.removePrefix("0").toInt()
                LogUtils.d("refreshIGSDeviceCache--- 1代  firmwareCode= " + firmwareCode)
                handlerMainScope.launch {
                    afterDeviceReadyFor1deviceOr1AccessoriesSuspend()
                }
            }
        }
        refreshIGSDeviceCache()
        LogUtils.d("refreshIGSDeviceCache--- 1代")
    }

    private fun afterDeviceReadyFor4Accessories() {
        GlobalScope.launch {
            val firmwareVersion = runCatching {
                manager?.readAccessoriesDeviceInfo()?.await()?.message?.version?.appVersion
            }.getOrNull()
            firmwareCode = firmwareVersion ?: 100
            refreshIGSDeviceCache()
            LogUtils.d("refreshIGSDeviceCache--- 高级配件")
        }
    }

}
