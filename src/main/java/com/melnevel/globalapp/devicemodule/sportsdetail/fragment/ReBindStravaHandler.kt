/*
 * Dialog action that restarts Strava authorization. It checks whether the Strava app is installed,
 * starts the fragment's third-party login with the ReBindStrava type, and then closes the dialog.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch

internal class ReBindStravaHandler(private val fragment: SportsSummaryFragment) : Function1<MaterialDialog, Unit?> {

    override fun invoke(dialog: MaterialDialog) {
        // Because this runs in lifecycleScope, the work, including the dismissal, is cancelled if
        // the fragment's lifecycle is destroyed first.
        fragment.lifecycleScope.launch {
            val thirdPartyId = LoginType.ReBindStrava.toString()
            val isInstalled = CommonUtils.checkAppInstalled(fragment.requireContext(), "com.strava")
            fragment.startThirdPartyLogin("Strava", thirdPartyId, isInstalled,"FromThirdPartyPage")
            dialog.dismiss()
        }
    }
}
