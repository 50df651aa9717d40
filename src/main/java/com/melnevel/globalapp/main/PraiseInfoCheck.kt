/*
 * Asks the server whether to prompt for a review in the given scene and shows the review bottom
 * sheet only when it answers true.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkPraiseInfo(
    activity: MainActivity,
    scene: Int?
) {
    try {
        val apiService = NewApiService.create()
        val response = apiService.getIsPraiseInfo(scene)
        // 接口返回 true 时弹出评价弹窗
        if (response.data == true) {
            // The dialog is shown from the main thread, whatever dispatcher the caller suspends
            // on.
            withContext(Dispatchers.Main) {
                val dialog = IGSReviewBottomDialog.newInstance()
                dialog.listener = PraiseDialogListener(activity, scene)
                dialog.show(activity.supportFragmentManager, "")
            }
        }
    } catch (e: Exception) {
        // Any failure, including network errors, simply skips the prompt.
        e.printStackTrace()
    }
}
