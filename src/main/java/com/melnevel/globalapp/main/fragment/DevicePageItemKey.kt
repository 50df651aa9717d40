package com.melnevel.globalapp.main.fragment

/** Maps a list index to the key of the item at that index. */
class DevicePageItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * p1 must be a valid index into items, or the list access throws.
     */
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
