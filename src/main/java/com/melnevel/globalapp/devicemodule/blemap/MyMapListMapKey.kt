/*
 * Turns a lazy-list index into the key of the MapDataBean at that index, using the supplied
 * selector.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

private class MyMapListMapKey(
    private val key: (MapDataBean) -> Any,
    private val items: List<MapDataBean>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
