/*
 * Returns a callback that hides the cancel-group-track dialog by clearing its flag.
 */
package com.melnevel.globalapp.grouptrack

fun groupTrackDismissCancel(activity: GroupTrackActivity): () -> Unit = {
    activity.showCancelGroupTrack = false
}
