/*
 * Launches the paging list's refresh from a plain no-argument callback by starting a coroutine in
 * the given scope.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 更新 LazyPagingItems 的数据
 */
class RefreshItemsAction(
    private val scope: CoroutineScope, private val equipmentItems: LazyPagingItems<EquipmentBean>
) : () -> Unit {

    override fun invoke() {
        // Each invocation starts its own coroutine.
        scope.launch {
            RefreshItemsRoutine(equipmentItems).run()
        }
    }
}
