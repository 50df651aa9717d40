/*
 * Action with no arguments that logs the click, then calls toCreateRoadBook on the held activity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.common.LogUtils

class RoadBookSearchCreateRoadBookAction(private val activity: RoadBookSearchActivity):()-> Unit {
    override fun invoke() {
        LogUtils.e("Create button clicked")
        activity.toCreateRoadBook()
    }
}
