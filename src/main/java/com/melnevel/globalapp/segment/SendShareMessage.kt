/*
 * Sends a share message for the activity's segment to one member, then runs ShareCompletion on the
 * main thread. Any failure clears the requesting flag and prints the stack trace.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.AddLetterRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendShareMessage(
    private val memberId: String,
    private val activity: SegmentDetailActivity,
    private val dialog: IGSFriendsShareBottomDialog,
    private val userName: String
) {
    suspend operator fun invoke() {
        try {
            NewApiService.create()
                .sendShareMessage(
                    AddLetterRequestBean(
                        memberId.toInt(),
                        activity.segmentId,
                        5
                    )
                )
            // Switched to Main because ShareCompletion dismisses a dialog and starts an activity.
            withContext(Dispatchers.Main) {
                ShareCompletion(dialog, activity, userName, memberId)()
            }
        } catch (e: Exception) {
            activity.viewModel.isRequesting.postValue(false)
            e.printStackTrace()
        }
    }

}
