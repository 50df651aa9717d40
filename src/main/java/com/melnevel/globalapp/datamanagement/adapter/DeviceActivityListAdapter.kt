/*
 * Draws each device activity as a RecyclerView row whose icon, title color, progress bar and
 * clickability follow its file transfer status, then applies a selection mode on top. Row data
 * comes from the list passed in, but the long-press check reads the whole activity list from the
 * view model, so both should describe the same items. User actions are not handled here: taps and
 * delete choices go to the listener with the row position. Each bind resets every view its status
 * branch touches because holders are recycled across rows.
 */
package com.melnevel.globalapp.datamanagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.datamanagement.activity.OnDataManagementModuleListener
import com.melnevel.globalapp.datamanagement.bean.DeviceActivityInfo
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

/**
 * Holds no state beyond its constructor arguments; mValues is only read by index here, so callers
 * must notify the adapter after changing it.
 */
class DeviceActivityListAdapter(
    private val mValues: List<DeviceActivityInfo>,
    private val mContext: Context,
    private val viewModel: DataManagementViewModel,
    private val mListener: OnDataManagementModuleListener
) : RecyclerView.Adapter<DeviceActivityListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sync_activity, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceActivityInfo = mValues[position]
        // The row title is the activity's displayTime.
        holder.tvActivityName.text = deviceActivityInfo.activity.displayTime
        //设置同步状态
        holder.ivSyncStatus.clearAnimation()
        // Each branch sets clickability, title color, status icon and progress views; a status
        // outside these seven cases hits the empty else and keeps whatever the holder showed on
        // its previous bind.
        when(deviceActivityInfo.fileStatus){
            ActivityFileStatus.NotStart -> {
                holder.rlContent.isClickable = true
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.data_field_color_black))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_sync_a_single)
                holder.ivEnter.visibility = View.INVISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            ActivityFileStatus.Waiting -> {
                holder.rlContent.isClickable = true
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.data_field_color_black))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_waiting)
                holder.ivEnter.visibility = View.INVISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            ActivityFileStatus.Downloading -> {
                // While downloading, the row is not clickable and the status icon area gives way
                // to a progress bar and a percent label.
                holder.rlContent.isClickable = false
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                holder.llSyncStatus.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.VISIBLE
                // percent feeds both views directly: for percent 42, the bar's progress becomes 42
                // and the label reads 42%.
                holder.pbSyncProgress.progress = deviceActivityInfo.percent
                holder.tvSyncProgress.visibility = View.VISIBLE
                holder.tvSyncProgress.text = "${deviceActivityInfo.percent}%"
            }
            ActivityFileStatus.Uploading -> {
                holder.rlContent.isClickable = true
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.data_field_color_black))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_uploading)
                //上传动画
                val rotate = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate)
                //设置匀速转动
                val interpolator = LinearInterpolator()
                rotate.interpolator = interpolator
                holder.ivSyncStatus.startAnimation(rotate)
                holder.ivEnter.visibility = View.INVISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            ActivityFileStatus.Uploaded -> {
                holder.rlContent.isClickable = true
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.data_field_color_black))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_synced)
                // Outside selection mode, Uploaded is the only status that shows ivEnter.
                holder.ivEnter.visibility = View.VISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            ActivityFileStatus.DownloadError -> {
                holder.rlContent.isClickable = true
                // Both error states use the same title color as downloading rows and the same
                // error icon, so DownloadError and UploadError rows look identical.
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_sync_error_new)
                holder.ivEnter.visibility = View.INVISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            ActivityFileStatus.UploadError -> {
                holder.rlContent.isClickable = true
                holder.tvActivityName.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivSyncStatus.setImageResource(R.mipmap.icon_sync_error_new)
                holder.ivEnter.visibility = View.INVISIBLE
                holder.tvSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.visibility = View.GONE
                holder.pbSyncProgress.progress = 0
            }
            else -> {}
        }

        //设置是否选中状态
        if (deviceActivityInfo.isSelectedStatus) {
            holder.llSelectStatus.visibility = View.VISIBLE
            if (deviceActivityInfo.isSelected) {
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_activity_selected)
                // A selected row shows the bar at 100 whatever its transfer status.
                holder.pbSyncProgress.progress = 100
                holder.pbSyncProgress.visibility = View.VISIBLE
            } else {
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_activity_unselect)
                holder.pbSyncProgress.progress = 0
                holder.pbSyncProgress.visibility = View.GONE

            }
            // In selection mode only uploaded rows keep the status icon, with the enter arrow
            // hidden; every other row hides the status area.
            if (deviceActivityInfo.fileStatus == ActivityFileStatus.Uploaded) {
                holder.llSyncStatus.visibility = View.VISIBLE
                holder.ivEnter.visibility = View.INVISIBLE
            } else {
                holder.llSyncStatus.visibility = View.GONE
            }

        } else {
            // A downloading row keeps its live progress bar and label; returning here also skips
            // attaching the click and long-click listeners below on this bind.
            if(deviceActivityInfo.fileStatus == ActivityFileStatus.Downloading) return
            holder.llSelectStatus.visibility = View.GONE
            holder.pbSyncProgress.progress = 0
            holder.pbSyncProgress.visibility = View.GONE
        }

        //点击事件
        holder.rlContent.setOnClickListener {
            // Taps are forwarded only for NotStart, Uploaded and the two error states; Waiting and
            // Uploading rows are clickable, but a tap on them does nothing.
            if (deviceActivityInfo.fileStatus == ActivityFileStatus.NotStart || deviceActivityInfo.fileStatus == ActivityFileStatus.Uploaded
                || deviceActivityInfo.fileStatus == ActivityFileStatus.DownloadError
                || deviceActivityInfo.fileStatus == ActivityFileStatus.UploadError) {
                mListener.onDeviceActivityItemClick(position)
            }
        }

        //长按删除
        holder.rlContent.setOnLongClickListener {
            // Uses the view model's full list rather than mValues, and throws if activities.value
            // is null.
            val tempList = viewModel.activities.value!!
            for (itemInfo in tempList) {
                // While any activity is Downloading, Waiting or Uploading, the long press is
                // consumed without a menu, so nothing can be deleted during a transfer.
                if (itemInfo.fileStatus == ActivityFileStatus.Downloading || itemInfo.fileStatus == ActivityFileStatus.Waiting || itemInfo.fileStatus == ActivityFileStatus.Uploading)
                    return@setOnLongClickListener true
            }

            val popup = PopupMenu(mContext, it)
            val menuInflater = popup.menuInflater
            // Only the item with id delete triggers deletion; every menu click is reported as
            // handled.
            menuInflater.inflate(R.menu.simple_delete, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem?.itemId == R.id.delete) {
                    mListener.onDeleteActivity(position)
                }
                true
            }

            popup.show()

            // Returning true consumes the long press so no ordinary click follows it.
            true
        }
    }

    override fun getItemCount() = mValues.size


    /**
     * Looks up each row view once per holder so that binds avoid repeated findViewById calls.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout = mView.findViewById(R.id.rl_content)
        val pbSyncProgress: ProgressBar = mView.findViewById(R.id.pb_sync_progress)
        val llSelectStatus: LinearLayout = mView.findViewById(R.id.ll_select_status)
        val ivSelectStatus: ImageView = mView.findViewById(R.id.iv_select_status)
        val tvActivityName: TextView = mView.findViewById(R.id.tv_activity_name)
        val llSyncStatus: LinearLayout = mView.findViewById(R.id.ll_sync_status)
        val ivSyncStatus: ImageView = mView.findViewById(R.id.iv_sync_status)
        val ivEnter: ImageView = mView.findViewById(R.id.iv_enter)
        val tvSyncProgress: TextView = mView.findViewById(R.id.tv_sync_progress)
    }
}
