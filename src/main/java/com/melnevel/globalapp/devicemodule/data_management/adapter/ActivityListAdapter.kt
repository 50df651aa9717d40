/*
 * Binds each ActivityListBean to an item_sync_activity row. The bean's fileStatus picks a status
 * icon, a spin animation and whether the progress views show. Its progress and isSelected also
 * feed the row, along with the adapter-wide isEdit flag. Rows are recycled, so each bind sets
 * every view it touches.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

class ActivityListAdapter(dataList: List<ActivityListBean>) :
    BaseQuickAdapter<ActivityListBean, BaseViewHolder>(
        R.layout.item_sync_activity, dataList
    ) {

    /**
     * Shared by all rows and read only when a row binds, so after changing it the list must be
     * rebound to show the change.
     */
    var isEdit: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: ActivityListBean?) {
        if (item == null) {
            return
        }
        if (helper != null) {
            helper.setText(R.id.tv_activity_name, item.activity.displayTime)

            val status: ActivityFileStatus = item.fileStatus

            // Kept by Downloading and the else branch; it is still applied below even though the
            // status image is hidden in those cases.
            var statusResId = R.mipmap.icon_sync_a_single
            // Each state with its own icon passes true to setGone for the status image.
            // Downloading and unmatched states pass false, since the progress bar and percentage
            // text cover those cases.
            when (status) {
                ActivityFileStatus.NotStart -> {
                    helper.setGone(R.id.iv_sync_status, true)
                    statusResId = R.mipmap.icon_sync_a_single
                }
                ActivityFileStatus.Downloading -> {
                    helper.setGone(R.id.iv_sync_status, false)
                }
                ActivityFileStatus.Waiting -> {
                    helper.setGone(R.id.iv_sync_status, true)
                    statusResId = R.mipmap.icon_waiting
                }
                ActivityFileStatus.Uploading -> {
                    helper.setGone(R.id.iv_sync_status, true)
                    statusResId = R.mipmap.icon_uploading
                }
                ActivityFileStatus.Uploaded -> {
                    helper.setGone(R.id.iv_sync_status, true)
                    statusResId = R.mipmap.icon_synced
                }
                ActivityFileStatus.DownloadError,
                ActivityFileStatus.UploadError, -> {
                    helper.setGone(R.id.iv_sync_status, true)
                    statusResId = R.mipmap.icon_sync_error_new
                }
                else -> {
                    helper.setGone(R.id.iv_sync_status, false)
                }
            }

            // setVisible keeps the label's space in the layout when hidden, unlike setGone.
            helper.setVisible(R.id.tv_activity_status, item.fileStatus == ActivityFileStatus.Uploaded)

            val ivSyncStatus = helper.getView<ImageView>(R.id.iv_sync_status)

            helper.setImageResource(R.id.iv_sync_status, statusResId)
            // Only Uploading spins the icon; clearing in every other case stops a spin left from a
            // recycled row that was uploading.
            if (item.fileStatus == ActivityFileStatus.Uploading) {
                val animation =
                    AnimationUtils.loadAnimation(
                        mContext,
                        R.anim.anim_round_rotate
                    )
                animation.interpolator = LinearInterpolator()
                ivSyncStatus.startAnimation(animation)
            } else {
                ivSyncStatus.clearAnimation()
            }

            // Both progress views get true only while Downloading, the one state where the status
            // image gets false.
            helper.setGone(R.id.tv_sync_progress, item.fileStatus == ActivityFileStatus.Downloading)
            helper.setGone(R.id.pb_sync_progress, item.fileStatus == ActivityFileStatus.Downloading)

            val pbProgress = helper.getView<ProgressBar>(R.id.pb_sync_progress)
            // Set on every bind whatever the state; a progress of 42 puts the bar at 42 and the
            // text at "42%".
            pbProgress.progress = item.progress
            helper.setText(R.id.tv_sync_progress, "${item.progress}%")

            helper.setGone(R.id.ll_select_status, isEdit)

            val selectResId =
                if (item.isSelected) R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect
            helper.setImageResource(R.id.iv_select_status, selectResId)
        }
    }
}
