/*
 * Binds paged SegmentInfo items into item_segment rows that show distance, optional ascent and
 * slope, and a collect toggle, using the length and height units given to the constructor. Tapping
 * a row opens the segment detail screen. The collect toggle flips the item's isCollect flag and
 * icon in place, then reports the change to the listener with request code 1 or 4. When isMine is
 * set, a long press offers a delete menu that passes the segment id to the listener.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.uic.DINMediumTextView
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

class SegmentListAdapter(
    private val mActivity: Activity,
    private val mListener: OnRoutePlanAndSegmentListListener? = null,
    val unitTypeLength: UnitType,
    val unitTypeHeight : UnitType,
    private val isMine: Boolean = false,
    private val isCollectedPage: Boolean = false
) : PagingDataAdapter<SegmentInfo, SegmentListAdapter.ViewHolder>(DIFF_CALLBACK) {


    var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_segment, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assumes the pager never supplies a null placeholder here, since a null item throws.
        val dataItem = getItem(position)!!
        dataItem.title?.let {
            holder.tvTitle.text = it
        }
        holder.tvDistance.text =
            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(dataItem.distance, unitTypeLength)
        // The 0.0 value is only a placeholder for the call, because just the unit label returned
        // for unitTypeLength is used.
        holder.tvDistanceUnit.text =  ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
        dataItem.totalAscent?.let {
            holder.llAscent.visibility = View.VISIBLE
            holder.tvAscent.text = ValueUnitConverter.getAltitudeInteger(it.toDouble(),unitTypeHeight).toString()
            holder.tvAscentUnit.text = ValueUnitConverter.getUnitAltitude(0.0,unitTypeHeight)
        } ?: run {
            // Hiding the block when totalAscent is null stops a recycled row from showing the
            // previous item's ascent.
            holder.llAscent.visibility = View.GONE
        }
        dataItem.avgSlope?.let {
            holder.llSlope.visibility = View.VISIBLE
            // The stored slope is a ratio shown as a percentage with two decimals, so 0.0345
            // becomes "3.45". Locale.ENGLISH keeps the decimal separator a dot whatever the device
            // locale.
            holder.tvSlope.text = String.format(Locale.ENGLISH, "%.2f", (it * 100))
        } ?: run {
            holder.llSlope.visibility = View.GONE
        }
        // Only the value 1 shows the collected icon, and every other value shows the not-collected
        // icon.
        holder.ivCollectStatus.setImageResource(
            if (dataItem.isCollect == 1){
                R.mipmap.icon_collected
            }
            else{
                R.mipmap.icon_not_collected
            }
        )
        holder.llCollect.visibility = View.VISIBLE
        holder.llCollect.setOnClickListener {
            // Only 0 takes this branch, so any other value, including one not equal to 1, is
            // treated as collected and sends code 4.
            if (dataItem.isCollect == 0) {//点击改变收藏状态
                holder.llCollect.findViewById<ImageView>(R.id.ivCollectStatus)
                    .setImageResource(R.mipmap.icon_collected)
                // Changing the item object held by the paged list lets a later rebind of this row
                // show the new state without a reload.
                dataItem.isCollect = 1
                mListener?.onCollectSegment(
                    SegmentMemberActionOperationRequestBean(
                        1,
                        dataItem.id,
                        dataItem.segmentsNum
                    ), isCollectedPage
                )

            } else {
                holder.llCollect.findViewById<ImageView>(R.id.ivCollectStatus)
                    .setImageResource(R.mipmap.icon_not_collected)
                dataItem.isCollect = 0
                mListener?.onCollectSegment(
                    SegmentMemberActionOperationRequestBean(
                        4,
                        dataItem.id,
                        dataItem.segmentsNum
                    ), isCollectedPage
                )
            }
        }

        // Stores the bound item on the row view so code holding only the view can get the segment
        // back.
        holder.mView.tag = dataItem
        // 点击进入段详情
        holder.mView.setOnClickListener {
            val context = holder.mView.context
            SegmentDetailActivity.jump(context, dataItem.id)
        }
        // isMine is fixed for the adapter, so recycled rows never carry a long-press listener from
        // a different mode.
        if (isMine) {
            holder.mView.setOnLongClickListener {
                val popup = PopupMenu(holder.mView.context, it, Gravity.END,0,R.style.OverflowMenuStyle)
                popup.menuInflater.inflate(R.menu.simple_delete,popup.menu)
                popup.setOnMenuItemClickListener {menuItem ->
                    if (menuItem?.itemId == R.id.delete) mListener?.onDeleteSegment(dataItem.id)
                    // Returning true marks the menu click as handled for any item, not only
                    // delete.
                    true
                }
                popup.show()
                // Returning true consumes the long press, so the row's normal click does not also
                // open the detail screen.
                true
            }
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat the findViewById
     * searches.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById<DINMediumTextView>(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)
        val llSlope: LinearLayout = mView.findViewById(R.id.llSlope)
        val tvSlope: TextView = mView.findViewById(R.id.tvSlope)
        val llCollect: LinearLayout = mView.findViewById(R.id.llCollect)
        val ivCollectStatus: ImageView = mView.findViewById(R.id.ivCollectStatus)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SegmentInfo>() {
            override fun areItemsTheSame(
                oldConcert: SegmentInfo,
                newConcert: SegmentInfo
            ): Boolean {
                // Row identity depends only on id, so a reloaded page keeps the same position for
                // a segment whose other fields changed.
                return oldConcert.id == newConcert.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldConcert: SegmentInfo,
                newConcert: SegmentInfo
            ): Boolean {
                // Contents are always treated as changed, so items are rebound
                return false
            }
        }
    }
}
