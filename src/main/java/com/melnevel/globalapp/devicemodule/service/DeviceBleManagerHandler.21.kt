package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserConfigInfoBean

class DeviceBleManagerHandler(private var manager: IGPDeviceManager?) {
    companion object {
        /**
         * Only FIT has an extension here, so lookups for other file types return null.
         */
        val ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String> = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to ".fit",
        )
    }

    var fileNameList: List<String> = emptyList()

    var originalFileNameList: List<String> = emptyList()

    /**
     * 读取码表用户配置信息
     * 返回码表用户配置信息是否有更新
     */
    suspend fun deviceUserInfoToServer(): Boolean {
        // Any failure, including a null manager or an empty reply, ends with false. Only
        // CommandError failures are logged, with their error type.
        val userDataMsg = runCatching { manager?.readUserInformation()?.await() }.onFailure {
            if (it is CommandError) {
                LogUtils.e("readUserInformation   it.errorType = ${it.errorType}")
            }
        }.getOrNull() ?: return false
        //码表用户配置是否有更新 true 时需要上传给后台
        val isUpdateUserInfo = (userDataMsg.updateStatus == 1).also {
            LogUtils.d("读取码表用户配置信息 isUpdateUserInfo =$it,  userDataMsg= $userDataMsg")
        }
        // The device flags changed user settings with updateStatus == 1. Any other value means
        // nothing is uploaded.
        if (!isUpdateUserInfo) return false

        // Weight arrives in tenths, e.g. 705 becomes 70.5. Each zone ends one below the next
        // zone's start: heart-rate bounds [100, 120, …] give [100, 119]. hrmList needs 6 entries,
        // powerList 7 and cadList 6. A shorter list throws here, outside any runCatching. The top
        // power zone is capped at 2500.
        val userConfigInfoBean = UserConfigInfoBean(
            UserConfigInfoBean.BaseInfo(
                sex = userDataMsg.sex,
                height = userDataMsg.height,
                weight = userDataMsg.weight.toDouble() / 10.00,
                age = userDataMsg.age,
                ftp = userDataMsg.sectionData.ftp
            ),
            //心率区间范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[0],
                    userDataMsg.sectionData.hrmList[1] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[1],
                    userDataMsg.sectionData.hrmList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[2],
                    userDataMsg.sectionData.hrmList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[3],
                    userDataMsg.sectionData.hrmList[4] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.hrmList[4],
                    userDataMsg.sectionData.hrmList[5]
                ),
            ),
            //power范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[0],
                    userDataMsg.sectionData.powerList[1] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[1],
                    userDataMsg.sectionData.powerList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[2],
                    userDataMsg.sectionData.powerList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[3],
                    userDataMsg.sectionData.powerList[4] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[4],
                    userDataMsg.sectionData.powerList[5] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[5],
                    userDataMsg.sectionData.powerList[6] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.powerList[6],
                    2500
                )
            ),
            //踏频范围
            listOf(
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[0],
                    userDataMsg.sectionData.cadList[1],
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[1],
                    userDataMsg.sectionData.cadList[2] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[2],
                    userDataMsg.sectionData.cadList[3] - 1,
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[3],
                    userDataMsg.sectionData.cadList[4],
                ),
                UserConfigInfoBean.Range(
                    userDataMsg.sectionData.cadList[4],
                    userDataMsg.sectionData.cadList[5],
                ),
            )
        )

        // Upload errors are swallowed. clearUserDetailsInfo runs only if updateUserConfigInfo
        // returns without throwing.
        runCatching {
            LogUtils.d(
                "读取码表用户配置信息 码表有更新 这里需要将设备的用户信息上传到后台 " +
                        "userConfigInfoBean=$userConfigInfoBean"
            )
            NewApiService.instance.updateUserConfigInfo(userConfigInfoBean)
            //上传后 清除用户详情信息
            clearUserDetailsInfo()
        }

        // True means the device reported an update, even when the upload failed.
        return true
    }
}
