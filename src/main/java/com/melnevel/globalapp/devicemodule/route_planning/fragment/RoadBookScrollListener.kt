/*
 * Logs analytics event 2 each time the user starts dragging the road book list. Other scroll
 * states go only to the debug log.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

class RoadBookScrollListener internal constructor() : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtils.d("addOnScrollListener -- newState = $newState")
        // onScrollStateChanged reports transitions, so this counts once per drag start rather than
        // once per scrolled frame.
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            RoadBookAnalysis.logEvent(2)
        }
    }
}
