/*
 * Callbacks a rank page sends to its host: reload requests and row clicks.
 */
package com.melnevel.globalapp.more.rank

import com.melnevel.globalapp.core.MonthRankingItem

interface RankModuleListener {
    fun onFetch()
    fun onItemClicked(position: Int, item: MonthRankingItem, selfMemberId: Int)
}
