/*
 * Adapts a no-argument callback to the activity's share-to-more routine.
 */
package com.melnevel.globalapp.segment

class ShareMoreAction(
    private val activity: SegmentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.shareSegmentToMore()
    }
}
