/*
 * Renders one lazy-list row for the area-map item at index i through the activity's MapItem,
 * passing false, and updates the view model's deleteMapIds from the row's callback.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

class AreaMapItemContent(
    private val items: List<MapDataBean>,
    private val activity: BleMapManagementActivity
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        activity.MapItem(item, false) {
            // Keeps each computerList entry whose mapCountryName occurs inside the row's enCode,
            // e.g. enCode "eu-de" keeps an entry named "de".
            activity.viewModel.deleteMapIds =
                activity.viewModel.computerList?.filter { item.enCode.contains(it.mapCountryName) }!!
        }
    }
}
