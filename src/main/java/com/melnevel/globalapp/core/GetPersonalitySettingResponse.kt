package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting

/**
 * 获取个性化设置 返回数据
 */
data class GetPersonalitySettingResponse(
    val code: Int,
    val message: String,
    val data: PersonalitySetting
)
