/*
 * Backs the device data screens for three lists (activities, route plans and workouts), each held
 * by the current BLE manager handler and shown by an adapter built over that same list object.
 * Each read method clears the shared list on a refresh, appends what the handler returns, notifies
 * the adapter and maps exceptions to a LoadDataStatus. The delete and use methods send a command
 * through the handler's manager and await the reply. Only on a success reply do they change the
 * shared list, redraw the adapter and, for deletes, post the new selected count. isRequesting is
 * posted true before each command and false in finally; checkExistRoutes is a separate network
 * call.
 */
package com.melnevel.globalapp.devicemodule.data_management

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeleteRouteBean
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.data_management.adapter.ActivityListAdapter
import com.melnevel.globalapp.devicemodule.data_management.adapter.RoutePlanListAdapter
import com.melnevel.globalapp.devicemodule.data_management.adapter.TrainingListAdapter
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DataManagementViewModel : BaseViewModel() {

    /**
     * Re-read from currBleManagerHandler on every access, but the lazy list properties below
     * capture whatever it returns the first time they are touched.
     */
    private val mBleManagerHandler: DeviceBleManagerHandler? get() = currBleManagerHandler


    /**
     * Result of the read methods. Only readActivityList yields CommandError and DeviceIsUsingWifi;
     * the route and workout reads fold every failure into Error.
     */
    enum class LoadDataStatus {
        Success,
        NotData,
        Error,
        CommandError,
        DeviceIsUsingWifi,
    }

    var isEditStatus = false


    //-------------------------------活动列表-----------------------------------------
    val activityLists by lazy {
        // Evaluated once. If no handler exists at that moment, this stays null for the life of the
        // view model.
        mBleManagerHandler?.mActivityLists
    }
    val adapter by lazy {
        // The adapter wraps the same list instance, so a change to activityLists shows up only
        // after the matching notify call. With a null list it gets a detached empty list.
        ActivityListAdapter(activityLists ?: mutableListOf())
    }
    /**
     * Posted after a delete with the number of rows still marked selected.
     */
    val activitySelectedNumChangeLiveData = MutableLiveData<Int>()

    /** Redraws the activity row at [index] after its sync status changed (-1: not in the list). */
    fun notifyDataManagementItemChanged(index: Int) {
        if (index >= 0) adapter.notifyItemChanged(index) else adapter.notifyDataSetChanged()
    }

    /** Redraws the activity list after a row was taken out of it. */
    fun removeDataManagementItem() {
        adapter.notifyDataSetChanged()
    }

    suspend fun readActivityList(isLoadMore: Boolean = false): LoadDataStatus {
        // Runs the body in viewModelScope's context, so the adapter notifications below happen on
        // that scope's main dispatcher.
        return withContext(viewModelScope.coroutineContext) {
            try {
                // A refresh empties the list and notifies at once, before the suspending read, so
                // the adapter never holds a row count larger than the list.
                if (!isLoadMore) {
                    activityLists?.clear()
                    adapter.notifyDataSetChanged()
                }

                // A null result means NotData; an empty list still counts as Success.
                val activityList = mBleManagerHandler?.readActivityList()
                if (activityList == null) {
                    LoadDataStatus.NotData
                } else {
                    // Example: with 20 rows, a load-more that returns 10 gives start = 20 and end
                    // = 29, and notifies an insert of 10 rows at position 20.
                    val start = activityLists!!.size
                    activityLists!!.addAll(activityList)
                    val end = activityLists!!.size - 1
                    if (isLoadMore) {
                        LogUtils.d("加载更多 --start = $start  , end = $end")
                        adapter.notifyItemRangeInserted(start, activityList.size)
                    } else {
                        LogUtils.d("下拉刷新--start = $start  , end = $end")
                        adapter.notifyDataSetChanged()
                    }
                    LoadDataStatus.Success
                }
            } catch (e: CommandError) {
                LogUtils.d("  CommandError = ${e.errorType}")
                if (e.errorType == CommandErrorType.DeviceIsUsingWifi) {
                    LoadDataStatus.DeviceIsUsingWifi
                } else {
                    LoadDataStatus.CommandError
                }
            } catch (e: CancellationException) {
                LogUtils.d("  CancellationException = $e")
                LoadDataStatus.Error
            } catch (e: Exception) {
                LogUtils.d("  Exception = $e")
                LoadDataStatus.Error
            }
        }
    }

    fun syncNotUploadedActivityFitFile(needSyncActivityList: List<ActivityListBean>?) {
        mBleManagerHandler?.syncNotUploadedActivityFitFile(needSyncActivityList)
    }


    /**
     * stopSyncActivity is not a suspending call, so the busy flag is raised and lowered around a
     * call that does not wait for the device.
     */
    fun stopSyncActivity() {
        isRequesting.postValue(true)
        mBleManagerHandler?.stopSyncActivity()
        isRequesting.postValue(false)
    }


    /**
     * With no handler this reports true, so callers treat a missing handler as a sync still in
     * progress.
     */
    val isSynchronizingActivity: Boolean
        get() = mBleManagerHandler?.isSynchronizingActivity() ?: true

    /**
     * 删除活动fit文件
     */
    suspend fun deleteActivityFitFile(delIdList: List<Long>): Boolean {
        // Returns false when there is no handler or manager, because deleted is then null. A
        // CommandError also returns false. Other exceptions propagate, but finally still lowers
        // isRequesting.
        return try {
            isRequesting.postValue(true)
            val deleted = mBleManagerHandler?.manager?.deleteActivityFitFile(*delIdList.toLongArray())
                ?.await().apply {
                LogUtils.d("deleteActivityFitFile  = $this")
                if (this == true) {
                    // The ids to delete are matched against each row's activity.localTime.
                    activityLists?.removeAll { delIdList.contains(it.activity.localTime) }
                    adapter.notifyDataSetChanged()
                    // The count is recomputed over the remaining rows, so selected rows that were
                    // just deleted drop out of it.
                    activitySelectedNumChangeLiveData.postValue(activityLists!!.count { it.isSelected })
                }
            }
            deleted == true
        } catch (e: CommandError) {
            LogUtils.d("CommandError 删除活动fit文件 失败 ${e.errorType}")
            false
        } finally {
            isRequesting.postValue(false)
        }
    }


    //-------------------------------线路列表-----------------------------------------
    val routeLists by lazy {
        mBleManagerHandler?.mRouteLists
    }

    val routePlanListAdapter by lazy {
        RoutePlanListAdapter(routeLists ?: mutableListOf())
    }

    val routePlanSelectedNumChangeLiveData = MutableLiveData<Int>()


   /**
    * Same refresh and load-more flow as readActivityList over routeLists. Any exception,
    * cancellation included, gives Error.
    */
   suspend fun readRoutePlanList(isLoadMore: Boolean = false):LoadDataStatus{
       return withContext(viewModelScope.coroutineContext) {
           try {
               if (!isLoadMore) {
                   routeLists?.clear()
                   routePlanListAdapter.notifyDataSetChanged()
               }

               val activityList = mBleManagerHandler?.readRoutePlanList()
               if (activityList == null) {
                   LoadDataStatus.NotData
               } else {
                   // Example: 5 routes plus 3 loaded gives start = 5 and an insert of 3 at
                   // position 5, with end = 7.
                   val start = routeLists!!.size
                   routeLists!!.addAll(activityList)
                   val end = routeLists!!.size - 1
                   if (isLoadMore) {
                       routePlanListAdapter.notifyItemRangeInserted(start, activityList.size)
                   } else {
                       routePlanListAdapter.notifyDataSetChanged()
                   }
                   LogUtils.d("--start = $start  , end = $end")
                   LoadDataStatus.Success
               }
           } catch (e: CommandError) {
               LogUtils.d("  CommandError = $e")
               LoadDataStatus.Error
           } catch (e: Exception) {
               LogUtils.d("  Exception = $e")
               LoadDataStatus.Error
           }
       }

   }



    /**
     * 使用线路规划文件
     */
    suspend fun useRoutePlanFile(id: Long, fileType: String) {
        try {
            isRequesting.postValue(true)
            // A null state, from a missing handler or manager, falls through to the failure toast.
            mBleManagerHandler?.manager?.setRoutePlanFile(id, fileType)?.await()
                .let { state ->
                    LogUtils.d("onRoutePlanFileSet status = $state")
                    // status 0 means the device accepted the route
                    if (state == 0.toByte()) {
                        // Clears the route that was in use before marking the new one, so at most
                        // one row has isUsing set after a success.
                        routeLists?.apply {
                            val index = indexOfFirst { it.isUsing }
                            if (index >= 0) {
                                get(index).isUsing = false
                                routePlanListAdapter.notifyItemChanged(index)
                            }
                        }
                        routeLists?.apply {
                            val index = indexOfFirst { it.routeId == id }
                            get(index).isUsing = true
                            routePlanListAdapter.notifyItemChanged(index)
                        }
                    }
                    // Shown for every reply, success or not. Exceptions are only logged and show
                    // no toast.
                    ToastUtils.showShort(
                        if (state == 0.toByte()) R.string.line_set_success else R.string.line_set_error
                    )
                }
        } catch (e: Exception) {
            LogUtils.d("CommandError  使用线路规划文件 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 删除线路规划文件
     */
    suspend fun deleteRoutePlanFile(deleteRoads: List<DeviceRouteInfo>): Boolean {
        // Remains false unless the device replies with byte 0. The list is changed only in that
        // case.
        var isSuccess = false
        try {
            isRequesting.postValue(true)
            // Route ids are sent as strings together with each route's name and type.
            mBleManagerHandler?.manager
                ?.deleteRoutePlanFile(deleteRoads.map {
                    DeleteRouteBean(
                        it.routeId.toString(),
                        it.routeName,
                        it.routeType,
                    )
                })?.await()?.apply {
                    // Rows are removed by routeId and the selected count is reposted, the same way
                    // activities are handled.
                    if (this == 0.toByte()) {
                        LogUtils.d("删除成功 ---  $routeLists")
                        val ids = deleteRoads.map { it.routeId }
                        routeLists?.removeAll { ids.contains(it.routeId) }
                        routePlanListAdapter.notifyDataSetChanged()
                        routePlanSelectedNumChangeLiveData.postValue(routeLists!!.count { it.isSelected })
                        isSuccess = true
                    }

                }

        } catch (e: CommandError) {
            // Only CommandError is caught here; other exceptions propagate after finally lowers
            // isRequesting.
            LogUtils.d("CommandError  删除线路规划文件 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }

        return isSuccess
    }

    /**
     * Returns the body's data on success, which is null if the body is empty. Returns null on an
     * HTTP error or an exception.
     */
    suspend fun checkExistRoutes(
        routeId: Int,
        type: Int,
        fail: (errorMsg: String) -> Unit
    ): Boolean? {
        return try {
            val response = newApiService.checkExistRoutes(routeId, type)
            if (response.isSuccessful) {
                val response1 = response.body()
                response1?.data
            } else {
                // A 403 reply carries a JSON error body, parsed as NewCommonResponse so its
                // message can reach fail. Any other error code passes a generic network message
                // instead.
                if (response.code() == 403) {
                    val string = response.errorBody()?.string()
                    val response1 = Gson().fromJson(string, NewCommonResponse::class.java)
                    fail(response1.message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    //-------------------------------课程列表-----------------------------------------
    val trainingLists by lazy {
        mBleManagerHandler?.mTrainingLists
    }

    val trainingListAdapter by lazy {
        TrainingListAdapter(trainingLists ?: mutableListOf())
    }

    val trainingSelectedNumChangeLiveData = MutableLiveData<Int>()


    /**
     * Same refresh and load-more flow over trainingLists. Every exception maps to Error.
     */
    suspend fun readWorkoutList(isLoadMore:Boolean = false):LoadDataStatus{
        return withContext(viewModelScope.coroutineContext){
            try {
                if (!isLoadMore) {
                    trainingLists?.clear()
                    trainingListAdapter.notifyDataSetChanged()
                }

                val activityList = mBleManagerHandler?.readWorkoutList()
                if (activityList == null) {
                    LoadDataStatus.NotData
                } else {
                    // Example: 8 workouts plus 4 loaded gives an insert of 4 at position 8, with
                    // end = 11.
                    val start = trainingLists!!.size
                    trainingLists!!.addAll(activityList)
                    val end = trainingLists!!.size - 1
                    if (isLoadMore) {
                        trainingListAdapter.notifyItemRangeInserted(start, activityList.size)
                    } else {
                        trainingListAdapter.notifyDataSetChanged()
                    }
                    LogUtils.d("--start = $start  , end = $end")
                    LoadDataStatus.Success
                }
            }catch (e:CommandError){
                LogUtils.d("  CommandError = $e")
                LoadDataStatus.Error
            } catch (e:Exception){
                LogUtils.d("  Exception = $e")
                LoadDataStatus.Error
            }
        }
    }



    /**
     * Returns true only when the device reply is true. Any exception is caught and gives false.
     */
    suspend fun deleteWorkout(deviceTrainingInfoList: List<DeviceTrainingInfo>): Boolean {
        var isSuccess = false
        try {
            isRequesting.postValue(true)
            mBleManagerHandler?.manager
                ?.deleteWorkout(deviceTrainingInfoList.map {
                    // Each workout is sent to the device as a protobuf list message carrying only
                    // its fileId and fileType.
                    Training.training_list_message.newBuilder()
                        .setFileId(it.fileId)
                        .setFileType(it.fileType)
                        .build()
                })
                ?.await()
                .apply {
                    LogUtils.d("onDeleteWorkout isSuccess = $this")
                    if (this == true) {
                        // Removes rows that are equal to the passed items, so the result depends
                        // on DeviceTrainingInfo's equals.
                        trainingLists?.removeAll { it in deviceTrainingInfoList }
                        trainingListAdapter.notifyDataSetChanged()
                        trainingSelectedNumChangeLiveData.postValue(trainingLists!!.count { it.isSelected })
                        isSuccess = true
                    }


                }
        } catch (e: Exception) {
            LogUtils.d("  CommandError deleteWorkout 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }

        return isSuccess
    }

    /**
     * The fileId is converted to Long for the command. With no handler or manager the reply is
     * null and the failure toast is shown.
     */
    suspend fun useWorkout(deviceTrainingInfo: DeviceTrainingInfo) {
        try {
            isRequesting.postValue(true)
            mBleManagerHandler?.manager
                ?.sendUseWorkout(
                    WorkoutFileData(
                        deviceTrainingInfo.fileId.toLong(),
                        fileType = deviceTrainingInfo.fileType
                    )
                )?.await()
                .apply {
                    LogUtils.d("onSendUseWorkout isSuccess = $this")
                    if (this == true) {
                        // Only the row whose fileId matches is marked as in use; no other row's
                        // isUsing is changed here.
                        trainingLists?.indexOfFirst { it.fileId == deviceTrainingInfo.fileId }
                            .apply {
                                trainingLists!![this!!].isUsing = true
                                trainingListAdapter.notifyItemChanged(this)
                            }
                    }
                    ToastUtils.showShort(if (this == true) R.string.set_success else R.string.set_failed)

                }
        } catch (e: Exception) {
            LogUtils.d("  CommandError useWorkout 失败 $e")
        } finally {
            isRequesting.postValue(false)
        }

    }


    /**
     * 获取设备信息
     */
    val pbDeviceInfo: DeviceInformation.DeviceInfo?
        get() = currBleManagerHandler?.deviceInfo?.devPbBean


}
