/*
 * Function object that opens road book creation in the host activity. It passes true only when
 * Util.isGlobal() is false, and the cast throws unless the host is a RoadBookAndSegmentActivity.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity

/**
 * 路书列表为空时，跳转创建路书
 */
internal class RefreshNoDataAction(
    private val fragment: HotRoadBookFragment
) : () -> Unit{
    override fun invoke() {
        if (Util.isGlobal()) {
            (fragment.requireActivity() as RoadBookAndSegmentActivity).toCreateRoadBook()
        } else {
            (fragment.requireActivity() as RoadBookAndSegmentActivity).toCreateRoadBook(true)
        }
    }
}
