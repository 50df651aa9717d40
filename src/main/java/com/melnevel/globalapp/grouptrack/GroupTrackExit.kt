/*
 * Returns a callback that cancels group tracking through the current handler, if one exists, and
 * then finishes the activity.
 */
package com.melnevel.globalapp.grouptrack

fun groupTrackExit(activity: GroupTrackActivity): () -> Unit = {
    activity.viewModel.currBleManagerHandler?.cancelGroupTrack()
    activity.finish()
}
