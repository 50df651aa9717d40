package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.personal.PersonalActivityListActivity

/**
 * "Create a stage" on the empty search result: opens the rider's ride list in its segment-creating
 * mode, as the segment lists' own empty page does.
 */
internal class CreateStageAction(private val activity: SegmentSearchActivity) : () -> Unit {
    override fun invoke() {
        PersonalActivityListActivity.jump(activity, UserIdentity().getUserId(), "", true, true)
    }
}
