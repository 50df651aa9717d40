/*
 * Sends one firmware-upgrade tracking record per call: deviceVerTracking logs its arguments, packs
 * them into a RequestBean, and enqueues an asynchronous request through NewApiService whose
 * outcome is only logged. The companion constants supply values for the type and status arguments.
 */
package com.melnevel.globalapp.common.helper

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.NewApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 * 设备固件升级的相关埋点信息
 *
 */
class FirmwareUpgradeVersionTrackingHelper {
    /**
     * Request body built one-to-one from the method's arguments; every field may be null.
     */
    data class RequestBean(
        val manufactureData:String?,
        val encryptMemberid:String?,
        val type:Int?,
        val version:String?,
        val status:Int?
    )

    /**
     * Returns at once without a result; the outcome arrives later on the Retrofit callback.
     * version is null when omitted.
     */
    fun deviceVerTracking(
        manufactureData:String?, encryptMemberid:String?, type:Int?, version:String?=null ,status:Int?) {
        LogUtils.d("deviceVerTracking-  manufactureData=${manufactureData}   EncryptMemberid=${encryptMemberid}  Type=${type}  Version=${version}  Status=${status}")
        val requestBean = RequestBean(
            manufactureData = manufactureData,
            encryptMemberid = encryptMemberid,
            type= type,
            version = version,
            status = status,
        )
        NewApiService.create().deviceVerTracking(requestBean).enqueue(object : Callback<ErrorBean>{
            override fun onResponse(
                call: Call<ErrorBean>,
                response: Response<ErrorBean>
            ) {
                val errorBean = response.body()
                // Success needs both a parsed body and status 200; a null body, as Retrofit gives
                // for a non-2xx HTTP reply, takes the failure branch.
                if(errorBean!=null&&errorBean.status==200) {
                    LogUtils.d("deviceVerTracking-  成功"   )
                }else{
                    LogUtils.d("deviceVerTracking-  失败 status= "+ response.body()?.status)
                }
            }

            override fun onFailure(
                call: Call<ErrorBean>,
                t: Throwable
            ) {
                // Reached on network or conversion errors; no retry is made.
                LogUtils.d("deviceVerTracking-  失败  网络错误"   )
            }

        })
    }

    companion object{
        /**
         * Values for the type argument.
         */
        const val TYPE_MCU = 0//标记为 MCU
        const val TYPE_APP = 1//标记为 App
        const val TYPE_BOOT  = 2//标记为Boot

        /**
         * Values for the status argument.
         */
        const val STATUS_START  = 1//开始升级
        const val STATUS_ERROR  = 2//失败
        const val STATUS_SUCCESS  = 3//成功
    }




}
