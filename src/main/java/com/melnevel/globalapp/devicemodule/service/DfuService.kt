/*
 * Subclasses the DFU library's base service so that tapping its notification opens a firmware page
 * chosen by the generation of the app-wide handler's manager, and keeps the library's debug mode
 * off.
 */
package com.melnevel.globalapp.devicemodule.service

import android.app.Activity
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.activity.FirmwareDetectionActivity
import com.melnevel.globalapp.devicemodule.firmware_update.UpdateFirmwareActivity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService(){
    //通知栏点击跳转的页面
    override fun getNotificationTarget(): Class<out Activity?>? {
        LogUtils.d("DfuBaseService---666  getNotificationTarget ")
        // Generations 1 and 4 open UpdateFirmwareActivity. Any other generation, or a missing
        // handler or manager, opens FirmwareDetectionActivity.
        return when(MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.igpDeviceType?.generation){
            1,4->{
                LogUtils.d("DfuBaseService---666  getNotificationTarget  4代 ")
                UpdateFirmwareActivity::class.java
            }
            else->FirmwareDetectionActivity::class.java
        }
    }
    /**
     * Returns false, so the DFU library's debug mode stays off.
     */
    override fun isDebug(): Boolean {
        return false
    }
}
