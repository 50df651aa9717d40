package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * 地图页
 * */
data class MapBean(
    val name: String,//页面名字
    var switchStatus: Boolean,//开关状态
    val detailsBean:MapDetailsBean
)
