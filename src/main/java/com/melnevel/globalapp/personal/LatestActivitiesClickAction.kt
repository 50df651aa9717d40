/*
 * Logs the member's nickname, then opens that member's activity list screen.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.MemberMaterial

class LatestActivitiesClickAction(
    private val personalInfo: MemberMaterial?,
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.e("Nickname = ${personalInfo?.nickName}")
        // A null member falls back to id -1 and an empty nickname, so the list screen still opens.
        PersonalActivityListActivity.jump(activity, personalInfo?.memberId ?: -1, personalInfo?.nickName ?: "", false)
    }
}
