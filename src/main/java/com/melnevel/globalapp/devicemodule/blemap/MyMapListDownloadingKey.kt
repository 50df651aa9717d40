/*
 * Maps a lazy-list index to an item key by applying the given selector to the downloading bean at
 * that index.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

private class MyMapListDownloadingKey(
    private val key: (DownloadingMapBean) -> Any,
    private val items: List<DownloadingMapBean>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
