/*
 * Wraps the fragment's live track status check as a no-argument function object and passes it a
 * block that opens BroadcastActivity; whether that block runs is up to checkLiveTrackStatus.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * LiveTrackCheckAction - 直播轨迹检查操作
 */
class LiveTrackCheckAction(
    private val fragment: DeviceManagementFragment,
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    
    override fun invoke() {
        fragment.checkLiveTrackStatus(handler) {
            // 执行实际操作 - 启动直播轨迹Activity
            val intent = Intent(fragment.activity, BroadcastActivity::class.java)
            fragment.startActivity(intent)
        }
    }
}
