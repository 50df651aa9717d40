package com.melnevel.globalapp.devicemodule.pagesetting.beans

import com.melnevel.blelib.bean.Config
import java.io.Serializable

/**
 * 自定义页实体
 * @param pageType 页类型
 * */
data class GeneralPageBean(
    val name: String,//页面名称
    var switchStatus: Boolean,//开关状态
    val initialIndex: Int? = null,//0自定义页 1常用页
    var pageIndex: Int,//页Index
    var pageType: Config.PAGE_TYPE? = null,//页类型 枚举值
    var pageMode: Int,//页模式 自定义页和图表页为0,仪表页别为分段式仪表盘和区间式仪表盘，同时这两种都可以是单仪表、双仪表、四仪表，所以有9种不同的显示方式
    var lineWidth: Int? = null,//线宽，图表页独有
    var isMainPage: Boolean? = null,//是否是主页面，仪表页独有
    var graphicDisplay: Int? = null,//点位图形显示，自定义页独有
    var dataSite:  Int? = null,//数据位置 0:表示数据在前，区域在后  1:表示数据在后，区域在前
    var pageNameResId: Int? = null,//页面名称的id
     val chartImgResId: Int?=null,//图表的id
    var dataFieldList: MutableList<CommonDataFieldBean>,//通用数据字段实体
): Serializable
