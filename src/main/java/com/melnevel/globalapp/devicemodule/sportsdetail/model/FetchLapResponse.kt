package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData

import retrofit2.Response

/**
 * @Description 请求骑行活动的记圈数据
 */
internal suspend fun fetchLapsResponse(rideId: Int): Response<ResultData<List<ActivityLapBean>>> =
    NewApiService.create().getRideActivityLapsSuspend(rideId.toString())
