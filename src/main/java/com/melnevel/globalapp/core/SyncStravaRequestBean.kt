package com.melnevel.globalapp.core

/*
    @Description : 同步Strava状态请求实体类
*/
data class SyncStravaRequestBean(val ids: MutableList<Long>)
