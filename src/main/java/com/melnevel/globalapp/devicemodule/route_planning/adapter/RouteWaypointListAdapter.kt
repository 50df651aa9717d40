/*
 * Shows a route's points in a RecyclerView using two row layouts: a bar that expands or collapses
 * the middle waypoints, and a row for a start, middle or end point. getItemViewType returns the
 * item type's ordinal, onCreateViewHolder uses it to choose a layout, and onBindViewHolder fills
 * that row from the PointItemInfo at the same position. Taps, deletes and drag starts are passed
 * to the single OnItemOperateListener. The adapter reads the list it was given and never changes
 * it, so expanding, deleting and reordering are left to the listener.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.ItemType
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.model.PointItemInfo
import com.melnevel.globalapp.uic.DINMediumTextView

class RouteWaypointListAdapter constructor(
    private val mContext: Context, private val mValues: List<PointItemInfo>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Each handler calls this with ?., so actions taken before a listener is set do nothing.
     */
    private var listener: OnItemOperateListener? = null

    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the TelescopicBar type gets the bar layout; every other type, including StartPoint,
        // WayPoint and EndPoint, gets the point row.
        return if (viewType == ItemType.TelescopicBar.ordinal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_telescopic_bar, parent, false)
            TelescopicBarViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_way_point_new, parent, false)
            WaypointViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info: PointItemInfo = mValues[position]
        if (holder is TelescopicBarViewHolder) {
            // isWaypointVisible is a nullable Boolean, so null is treated the same as false and
            // shows the collapsed bar.
            if (info.isWaypointVisible == true) {
                holder.mIvThreeDots.visibility = View.INVISIBLE
                holder.mTvDesc.text = mContext.getString(R.string.hidden_waypoint)
                holder.mIvTelescopic.setImageResource(R.mipmap.icon_shrink)
            } else {
                holder.mIvThreeDots.visibility = View.VISIBLE
                // The count and the plural form come from waypointsNum: 1 gives "1" plus
                // more_waypoint, and 3 gives "3" plus more_waypoints. When the count is null, the
                // text is left as it was.
                info.waypointsNum?.let {
                    holder.mTvDesc.text = ("${it}${if (it == 1) mContext.getString(R.string.more_waypoint) else mContext.getString(R.string.more_waypoints)}")
                }
                holder.mIvTelescopic.setImageResource(R.mipmap.icon_expand)
            }
            holder.mLayoutContent.setOnClickListener {
                // Sends true only when the flag is exactly false, so tapping a collapsed bar asks
                // to expand and tapping an expanded bar asks to collapse. A null flag sends false.
                listener?.onExpand(info.isWaypointVisible == false)
            }

        } else if (holder is WaypointViewHolder) {
            // Start and end points show the marker icon and hide the number. Any other type skips
            // this block and keeps whatever the row already had.
            when (info.itemType) {
                ItemType.StartPoint -> {
                    holder.mIvStartAndEnd.visibility = View.VISIBLE
                    holder.mIvStartAndEnd.setImageResource(
                        if (info.itemType == ItemType.StartPoint) R.mipmap.start_green
                        else R.mipmap.end_mark
                    )
                    holder.mTvWaypoint.visibility = View.GONE
                }

                ItemType.WayPoint -> {
                    // Middle waypoints are hidden when the bar is collapsed, because they are only
                    // shown when the flag is exactly true.
                    holder.mLayoutContainer.visibility =
                        if (info.isWaypointVisible == true) View.VISIBLE
                        else View.GONE
                    holder.mIvStartAndEnd.visibility = View.GONE
                    holder.mTvWaypoint.run {
                        visibility = View.VISIBLE
                        text = info.waypointIndex?.toString()
                        // Two-digit numbers get a smaller font: index 10 uses 8sp, and index 9
                        // uses 12sp.
                        textSize = if (info.waypointIndex!! > 9) 8f else 12f
                    }
                }

                ItemType.EndPoint -> {
                    holder.mIvStartAndEnd.visibility = View.VISIBLE
                    holder.mIvStartAndEnd.setImageResource(
                        if (info.itemType == ItemType.StartPoint) R.mipmap.start_green
                        else R.mipmap.end_mark
                    )
                    holder.mTvWaypoint.visibility = View.GONE
                }
                else -> {}
            }

            // The location text is only replaced when poiInformation is non-null.
            info.location?.poiInformation?.let { holder.mTvLocation.text = it }

            holder.mLayoutLocation.setOnClickListener {
                // A tap is reported only when the item has a location.
                info.location?.let { it1 ->
                    listener?.oItemClick(it1)

                }
            }

            holder.mLayoutDelete.setOnClickListener {
                // Sends the position this row had when it was bound.
                listener?.onDelete(position)
            }
            // INVISIBLE keeps the handle's space, so rows stay aligned whether or not they can be
            // dragged.
            holder.mLayoutDrag.visibility =
                if (info.canDrag) View.VISIBLE
                else View.INVISIBLE
            holder.mLayoutDrag.setOnLongClickListener {
                listener?.onDrag(holder)
                // Returning false leaves the long click unconsumed.
                false
            }
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned ordinal must match the TelescopicBar check in onCreateViewHolder.
        return mValues[position].itemType.ordinal
    }

    inner class TelescopicBarViewHolder constructor(val mView: View) : ViewHolder(
        mView
    ) {
        val mLayoutContent: LinearLayout = mView.findViewById(R.id.llContent)
        val mIvThreeDots: ImageView = mView.findViewById(R.id.ivThreeDots)
        val mTvDesc: TextView = mView.findViewById(R.id.tvDesc)
        val mIvTelescopic: ImageView = mView.findViewById(R.id.ivTelescopic)
    }

    inner class WaypointViewHolder constructor(val mView: View) : ViewHolder(mView) {
        val mLayoutContainer: LinearLayout = mView.findViewById(R.id.llContainer)
        val mIvStartAndEnd: ImageView = mView.findViewById(R.id.ivStartAndEnd)
        /**
         * The view is looked up as DINMediumTextView but kept as a plain TextView.
         */
        val mTvWaypoint: TextView = mView.findViewById<DINMediumTextView>(R.id.tvWaypoint)
        val mLayoutLocation: LinearLayout = mView.findViewById(R.id.llLocation)
        val mTvLocation: TextView = mView.findViewById(R.id.tvLocation)
        val mLayoutDelete: LinearLayout = mView.findViewById(R.id.llDelete)
        val mLayoutDrag: LinearLayout = mView.findViewById(R.id.llDrag)
    }

    interface OnItemOperateListener {
        fun onExpand(isExpand: Boolean)
        fun oItemClick(location: Location)
        fun onDelete(position: Int)
        fun onDrag(holder: ViewHolder?)
    }


}
