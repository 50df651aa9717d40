/*
 * Asks the view model to set an item's retired status. On success it reloads both the active and
 * the retired paging lists, and on failure it shows the network error message.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToggleRetiredRoutine(
    private val activity: EquipmentManagementActivity,
    private val id: String,
    private val intentStatus: Int,
    private val equipmentItems: LazyPagingItems<EquipmentBean>,
    private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>
) {
    suspend fun run() {
        if (activity.viewModel.toggleRetiredStatus(id, intentStatus)) {// 切换成功
            // 刷新整个列表数据
            equipmentItems.refresh()
            // Both lists are refreshed because the toggled item may appear in either one.
            retiredEquipmentItems.refresh()
        } else withContext(
            Dispatchers.Main
        ) {
            ShowNetworkErrorRoutine(activity).run()
        }
    }
}
