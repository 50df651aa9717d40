/*
 * Reacts to each upgrade-state value by logging it and resetting the state in the view model. For
 * true it opens a two-button dialog, and each button dismisses that dialog before handing off to
 * the activity.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class PleaseUpgradeCollector(
    private val activity: DeviceScanActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        LogUtils.d("请升级app collect: appNeedUpdate = $value")
        // The reset runs for every value, true or false, before the dialog decision.
        activity.viewModel.resetPleaseUpgradeTheAppState()
        if (value) {
            MaterialDialog(activity).show {
                title(R.string.app_version_is_too_low)
                message(R.string.please_upgrade_to_the_latest_version)
                negativeButton(R.string.cancel) {
                    it.dismiss()
                    activity.showUpdateAppSecondaryDialog()
                }
                positiveButton(R.string.to_upgrade) {
                    it.dismiss()
                    activity.toUpdateApp()
                }
            }
        }
    }

}
