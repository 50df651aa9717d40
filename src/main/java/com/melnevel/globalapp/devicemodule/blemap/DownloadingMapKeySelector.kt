package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

/**
 * 下载中的地图列表key，使用id + fullName拼接key
 */
private val DownloadingMapKeySelector: (DownloadingMapBean) -> Any =
    { item -> item.id + item.fullName }
