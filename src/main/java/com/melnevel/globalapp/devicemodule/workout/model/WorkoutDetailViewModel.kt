/*
 * Backs a workout detail screen. It loads custom workout info from the disk cache and then the
 * network, deletes, adds and edits custom workouts, downloads workout files, sends them to a BLE
 * device, and fetches TrainingPeaks workout details and FIT files. Most blocking calls run on a
 * new thread and report through a fresh MutableLiveData returned to the caller. These calls set
 * isRequesting to true before the work and clear it in a finally block. loadDataUidEncrypted is
 * sent by getCustomWorkoutInfo and addOrEditCustomWorkout, so it has to be set before either is
 * called.
 */
package com.melnevel.globalapp.devicemodule.workout.model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.SendWorkoutProgressListener
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.Training.TRAINING_FILE_TYPE
import com.melnevel.blelib.bean.Training.TRAINING_TYPE
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditCustomWorkoutRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadChartImageRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.OssUtil
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WorkoutDetailViewModel : BaseViewModel() {
    val isRefreshing = MutableLiveData(false)
    /**
     * Starts empty and is sent as-is with custom workout requests, so callers assign it before
     * loading or saving.
     */
    var loadDataUidEncrypted = ""
    /**
     * Assigned only when getCustomWorkoutInfo's network fetch succeeds; a cache hit alone leaves
     * it unchanged.
     */
    var customWorkoutInfo: CustomWorkoutInfo? = null
    /**
     * getTrainingPeaksWorkoutDetail may post here twice: once from cache and once from a 200
     * response.
     */
    val tpWorkoutDetail = MutableLiveData<TPWorkoutDetail>()
    /**
     * Receives the error body of a 400 TrainingPeaks detail response, with double quotes turned
     * into spaces.
     */
    val errorMsg = MutableLiveData<String>()

    val workOutId = MutableLiveData<Long>()


     /**
      * The flow runs on Dispatchers.IO and emits up to two results: the cached value if present,
      * then the network result, which may be a failure. A collector can therefore see a cached
      * success followed by a failure.
      */
     fun getCustomWorkoutInfo(id: Long): Flow<Result<CustomWorkoutInfo>> = flow {
        AppCacheDiskManager.getInstance().getTrainingDetails(id).getOrNull()?.let {
            // 缓存有数据先走缓存
            emit(Result.success(it))
        }
        runCatching {
            val data = NewApiService.getInstance().getCustomWorkoutInfoSuspend(loadDataUidEncrypted, id).data
            // The requested id overwrites the response's id, so customWorkoutInfo and the cache
            // key match what was asked for.
            data.id = id
            data
        }.also {
            // The result is emitted before onSuccess runs, so the collector handles it before
            // customWorkoutInfo and the cache are updated.
            emit(it)
        }.onSuccess {
            customWorkoutInfo = it
            AppCacheDiskManager.getInstance().putTrainingDetails(it, it.id)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Uploads the chart image through OssUtil; after a successful upload, the returned object name
     * is registered for the workout id using a client built with create(30L). Any error from that
     * registration is caught and dropped, and an upload failure does nothing.
     */
    fun uploadChartImage(id: Long, file: File) {
        OssUtil.uploadFile(file.path, callback = object : OssUtil.OnUploadListener {
            override fun onUploadSuccess(objectName: String) {
                viewModelScope.launch {
                    runCatching {
                        val uploadChartImageResponse = NewApiService.create(30L).uploadChartImage(
                            UploadChartImageRequestBean(id, objectName)
                        )
                    }
                }
            }

            override fun onUploadFailure(
                errorType: OssUtil.ErrorType,
                errorCode: Int,
                errorMsg: String,
                objectName: String
            ) {

            }

        })
    }

    /**
     * Deletes on a new thread and returns LiveData that receives true only when the HTTP status is
     * successful.
     */
    fun delCustomWorkout(id: Long): LiveData<Boolean> {
        isRequesting().postValue(true)
        return MutableLiveData<Boolean>().also {
            thread {
                try {
                    val execute = newApiService.delCustomWorkout(id).execute()
                    // If the call throws, false is posted, so observers of the returned LiveData
                    // always receive a value.
                    it.postValue(execute.isSuccessful)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.postValue(false)
                } finally {
                    // Runs whatever the outcome, so the next getCustomWorkoutInfo for this id
                    // emits only the network result.
                    AppCacheDiskManager.getInstance().removeTrainingDetails(id)
                    isRequesting().postValue(false)
                }
            }

        }
    }

    /**
     * Posts the response body, which can be null for an unsuccessful response; an exception also
     * posts null, so observers must null-check despite the declared type.
     */
    fun addOrEditCustomWorkout(data: CustomWorkoutInfo): LiveData<EditWorkResponse> {
        isRequesting().postValue(true)

        return MutableLiveData<EditWorkResponse>().also {
            thread {
                try {
                    val execute = newApiService.addOrEditCustomWorkout(
                        AddOrEditCustomWorkoutRequestBean(
                            loadDataUidEncrypted,
                            data
                        )
                    ).execute()
                    it.postValue(execute.body())
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.postValue(null)
                } finally {
                    isRequesting().postValue(false)
                }
            }

        }
    }

    /**
     * Posts the raw bytes of the downloaded file, or null when the response has no body. If the
     * call throws, the returned LiveData gets no value, but isRequesting is still cleared.
     */
    fun downloadWorkoutFile(type: Int, data: Long): LiveData<ByteArray?> {
        isRequesting().postValue(true)

        return MutableLiveData<ByteArray?>().also {
            thread {
                try {
                    val execute = newApiService.downloadWorkout(type, data).execute()
                    it.postValue(execute.body()?.bytes())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    isRequesting().postValue(false)
                }
            }
        }
    }

    /**
     * Sends inside viewModelScope. On generation 4 devices it reads the stored file count and
     * stops with a toast at 99 or more, sends the file, then sends training data info, and calls
     * onFinish only if that last step returns true. On other devices onFinish gets the sendWorkout
     * result when it is non-null. A CommandError reports onError(-1).
     */
    fun sendWorkoutFile(
        handler: DeviceBleManagerHandler?,
        id: Long,
        name: String,
        period: Int,
        training_object_message: Training.training_object_msg? = null,
        type: TRAINING_TYPE,
        time: Int,
        fileType: TRAINING_FILE_TYPE = TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT,
        fileContent: ByteArray,
        progressListener: SendWorkoutProgressListener,
    ) {
        viewModelScope.launch {
            try {

                // Stays 0 on other generations; on generation 4 a null list reply also counts as
                // 0, so sending proceeds.
                var maxWorkoutFileNum = 0

                // generation 4 devices hold at most 99 workout files
                if (handler?.manager?.igpDeviceType?.generation == 4) {
                    val workoutListInformation =
                        handler?.manager?.readWorkoutListInformation()?.await()
                    maxWorkoutFileNum = workoutListInformation?.fileNum ?: 0
                    LogUtils.d("最多99训练文件 number:${maxWorkoutFileNum}")
                    if (maxWorkoutFileNum >= 99) {
                        ToastUtils.showLong(R.string.workout_num_full)
                        return@launch
                    }
                }
                // onError forwards byte 7 of the error's checkData, or -1 when checkData is null
                // or shorter than 8 bytes.
                val sendWorkout = handler?.manager?.sendWorkout(
                    id = id,
                    name = name,
                    period = period,
                    trainingObjectMessage = training_object_message,
                    type = type,
                    time = time,
                    fileType = fileType,
                    fileData = fileContent,
                    onProgress = { current, total->
                        progressListener.onProgressChange(current, total)
                    },
                    onError = { progressListener.onError(it.checkData?.getOrNull(7) ?: -1) }
                )?.await()

                // Only on generation 4 does onFinish depend on the training data info step; the
                // send result alone is not enough there.
                if (handler?.manager?.igpDeviceType?.generation == 4) {
                    val success = handler?.manager?.sendTrainingDataInfo(
                        id = id,
                        name = name,
                        period = period,
                        type = type,
                        time = time,
                        fileType = fileType
                    )?.await()
                    LogUtils.d("sendTrainingDataInfo success = " + success)
                    if (success == true) {
                        progressListener?.onFinish(sendWorkout!!)
                    }
                } else {
                    sendWorkout?.let { sendWorkout ->
                        progressListener?.onFinish(
                            sendWorkout
                        )
                    }
                }
            } catch (e: CommandError) {
                progressListener?.onError(-1)
            }


        }
    }

    /**
     * Asks the device to use the stored workout with this id and file type. isRequesting is
     * cleared in both callback branches. The elvis branch clears it when the call chain yields
     * null, for example when handler is null.
     */
    fun useWorkout(
        handler: DeviceBleManagerHandler?,
        id: Long,
        fileType: TRAINING_FILE_TYPE
    ) {
        isRequesting().postValue(true)
        val workoutFileData = WorkoutFileData(id, fileType = fileType)
        handler?.manager?.sendUseWorkout(workoutFileData)?.enqueue { device, isSuccess, workoutResult ->
                if(workoutResult?.errorType == CommandErrorType.OK){
                    // The result is logged only when the device answers with errorType OK.
                    LogUtils.d("onSendUseWorkout isSuccess = " + isSuccess)
                    // 用完恢复到初始状态
                    isRequesting().postValue(false)

                } else {
                    isRequesting().postValue(false)
                }
            } ?: isRequesting().postValue(false)

    }

    /**
     * Runs on a new thread. Cached TrainingPeaks details are posted first when present, then
     * fetched with a Bearer token. A 200 posts the body and caches it under the body's own Id, a
     * 400 posts the cleaned error text, and other codes are ignored. Exceptions, including a
     * non-numeric Id failing toLong, are only logged.
     */
    fun getTrainingPeaksWorkoutDetail(accessToken: String, Id: String) {
        thread {
            try {
                val tpTrainingDetailsNull =
                    AppCacheDiskManager.getInstance().isTPTrainingDetailsNull(id = Id.toLong())
                if (!tpTrainingDetailsNull) {
                    AppCacheDiskManager.getInstance()
                        .getTPTrainingDetails(id = Id.toLong()).getOrNull()?.let {
                        tpWorkoutDetail.postValue(it!!)
                    }
                }
                val execute = NewApiService.create()
                    .getTrainingPeaksWorkoutDetail("Bearer $accessToken", Id).execute()
                when (execute.code()) {
                    200 -> {
                        tpWorkoutDetail.postValue(execute.body())
                        AppCacheDiskManager.getInstance().putTPTrainingDetails(
                            data = execute.body()!!,
                            id = execute.body()?.Id!!
                        )
                    }

                    400 -> {
                        // Example: a body of "Invalid id" with surrounding quotes becomes "
                        // Invalid id " with spaces in their place.
                        val replace = execute?.errorBody()?.string()?.replace('"', ' ')
                        errorMsg.postValue(replace!!)
                    }
                }
            } catch (e: Exception) {
                Log.e("getTrainingPeaksWorkoutDetail", "error = " + e)
            }

        }
    }

    /**
     * Fetches the FIT file with a Bearer header on a new thread and posts its bytes, or null
     * without a body. An exception leaves the LiveData without a value, while isRequesting is
     * still cleared.
     */
    fun getTrainingPeaksWorkoutFitFile(accessToken: String, Id: String): LiveData<ByteArray?> {
        isRequesting().postValue(true)

        return MutableLiveData<ByteArray?>().also {
            thread {
                try {
                    val execute =
                        NewApiService.create()
                            .getTrainingPeaksWorkoutFitFile("Bearer $accessToken", Id).execute()

                    it.postValue(execute.body()?.bytes())
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    isRequesting().postValue(false)
                }
            }
        }
    }
}
