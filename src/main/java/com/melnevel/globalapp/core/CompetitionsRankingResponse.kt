/*
 * Holds a leaderboard's top entries and its ranked list, both nullable.
 */
package com.melnevel.globalapp.core

data class CompetitionsRankingResponse(
    val topRanking: List<RankingBean>?,//教练、车手接口返回前三位数据，学员接口返回当前登陆账号前1位数据
    val topHundredRanking: List<RankingBean>?,//榜单列表，最多返回100条
)
