/*
 * Shows the network-busy toast once per raised flag, clearing isShowNetworkError so that repeated
 * calls don't toast again.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R

inline fun showNetworkErrorToast(activity: DeviceScanActivity) {
    activity.viewModel.apply {
        if (isShowNetworkError) {
            activity.run { getString(R.string.network_currently_busy_please_try_again_later).toast() }
            isShowNetworkError = false
        }
    }
}
