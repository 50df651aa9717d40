/*
 * Connects the data management screens to the device service. The list LiveData are filled once,
 * when the ViewModel is built, from the service's cached activity, route and workout lists. Each
 * action method forwards a request through a safe call, so nothing happens when the service is
 * null. The Boolean result flags start with no value and are not set in this class, so screens see
 * results only if other code posts to them. Each refresh and load-more pair differs only in a
 * trailing true argument.
 */
package com.melnevel.globalapp.datamanagement.model

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.blelib.device.DeviceInfo
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.datamanagement.bean.DeviceActivityInfo
import com.melnevel.globalapp.datamanagement.bean.DeviceRouteInfo
import com.melnevel.globalapp.datamanagement.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.service.RequestActivitiesStatus

class DataManagementViewModel : BaseViewModel() {

    /**
     * Status and activity list are read together only once, so later changes in the service reach
     * this LiveData only if someone posts a new pair.
     */
    val statusActivityData = MutableLiveData<Pair<RequestActivitiesStatus?, List<DeviceActivityInfo>?>>(
        Pair(
            igpDeviceService?.requestActivitiesStatus,
            igpDeviceService?.mActivityList
        )
    )

    val activities = MutableLiveData<List<DeviceActivityInfo>?>(
        igpDeviceService?.mActivityList
    )
    val routePlanList = MutableLiveData<List<DeviceRouteInfo>?>(
        igpDeviceService?.mDeviceRouteList
    )
    val workoutList = MutableLiveData<List<DeviceTrainingInfo>?>(
        igpDeviceService?.mDeviceWorkoutList
    )

    /**
     * lazy keeps its first result, so if the app-level service, its device info or devPbBean is
     * null on first access, this stays null for the ViewModel's lifetime.
     */
    val deviceInformation by lazy {
        MelnevelApp.igpDeviceService
            ?.deviceInfo
            ?.devPbBean
            ?.let { DeviceInfo(it) }
    }

    var loadDataUidEncrypted: String = ""

    /**
     * 解析fit文件是否已初始化.
     */
    var isLoadFitInitialed = igpDeviceService?.isLoadFitInitialed

    /**
     * 设备训练数据获取完成.
     */
    val isGetActivityListFinish = MutableLiveData<Boolean>()

    /**
     * 删除训练数据完成.
     */
    val isDeleteActivitySuccess = MutableLiveData<Boolean>()

    /**
     * 启动导航路线列表请求完成，是否成功.
     */
    val isGetRoutePlanListFinish = MutableLiveData<Boolean>()

    /**
     * 启动导航路线结果.
     */
    val isSetRoutePlanSuccess = MutableLiveData<Boolean>()

    /**
     * 删除路线结果.
     */
    val isDeleteRoutePlanSuccess = MutableLiveData<Boolean>()

    /**
     * 训练计划拉取数据完成.
     */
    val isGetWorkoutListFinish = MutableLiveData<Boolean>()

    /**
     * 启动训练计划结果.
     */
    val isUseWorkoutSuccess = MutableLiveData<Boolean>()

    /**
     * 删除训练计划结果.
     */
    val isDeleteWorkoutSuccess = MutableLiveData<Boolean>()

    /**
     * 设备训练数据无更多数据.
     */
    val isActivityNoMoreData = MutableLiveData<Boolean>()

    /**
     * 路线计划无更多数据.
     */
    val isRouteNoMoreData = MutableLiveData<Boolean>()

    /**
     * 训练计划无更多数据.
     */
    val isWorkoutNoMoreData = MutableLiveData<Boolean>()


    /**
     * 同步训练数据.
     */
    fun syncActivity(ids: List<Long>, sizeList: List<Int>) {
        // Both lists go to the service unchanged, and no length check is made here.
        igpDeviceService?.readActivityFitFile(ids, sizeList)
    }

    /**
     * 删除设备上训练数据.
     */
    fun deleteActivity(ids: List<Long>) {
        igpDeviceService?.deleteActivity(true, ids)
    }

    /**
     * 下拉刷新设备数据列表.
     */
    fun refreshDeviceActivityList(){
        igpDeviceService?.startSync(false)
    }

    /**
     * 上拉加载更多设备训练数据列表.
     */
    fun loadMoreDeviceActivityList(){
        // The only difference from refreshDeviceActivityList is the extra true argument.
        igpDeviceService?.startSync(false, true)
    }

    /**
     * 获取设备路线列表.
     */
    fun refreshDeviceRoutePlanList() {
        igpDeviceService?.readRoutePlanList()
    }
    /**
     * Same request as refreshDeviceRoutePlanList, but with true passed, like the activity
     * load-more.
     */
    fun loadMoreDeviceRoutePlanList() {
        igpDeviceService?.readRoutePlanList(true)
    }

    /**
     * 启动设备路线.
     */
    fun setRoutePlanFile(id: Long, fileType: String) {
        igpDeviceService?.setRoutePlanFile(id, fileType)
    }

    /**
     * 删除设备路线.
     */
    fun deleteRoutePlanFile(roadNameList: List<String>) {
        // The list is spread into varargs, so an empty list becomes a call with no names.
        igpDeviceService?.deleteRoutePlanFile(*roadNameList.toTypedArray())
    }

    /**
     * 获取设备训练计划列表.
     */
    fun refreshDeviceWorkoutList() {
        igpDeviceService?.readWorkoutList()
    }
    fun loadMoreDeviceWorkoutList() {
        igpDeviceService?.readWorkoutList(true)
    }

    /**
     * 启动设备训练计划.
     */
    fun useWorkout(deviceTrainingInfo: DeviceTrainingInfo) {
        // Only fileId and fileType are set, and the other WorkoutFileData parameters keep their
        // defaults.
        igpDeviceService?.useWorkout(
            WorkoutFileData(deviceTrainingInfo.fileId,
            fileType = deviceTrainingInfo.fileType)
        )
    }

    /**
     * 删除设备训练计划.
     */
    fun deleteWorkout(deviceTrainingInfoList: List<DeviceTrainingInfo>) {
        // Each entry becomes one built message with just its file id and type, in list order, and
        // an empty list sends an empty list.
        igpDeviceService?.deleteWorkout(deviceTrainingInfoList.map{
            Training.training_list_message.newBuilder()
                .setFileId(it.fileId)
                .setFileType(it.fileType)
                .build()
        })
    }

}
