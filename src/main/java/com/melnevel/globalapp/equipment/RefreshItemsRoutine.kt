/*
 * Wraps the paging list's refresh call in the suspending run method that RefreshItemsAction
 * launches.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems

internal class RefreshItemsRoutine(private val equipmentItems: LazyPagingItems<EquipmentBean>) {
    suspend fun run() {
        equipmentItems.refresh()
    }
}
