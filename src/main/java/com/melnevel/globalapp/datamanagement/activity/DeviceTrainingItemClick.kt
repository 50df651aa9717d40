/*
 * Handles a tap on a device training entry: it asks the server for the custom workout by the
 * encrypted data uid and file id, then opens the workout detail screen or shows a "no such file"
 * prompt on the UI thread. Because execute() blocks, invoke() is meant to run off the main thread.
 */
package com.melnevel.globalapp.datamanagement.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.DelCustomWorkoutRequestBean
import com.melnevel.globalapp.datamanagement.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity

/**
 * DataManagementActivity中onDeviceTrainingItemClick的点击处理
 */
internal class DeviceTrainingItemClick(private val  item :DeviceTrainingInfo ,private val activity:DataManagementActivity) : () -> Unit {

    override fun invoke() {

        try {
            //通过dataUid，获取自定义训练信息
            val response1 =  with(ApiService.create()){
                getCustomWorkoutInfo(DelCustomWorkoutRequestBean( activity.viewModel.loadDataUidEncrypted, item.fileId)).execute().body()
            }

            // If the body is null, no screen opens and no prompt appears, but the finally block
            // still clears the requesting flag.
            response1?.apply {
                activity.runOnUiThread {
                    // Inside apply, status is the body's own field, not the HTTP status code.
                    if (status==200){
                        WorkoutDetailActivity.jump(activity, item.fileId,true)
                    }else{
                        //提示没有该文件
                        var str = activity.getString(R.string.no_this_file_in_web)
                        activity.promptNoThisFile(str)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            // A network or parsing failure shows the same prompt as a non-200 status.
            activity.runOnUiThread {
                var str = activity.getString(R.string.no_this_file_in_web)
                activity.promptNoThisFile(str)
            }
        } finally {
            // This runs on every path. postValue is used because this thread may not be the main
            // thread.
            activity.viewModel.isRequesting().postValue(false)
        }
    }
}
