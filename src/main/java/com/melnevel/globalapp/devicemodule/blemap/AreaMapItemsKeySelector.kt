/*
 * Turns a per-item key function into an index-based one by applying it to items[i].
 */
package com.melnevel.globalapp.devicemodule.blemap

class AreaMapItemsKeySelector(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(i: Int) = key(items[i])
}
