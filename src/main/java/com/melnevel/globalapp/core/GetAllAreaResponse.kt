package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.ProvinceBean

/**
 * data holds ProvinceBean items from the bean.v3 package. The older API (NetSynchronizationHelper.getAllArea)
 * answers status 200 and msg where the newer one answers code and message.
 */
data class GetAllAreaResponse(
    val code: Int,
    val message: String,
    val data: List<ProvinceBean>,
    val status: Int = 0,
)
