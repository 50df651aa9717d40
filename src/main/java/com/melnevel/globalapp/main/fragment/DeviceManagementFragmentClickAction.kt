/*
 * Debounces taps on a device-function item using a LongRef shared between calls. Each handled tap
 * either shows an incompatibility toast or stores the current device's address on the service and
 * then runs the item's own click.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.util.ToastUtil
import kotlin.jvm.internal.Ref

class DeviceManagementFragmentClickAction(
    private val time: Int,
    private val lastClickTime: Ref.LongRef,
    private val item: FunctionInfoBean,
    private val fragment: DeviceManagementFragment,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore clicks that arrive within `time` ms of the last handled one
        if (currentTimeMillis - time >= lastClickTime.element) {
            if (!item.isCompatible) {
                ToastUtil.show(fragment.context, fragment.getString(R.string.device_incompatibility))
            } else {
                fragment.viewModel.igpDeviceService?.currentDeviceAddress = deviceBleManagerHandler.deviceInfo?.address
                item.onClick?.invoke()
            }
            // This runs for toast taps as well, so they also start the cooldown; with time 500 and
            // a handled tap at 1000, a tap at 1400 is dropped.
            lastClickTime.element = currentTimeMillis
        }
    }
}
