/*
 * Renders one pager page: page 0 shows AreaMapList and page 1 shows MyMapList; any other index
 * renders nothing.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope

@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
internal class HorizontalPageContent(private val activity: BleMapManagementActivity) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> activity.AreaMapList()
            1 -> activity.MyMapList()
        }
    }
}
