package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

/**
 * 我的地图列表key，使用id + fullName拼接key
 */
private val MapDataKeySelector: (MapDataBean) -> Any =
    { item -> item.id + item.fullName }
