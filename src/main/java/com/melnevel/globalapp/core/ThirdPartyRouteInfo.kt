package com.melnevel.globalapp.core

/*
    @Description : 第三方路线实体类,包含了路线列表中所需的字段和一些自定义字段
*/
data class ThirdPartyRouteInfo(val title: String?, val distance: Double, val roadId: Long,val totalAscent:Int?,
                               val totalDecline:Int?, var isTransition: Boolean, var selectStatus: SelectStatus)
