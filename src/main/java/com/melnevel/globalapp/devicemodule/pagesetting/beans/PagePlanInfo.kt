package com.melnevel.globalapp.devicemodule.pagesetting.beans

import java.io.Serializable

// 方案信息
data class PagePlanInfo(
    var id: String? = null,
    var name: String,
    var isSelected: Boolean,
    var pageList: List<GeneralPageBean>
) : Serializable
