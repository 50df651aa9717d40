/*
 * Decides whether a map item shows as updatable by comparing the server mapVersion with the
 * version code IgsSdkUtil derives from the matching device map's mapId in the view model's
 * computerList. The work runs on Dispatchers.IO and ends by writing the Boolean into the given
 * Compose state. An item with children is updatable when any child is newer. The two tabs differ
 * in how children or items missing from computerList are treated.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新地图项显示的“可更新”状态（在 IO 线程执行）
 */
internal suspend fun refreshUpdatableState(
    isInMyMapTab: Boolean,
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    activity: BleMapManagementActivity,
    itemBean: MapDataBean,
    state: MutableState<Boolean>
) {
    withContext(Dispatchers.IO) {
        val updatable = if (isInMyMapTab) {
            // 我的地图：对比设备上的地图版本与服务器的地图版本来判断是否可更新
            if (isHasChildren) {
                childMapList.any { childBean ->
                    val childSysVersion = childBean.mapVersion.toInt()
                    val myInfo = activity.viewModel.computerList?.find { myMap ->
                        myMap.mapCountryName + IgsSdkUtil.getMapAreaCode(myMap.mapId) == childBean.enCode
                    }
                    // A child with no device match is compared against the version code for mapId
                    // 0.
                    val childMyVersion = IgsSdkUtil.getMapVersionCode(myInfo?.mapId ?: 0)
                    childSysVersion > childMyVersion
                }
            } else {
                val findMapId = activity.viewModel.computerList?.find { bean ->
                    itemBean.enCode.contains(bean.mapCountryName)
                }
                // Requires a device map whose country name the enCode contains; otherwise the !!
                // throws NullPointerException.
                IgsSdkUtil.getMapVersionCode(findMapId!!.mapId) < itemBean.mapVersion.toInt()
            }
        } else {
            // 地图推荐：只对比设备上已有的地图
            if (isHasChildren) {
                // Children not installed on the device are dropped here, so they never count as
                // updatable.
                val update = childMapList.filter { mapDataChildrenBean ->
                    activity.viewModel.computerList?.map { bean ->
                        bean.mapCountryName + IgsSdkUtil.getMapAreaCode(bean.mapId)
                    }?.contains(mapDataChildrenBean.enCode) ?: false
                }
                update.any { bean ->
                    val mapVersion = bean.mapVersion.toInt()
                    val findMapId = activity.viewModel.computerList?.firstOrNull { bean1 ->
                        val enCode =
                            bean1.mapCountryName + IgsSdkUtil.getMapAreaCode(bean1.mapId)
                        enCode == bean.enCode
                    }?.mapId ?: 0
                    mapVersion > IgsSdkUtil.getMapVersionCode(findMapId)
                }
            } else {
                val myComputer = activity.viewModel.computerList?.firstOrNull { bean ->
                    itemBean.enCode.contains(bean.mapCountryName)
                }
                // An item with no matching device map yields false.
                myComputer != null && (IgsSdkUtil.getMapVersionCode(myComputer.mapId) < itemBean.mapVersion.toInt())
            }
        }
        state.value = updatable
    }
}
