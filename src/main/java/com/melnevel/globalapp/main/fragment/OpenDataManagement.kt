package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity

/**
 * Starts DataManagementActivity from the fragment's host activity, which must be attached.
 */
fun DeviceManagementFragment.openDataManagement() {
    val activity = requireActivity()
    DataManagementActivity.start(activity)
}
