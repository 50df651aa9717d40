package com.melnevel.globalapp.segment

import java.io.Serializable

/**
 * 排行榜数据
 *
 * @property avatar 用户头像
 * @property createTime 创建时间
 * @property id ID
 * @property index 名次
 * @property memberId 用户 ID
 * @property nickName 用户昵称
 * @property rideId 骑行记录 ID
 * @property rideTotalTime 骑行总时间
 * @property timestamp 骑行时间戳
 */
data class SegmentRecord(
    val avatar: String,
    val createTime: String,
    val id: String,
    val index: Int,
    val memberId: Int,
    val nickName: String,
    val rideId: Int,
    val rideTotalTime: Int,
    val timestamp: Long,
) : Serializable
