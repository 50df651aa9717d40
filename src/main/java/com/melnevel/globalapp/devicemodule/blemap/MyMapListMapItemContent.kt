/*
 * Item-content lambda for the my-map section: renders each MapDataBean with MapItem marked as
 * bound to a device, and on a check change launches a coroutine in the given scope that recomputes
 * which computerList entries belong to this map.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MyMapListMapItemContent(
    private val items: List<MapDataBean>,
    private val activity: BleMapManagementActivity,
    private val scope: CoroutineScope
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val mapItem = items[index]
        activity.MapItem(
            mapData = mapItem,
            isBindDevice = true,
            onCheckChange = {
                scope.launch {
                    // deleteMapIds becomes the computerList entries whose mapCountryName is
                    // contained in this item's enCode; a null computerList leaves it null, and
                    // each change replaces the previous value instead of adding to it.
                    activity.viewModel.deleteMapIds =
                        activity.viewModel.computerList?.filter { msg -> mapItem.enCode.contains(
                            msg.mapCountryName
                        ) }
                }
            }
        )
    }
}
