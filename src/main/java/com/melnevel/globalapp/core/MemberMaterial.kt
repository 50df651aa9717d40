package com.melnevel.globalapp.core

import androidx.annotation.Keep

/**
 * Kept from shrinking; activityList is the only nullable field, so callers must handle null.
 */
@Keep
data class MemberMaterial (
    val memberId : Int,//会员id
    val nickName : String,//昵称
    val avatar : String,//头像
    val gender : Int,//性别
    val country : Int,//国家id
    val countryName : String,//国家名
    val provinceName : String,//省份
    val rideDistance : Int,//累计骑行距离
    val monthlyRideDistance : Int,//当月骑行距离
    val regDays : Int,//注册天数
    val attention  : Int,//关注人数
    val fans : Int,//粉丝数
    val isAttention : Int,//是否关注
    val activityList : List<FriendActivityInfo>?
)
