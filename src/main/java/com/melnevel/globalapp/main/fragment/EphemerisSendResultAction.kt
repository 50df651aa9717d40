/*
 * Callback run when an ephemeris send finishes: it resets progress to zero, hides both ephemeris
 * dialogs, then shows a success or failure toast.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.MainActivity

internal class EphemerisSendResultAction(
    private val fragment: DeviceManagementFragment,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.ephemerisSendProgress = 0
        fragment.isShowEphemerisSendingProgressDialog = false
        // The cast below throws if the fragment is not hosted by MainActivity.
        fragment.isShowEphemerisAlertUpdateDialog = null
        (fragment.requireActivity() as MainActivity).showToast(
            if (success) R.string.update_success
            else R.string.send_failed
        )
    }
}
