package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.common.LogUtils

class RoadBookSearchActivityShowNoDataPage1_1_1_1(private val activity: RoadBookSearchActivity):()-> Unit {
    /**
     * Create action on the no-data page, which opens road book creation.
     */
    override fun invoke() {
        LogUtils.e("Create button clicked")
        activity.toCreateRoadBook()
    }
}
