package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.main.fragment.compatible
import com.melnevel.globalapp.util.CommonUtils

class DeviceBleManagerHandler {
    private var manager: IGPDeviceManager? = null

    private val mActivityLists: MutableList<ActivityListBean> = arrayListOf()

    /**
     * 首次自动获取活动列表的结果
     */
    private lateinit var firstAutoGetActivityListStatus: TransmissionStatus

    /**
     * 根据首次获取状态以及是否存在下载中、等待中或上传中的活动文件来判断是否正在同步
     */
    fun isSynchronizingActivity(): Boolean {
        // 是否有活动文件正在传输 公式成立则说明正在同步
        mActivityLists.firstOrNull {
            it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting || it.fileStatus == ActivityFileStatus.Uploading
        }.let {

            // firstAutoGetActivityListStatus is lateinit, so this method throws if it is called
            // before that status is assigned.
            LogUtils.d(
                "是否正在同步活动======= 首次："+ firstAutoGetActivityListStatus.name + " ,   " + (it != null)
            )
            // Reports syncing while the first automatic list fetch has not started or is still
            // running, even when no file is transferring.
            return firstAutoGetActivityListStatus == TransmissionStatus.NotStarted || firstAutoGetActivityListStatus == TransmissionStatus.Synchronizing || it != null
        }
    }

    /**
     * 修改
     */
    suspend fun modifyRideModel(mode: Config.mode_msg) {
        // 替换骑行模式名称中的非法字符
        val newName = CommonUtils.replaceInvalidChar(mode.modeName)
        val newMode = mode.toBuilder().setModeName(newName).build()
        // Failures are swallowed, and the mode list is reloaded only on success. A null manager
        // also counts as success, so the reload still runs.
        kotlin.runCatching {
            manager?.modifyRidingMode(newMode)?.await()
        }.onSuccess {
            getRideModel()
        }
    }

    /**
     * 删除
     */
    suspend fun deleteRideModel(mode: Config.mode_msg) {
        // As with modify, errors are swallowed and the list is refreshed only on success.
        kotlin.runCatching {
            manager?.deleteRidingMode(mode)?.await()
        }.onSuccess {
            getRideModel()
        }
    }

    /**
     * 获取设备数据 设备支持数据管理模块时开始同步
     */
    fun fetchDeviceData() {
        if (compatible(DeviceInformation.FunctionType.DATA_MANAGEMENT_MODULE)) {
            LogUtils.d("fetchDeviceData 获取设备数据")
            startSyncing()
        }
    }
}
