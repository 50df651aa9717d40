/*
 * Shows the unsupported-device toast once per raised flag, clearing isShowUnsupported so that
 * repeated calls don't toast again.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R

inline fun showUnsupportedToast(activity: DeviceScanActivity) {
    activity.viewModel.apply {
        if (isShowUnsupported) {
            activity.run { getString(R.string.this_device_is_not_currently_supported).toast() }
            isShowUnsupported = false
        }
    }
}
