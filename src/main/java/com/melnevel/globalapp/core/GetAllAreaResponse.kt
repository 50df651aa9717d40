package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.v3.ProvinceBean

/**
 * data holds ProvinceBean items from the bean.v3 package.
 */
data class GetAllAreaResponse(
    val code: Int,
    val message: String,
    val data: List<ProvinceBean>
)
