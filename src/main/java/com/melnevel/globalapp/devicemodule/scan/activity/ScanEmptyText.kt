/*
 * Renders the scan screen's status line from view model flags. The not-found tip takes priority
 * over the searching message, and the add-device prompt shows when neither flag is set. It
 * recomposes as those flags change.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.typography

class ScanEmptyText(private val activity: DeviceScanActivity) {
    @Composable
    operator fun invoke() {
        activity.apply {
            Text(
                when {
                    viewModel.isShowNothingFoundTips -> getString(R.string.not_found_device)
                    viewModel.isScanning -> getString(R.string.searching_device)
                    else -> stringResource(R.string.add_device)
                }, style = typography.subtitle1
            )
        }
    }
}
