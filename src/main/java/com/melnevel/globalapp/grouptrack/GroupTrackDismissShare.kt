/*
 * Returns a callback that hides the share dialog by clearing its flag.
 */
package com.melnevel.globalapp.grouptrack

fun groupTrackDismissShare(activity: GroupTrackActivity): () -> Unit = {
    activity.showShareDialog = false
}
