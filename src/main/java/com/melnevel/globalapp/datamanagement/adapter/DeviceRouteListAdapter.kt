/*
 * Binds a list of DeviceRouteInfo entries to RecyclerView rows, each showing the route id, either
 * a selection indicator or an enter arrow, and an in-use marker. A tap on a row is passed to the
 * OnDataManagementModuleListener along with the position and the whole list. A long press may open
 * a popup menu whose use and delete choices pass only the position back. Whether that menu may
 * appear is decided at press time from the activity list in DataManagementViewModel, which the
 * adapter reads but never changes.
 */
package com.melnevel.globalapp.datamanagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.datamanagement.activity.OnDataManagementModuleListener
import com.melnevel.globalapp.datamanagement.bean.DeviceRouteInfo
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

class DeviceRouteListAdapter(
    private val mValues: List<DeviceRouteInfo>,
    private val mContext: Context,
    private val viewModel: DataManagementViewModel,
    private val mListener: OnDataManagementModuleListener
) : RecyclerView.Adapter<DeviceRouteListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_route_info, parent, false)
        )

    /**
     * Every branch sets each view's visibility explicitly because holders are reused, and a
     * recycled row would otherwise keep the look of the item it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.tvRouteTitle.text = "#${item.routeId}"
        // In selection mode the selection area replaces the enter arrow, and only a selected item
        // also shows the progress bar; for example, isSelectedStatus true with isSelected false
        // gives the unselect icon and no progress bar.
        if (item.isSelectedStatus) {
            holder.llSelectStatus.visibility = View.VISIBLE
            holder.ivEnter.visibility = View.GONE
            if (item.isSelected) {
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_activity_selected)
                holder.progressBar.visibility = View.VISIBLE
            } else {
                holder.ivSelectStatus.setImageResource(R.mipmap.icon_activity_unselect)
                holder.progressBar.visibility = View.GONE
            }
        } else {
            holder.progressBar.visibility = View.GONE
            holder.llSelectStatus.visibility = View.GONE
            holder.ivEnter.visibility = View.VISIBLE
        }
        holder.ivUsing.visibility = if (item.isUsing) View.VISIBLE else View.GONE

        holder.rlContent.setOnClickListener {
            // 点击事件
            mListener.onDeviceRouteItemClick(position, mValues)
        }
        // The handler always returns true to consume the long press, so the plain click listener
        // does not also fire for it.
        holder.rlContent.setOnLongClickListener {
            // Busy means some activity is downloading, waiting or uploading; a null list makes the
            // safe call yield null, which the == true comparison turns into false, so no data
            // counts as idle.
            val isBusy = viewModel.activities.value?.any {
                it.fileStatus == ActivityFileStatus.Downloading
                        || it.fileStatus == ActivityFileStatus.Waiting
                        || it.fileStatus == ActivityFileStatus.Uploading
            } == true
            if (!isBusy) {
                // Rows marked in use never get the menu, so an in-use route offers neither use nor
                // delete.
                if (!item.isUsing) {
                    val popupMenu = PopupMenu(mContext, it)
                    popupMenu.menuInflater.inflate(R.menu.menu_operate_route, popupMenu.menu)
                    // The listener returns true for every item, and ids other than use and delete
                    // reach no callback.
                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        when (menuItem?.itemId) {
                            R.id.use -> mListener.onSetRoutePlan(position)
                            R.id.delete -> mListener.onDeleteRoutePlan(position)
                        }
                        true
                    }
                    popupMenu.show()
                }
            }
            true
        }
    }

    /**
     * The count is read from the list given at construction on each call, so changes to that list
     * appear only after the adapter is notified of them.
     */
    override fun getItemCount() = mValues.size


    /**
     * The child views are looked up once when the holder is created, so binding does not search
     * the layout again.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout = mView.findViewById(R.id.rl_content)
        val progressBar: ProgressBar = mView.findViewById(R.id.progressBar)
        val llSelectStatus: LinearLayout = mView.findViewById(R.id.ll_select_status)
        val ivSelectStatus: ImageView = mView.findViewById(R.id.iv_select_status)
        val tvRouteTitle: TextView = mView.findViewById(R.id.tv_route_title)
        val ivEnter: ImageView = mView.findViewById(R.id.iv_enter)
        val ivUsing: ImageView = mView.findViewById(R.id.iv_using)
    }
}
