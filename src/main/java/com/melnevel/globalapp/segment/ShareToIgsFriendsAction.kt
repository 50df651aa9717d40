/*
 * Adapts a no-argument callback to the activity's IGS friends sharing.
 */
package com.melnevel.globalapp.segment

class ShareToIgsFriendsAction(
    private val activity: SegmentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.shareToIGSFriends()
    }
}
