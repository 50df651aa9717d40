/*
 * Fetches a share URL for the cached group ID on the activity's lifecycle scope, then opens a
 * system chooser that sends it as plain text.
 */
package com.melnevel.globalapp.grouptrack

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import kotlinx.coroutines.launch

class ShareGroupTrackAction(
    private val activity: GroupTrackActivity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A failed request is caught here, so the chooser is skipped instead of crashing.
            runCatching {
                NewApiService.create().getGroupTrackShareUrl(
                    LocalCacheManager.getInstance().getGroupID()
                ).data
            }.onSuccess {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                activity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        activity.getString(R.string.share)
                    )
                )
            }
            // This runs after both success and failure, so the share dialog closes either way.
            activity.showShareDialog = false
        }
    }
}
