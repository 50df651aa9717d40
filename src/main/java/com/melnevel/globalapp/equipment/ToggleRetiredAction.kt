/*
 * Provides a callback taking an item id and a target status that starts ToggleRetiredRoutine in
 * the given scope, so UI callers need not suspend.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 切换显示条目的退役状态，并刷新整个列表
 */
internal class ToggleRetiredAction(
    private val scope: CoroutineScope,
    private val activity: EquipmentManagementActivity,
    private val equipmentItems: LazyPagingItems<EquipmentBean>,
    private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>,
) : (String, Int) -> Unit {

    override fun invoke(id: String, intentStatus: Int) {
        // Every call launches a new coroutine and passes both lists through for the routine to
        // refresh.
        scope.launch {
            ToggleRetiredRoutine(activity, id, intentStatus, equipmentItems, retiredEquipmentItems).run()
        }
    }
}
