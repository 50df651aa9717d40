/*
 * Derives a map item's download state from the view model's device maps. In the my-map tab the
 * item is Updatable when its version is newer, and Downloaded otherwise. Elsewhere, an item with
 * no matching device map is Downloadable.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

internal fun updateMapItemState(
    activity: BleMapManagementActivity,
    itemBean: MapDataChildrenBean,
    isInMyMapTab: Boolean,
    mapState: MutableState<MapItemState>
) {
    // A device map matches an item when its country name plus area code equals the item's code
    val mapId: Int = activity.viewModel.computerList?.find {
        itemBean.enCode == "${it.mapCountryName}${IgsSdkUtil.getMapAreaCode(it.mapId)}"
    }?.mapId ?: 0
    val hasNewerVersion = IgsSdkUtil.getMapVersionCode(mapId) < itemBean.mapVersion.toInt()
    if (isInMyMapTab) {
        mapState.value = if (hasNewerVersion) MapItemState.Updatable else MapItemState.Downloaded
    } else {
        val isDeviceMap = activity.viewModel.computerList?.any {
            "${it.mapCountryName}${IgsSdkUtil.getMapAreaCode(it.mapId)}" == itemBean.enCode
        } ?: false
        mapState.value = if (isDeviceMap) {
            if (hasNewerVersion) MapItemState.Updatable else MapItemState.Downloaded
        } else MapItemState.Downloadable
    }
}
