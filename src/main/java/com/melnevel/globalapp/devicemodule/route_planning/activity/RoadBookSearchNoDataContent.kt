/*
 * Draws the road book search screen's empty-state panel, picking either a no-results panel or a
 * poor-network panel by the flag given at construction.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.compose.runtime.Composable
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem

/**
 * 无数据或网络异常提示组件
 */
class RoadBookSearchNoDataContent(private var isNoData: Boolean,private val activity: RoadBookSearchActivity) {


    @Composable
    operator fun invoke() {
        // True offers a button that creates a road book; false treats the empty result as a
        // network failure and offers a retry instead.
        if (isNoData) {
            val title =   activity.getString(R.string.no_related_road_books)
            val btnText =  activity.getString(R.string.create_road_book)
            ErrorWithButtonItem(title, btnText, R.mipmap.icon_bg_no_search_content, RoadBookSearchCreateRoadBookAction(activity))
        } else {
            val title =   activity.getString(R.string.poor_network)
            val btnText =   activity.getString(R.string.reload_content)
            ErrorWithButtonItem(title, btnText, R.mipmap.ic_no_network, RoadBookSearchRetryAction(activity))
        }
    }
}
