/*
 * Callback that reloads the paged equipment list from scratch through refresh().
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems

class RefreshEquipmentListAction(
    private val lazyPagingItems: LazyPagingItems<EquipmentBean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        lazyPagingItems.refresh()
    }
}
