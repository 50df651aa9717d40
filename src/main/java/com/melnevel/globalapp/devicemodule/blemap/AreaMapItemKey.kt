/*
 * Builds an item key by joining id and fullName with no separator, e.g. 7 and "Asia" give "7Asia".
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

internal object AreaMapItemKey : (MapDataBean) -> String {
    override fun invoke(item: MapDataBean) = "${item.id}${item.fullName}"
}
