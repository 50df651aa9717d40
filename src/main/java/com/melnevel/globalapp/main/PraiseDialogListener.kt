/*
 * Handles the review prompt's two outcomes: launching the Google Play in-app review flow, or
 * recording the operation the user chose. Both run their background work in the activity's
 * lifecycle scope and tag reports with the optional scene.
 */
package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import kotlinx.coroutines.launch

class PraiseDialogListener(private val activity: MainActivity, private val scene:Int?) :
    IGSReviewBottomDialog.Listener {
    override fun onLaunchReviewFlow() {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        // The review info is requested first because launchReviewFlow needs the ReviewInfo it
        // returns, so launching happens only inside a successful completion.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                // This runs once the flow task finishes, whatever its outcome, since the listener
                // checks no result before reporting type 1.
                flow.addOnCompleteListener {
                    LogUtils.e("launchReviewFlow complete2")
                    // 评价流程结束后上报用户操作 type 1
                    activity.lifecycleScope.launch {
                        // Network or server errors are printed and swallowed, so the review flow
                        // is unaffected.
                        try {
                            NewApiService.create()
                                .recordUserOperation(AddMemberOperationRequestBean(1, scene))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // On failure nothing is shown and nothing is reported; only the exception is
                // logged.
                LogUtils.e("launchReviewFlow error = ${task.exception?.toString()}")
            }
        }
    }

    override fun onRecordUserOperation(operationType: Int) {
        // The launch is tied to the activity's lifecycle, so the report is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            recordUserOperation(activity, operationType, scene)
        }
    }
}
