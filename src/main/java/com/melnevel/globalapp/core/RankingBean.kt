package com.melnevel.globalapp.core

/**
 * @Describe :我的排名的记录数据
 *
 * memberId Int    用户ID
 * nickName String 用户昵称
 * avater   String 用户头像URL
 * distance Double 公里
 * index Int 排名
 */

data class RankingBean(val index : Int, val memberId: Int, val nickName : String? , val avater : String?, val distance : Double?,
                       var isMyRanking: Boolean = false,    //标志：是否是我的排名
                       var isShowBottomRedLine: Boolean = false)   //标志：底部是否显示距离我更远的分割线
