/*
 * Recomputes a map item's tri-state check state by handing the item, its child maps and the state
 * holder to refreshCheckState off the main thread.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BleMapManagementActivity.mapItemCheckStateUpdate(
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    itemBean: MapDataBean,
    checkState: MutableState<ToggleableState>
) {
    // The caller suspends until refreshCheckState returns, and that work runs on Dispatchers.IO
    // rather than on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        refreshCheckState(
            isHasChildren = isHasChildren,
            childMapList = childMapList,
            activity = this@mapItemCheckStateUpdate,
            itemBean = itemBean,
            state = checkState
        )
    }
}
