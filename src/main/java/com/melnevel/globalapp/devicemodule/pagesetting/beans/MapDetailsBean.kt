/*
 * Serializable holder of a map page's data position flag and its mutable data field list.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

data class MapDetailsBean(
    var dataSite:  Int,//数据位置 0:表示数据在前，区域在后  1:表示数据在后，区域在前
    var dataFieldList: MutableList<CommonDataFieldBean>,//通用数据字段实体
):Serializable
