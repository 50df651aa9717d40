/*
 * Item-content lambda for the downloading section of a lazy list: for each index it renders the
 * matching bean through the activity's MapDownloadingItem.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

private class MyMapListDownloadingItemContent(
    private val items: List<DownloadingMapBean>,
    private val activity: BleMapManagementActivity
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be below items.size, otherwise the list lookup throws.
        activity.MapDownloadingItem(items[index])
    }
}
