package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

/**
 * Same behaviour as SyncSingleActivityAction2, 3 and 4.
 */
internal class SyncSingleActivityAction5(private val fragment: ActivityListFragment, private val item: ActivityListBean) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Does nothing if the view model, device service or BLE handler is null.
        fragment.viewModel?.igpDeviceService?.bleManagerHandler?.syncSingleActivity(item)
    }
}
