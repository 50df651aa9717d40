package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import java.io.Serializable

/*
 * 搜索结果数据类型，实现 Java Serializable
 */
data class SearchResultBean(val address: String, val detailAddress: String, val location: Location? = null) :
    Serializable
