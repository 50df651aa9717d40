/*
 * Renders the downloading section header of a lazy list: the localized downloading string shown by
 * StringTitleColumn with the shared emptyDownloadingTitleContent lambda.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.StringTitleColumn

private class MyMapListDownloadingTitle(private val activity: BleMapManagementActivity) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Resolved from the activity's resources on every composition of this header.
        val string =
            activity.getString(R.string.downloading)
        StringTitleColumn(
            title = string,
            content = ComposableSingletonsBleMapManagementActivity.emptyDownloadingTitleContent
        )
    }
}
