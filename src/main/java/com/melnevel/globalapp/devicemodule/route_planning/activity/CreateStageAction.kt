package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.personal.PersonalActivityListActivity

/**
 * Create-stage button of the empty segment search page: a stage is made from one of the user's
 * rides, so it opens the user's activity list, as the segment tab's empty page does.
 */
internal class CreateStageAction(private val activity: SegmentSearchActivity) : () -> Unit {
    override fun invoke() {
        PersonalActivityListActivity.jump(activity, UserIdentity().getUserId(), "", true, true)
    }
}
