package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import com.melnevel.globalapp.devicemodule.route_planning.model.Location

/*
 * 从提供者那里抽象地寻找一个地方
 */
interface PlaceSearchLayer {
    /*
     * 向提供方请求数据点信息
     * @return 搜索到的地点列表，元素类型由实现决定
     */
    suspend fun searchPlace(location: Location? = null, place: String): List<Any>?

    /*
     * 获取搜索到的地点名称
     */
    fun getPlaceName(searchResult: Any): Pair<String, String>

    /*
     * 获取数据点的坐标
     * @param place 服务器返回的数据点
     */
    suspend fun getPlaceInformation(place: Any): Location?
}
