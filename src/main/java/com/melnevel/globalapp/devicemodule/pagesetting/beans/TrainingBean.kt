package com.melnevel.globalapp.devicemodule.pagesetting.beans

/**
 * 训练设置
 */
data class TrainingBean(
    var dataFieldList: MutableList<CommonDataFieldBean>
)
