/*
 * Derives a tri-state checkbox value for one map list item from the view model's temporaryMapIds
 * and writes it into the given Compose state. A child matches a temporary entry when its enCode
 * equals that entry's mapCountryName joined with the area code IgsSdkUtil derives from its mapId.
 * An item without children only needs its enCode to contain a selected country name.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

/**
 * 根据临时选中的地图刷新勾选状态
 */
internal fun refreshCheckState(
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    activity: BleMapManagementActivity,
    itemBean: MapDataBean,
    state: MutableState<ToggleableState>
) {
    val temporaryMapIds = activity.viewModel.temporaryMapIds
    val checkState = if (isHasChildren) {
        // An empty childMapList makes all() true, so such an item ends up On.
        val checked = childMapList.all { bean ->
            temporaryMapIds.any { tempItem ->
                bean.enCode == tempItem.mapCountryName + IgsSdkUtil.getMapAreaCode(tempItem.mapId)
            }
        }
        // 子地图全部被临时选中时 给选中
        if (checked) {
            ToggleableState.On
        } else {
            // 当分组地图都不包含的时候 也给取消选中
            if (!childMapList.any { bean ->
                    temporaryMapIds.any { tempItem ->
                        bean.enCode == tempItem.mapCountryName + IgsSdkUtil.getMapAreaCode(tempItem.mapId)
                    }
                }
            ) {
                ToggleableState.Off
            } else {
                // Reached when some but not all children match, for example two of three.
                ToggleableState.Indeterminate
            }
        }
    } else {
        // 临时选中的地图中是否包含这个地图
        val mapItem = temporaryMapIds.any { mapItemBean ->
            itemBean.enCode.contains(mapItemBean.mapCountryName)
        }
        if (mapItem) ToggleableState.On else ToggleableState.Off
    }
    state.value = checkState
}
