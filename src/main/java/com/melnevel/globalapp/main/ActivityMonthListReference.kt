/*
 * Adapts the service's monthly activity list request to a plain three-argument function, so it can
 * be passed around and invoked like a lambda.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.base.BasePagingResponseBean2
import com.melnevel.globalapp.core.MyActivityInfo
import com.melnevel.globalapp.core.NewApiService

import retrofit2.Call

internal class ActivityMonthListReference(
    private val service: NewApiService,
) : (String, Int, Int) -> Call<BasePagingResponseBean2<MyActivityInfo>> {
    override fun invoke(
        month: String,
        pageNum: Int,
        pageSize: Int
    ): Call<BasePagingResponseBean2<MyActivityInfo>> {
        // Returns the Call without executing it, so the caller decides when and how it runs.
        return service.getActivityMonthList(month, pageNum, pageSize)
    }
}
