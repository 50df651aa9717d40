/*
 * Holds an activity's info response: title, images, sign-up count and state, the entrant's group
 * id, the current user and the activity's groups. Only the id and isInApplyTime are non-null.
 */
package com.melnevel.globalapp.core

data class CompetitionsActivityInfoResponse(
    val competitionsActivityId: String,
    val title: String?, //活动标题
    val imageUrl: String?,//头图URL
    val competitionsDetailsUrl: String?,//活动详情URL（h5）
    val currentNumber: Int?,//	当前报名数量
    val status: Int?,//	活动状态

    val isInApplyTime:Boolean, //是否在报名时间段

    val remainingDay: Int?,//	剩余多少天
    val competitionsActivityGroupMemberId: String?, //当前参赛人的分组id
    val competitionsActivityUserInfo: CompetitionsActivityUserInfoBean?,//当前用户信息
    val competitionsActivityGroup: List<CompetitionsActivityGroupBean>?,//活动分组
)
