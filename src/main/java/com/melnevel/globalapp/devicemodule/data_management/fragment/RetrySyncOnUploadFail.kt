/*
 * Retries the sync of a single activity item by calling syncSingleActivity on the view model's
 * device service handler when invoked.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

/**
 * Same behaviour as RetrySyncOnDownloadFail, RetrySyncOnDownloadErrorMsg and RetrySyncOnUploadErrorMsg.
 */
internal class RetrySyncOnUploadFail(private val fragment: ActivityListFragment, private val item: ActivityListBean) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Because every step is a safe call, a missing view model, service or handler turns this into
     * a no-op.
     */
    override fun invoke() {
        fragment.viewModel?.igpDeviceService?.bleManagerHandler?.syncSingleActivity(item)
    }
}
