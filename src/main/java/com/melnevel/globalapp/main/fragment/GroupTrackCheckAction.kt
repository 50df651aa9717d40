/*
 * Wraps the fragment's group track status check as a no-argument function object, forwarding the
 * handler unchanged.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * GroupTrackCheckAction - 群组轨迹检查操作
 */
class GroupTrackCheckAction(
    private val fragment: DeviceManagementFragment,
    private val handler: DeviceBleManagerHandler
) : () -> Unit {
    
    override fun invoke() {
        fragment.checkGroupTrackStatus(handler)
    }
}
