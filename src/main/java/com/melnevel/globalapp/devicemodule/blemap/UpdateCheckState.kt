/*
 * Turns an item's toggle On only when its code matches one of the temporary maps, and Off
 * otherwise.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

internal fun updateCheckState(
    activity: BleMapManagementActivity,
    itemBean: MapDataChildrenBean,
    checkState: MutableState<ToggleableState>
) {
    // Builds each temporary map's code the same way device maps are matched: the country name
    // followed directly by its area code.
    val temporaryMapEnCodes = activity.viewModel.temporaryMapIds.map { "${it.mapCountryName}${IgsSdkUtil.getMapAreaCode(it.mapId)}" }
    checkState.value = if (temporaryMapEnCodes.contains(itemBean.enCode)) ToggleableState.On else ToggleableState.Off
}
