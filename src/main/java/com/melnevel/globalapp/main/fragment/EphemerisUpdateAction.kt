/*
 * If the handler reports that an offline AGPS update is needed, it is handed to the fragment's
 * isShowEphemerisAlertUpdateDialog property; otherwise a toast says the ephemeris is latest.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.ToastUtil

/**
 * EphemerisUpdateAction - 星历更新操作
 */
class EphemerisUpdateAction(
    private val handler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment
) : () -> Unit {
    
    override fun invoke() {
        if (handler.isNeedUpdateOfflineAGPS) {
            fragment.isShowEphemerisAlertUpdateDialog = handler
        } else {
            ToastUtil.show(fragment.getContext(), fragment.getString(R.string.the_ephemeris_is_latest))
        }
    }
}
