/*
 * Shows the segments of one ride as a paged list, with rows supplied by Paging and diffed by
 * segment id. Each bind sets a rank icon from joinTimeIndex, the title, and the distance in the
 * constructor's length unit. Ascent and slope rows appear only when the item has those values.
 * Tapping a row opens the segment detail screen with the segment's id and the adapter's rideId.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.uic.DINMediumTextView
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

/**
 * The two unit types are applied on every bind, and rideId is passed on every click. None of them
 * change after construction.
 */
class RideAllSegmentAdapter(
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    val rideId: Int
) :
    PagingDataAdapter<SegmentInfo, RideAllSegmentAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until the adapter is attached; after that it holds the RecyclerView it was last
     * attached to.
     */
    var mRecyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only to supply layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ride_segment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        // Paging returns null at placeholder positions that are not yet loaded, so the !! requires
        // that no placeholders are bound here.
        val item = getItem(position)!!
        item.run {
            // Recycled holders may have hidden the rank icon for an unranked item
            holder.ivRank.visibility = View.VISIBLE
            // Indexes 1 to 3 get the first, second and third icons. Any other value, such as 0 or
            // 4, hides the icon.
            when (joinTimeIndex) {
                1 -> {
                    holder.ivRank.setImageResource(R.mipmap.icon_segment_first)
                }

                2 -> {
                    holder.ivRank.setImageResource(R.mipmap.icon_segment_second)
                }

                3 -> {
                    holder.ivRank.setImageResource(R.mipmap.icon_segment_third)
                }

                else -> {
                    holder.ivRank.visibility = View.GONE
                }
            }
            title?.let {
                holder.tvTitle.text = it
            }
            // Distance is converted to unitTypeLength and shown with two decimal places.
            holder.tvDistance.text =
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, unitTypeLength)
            // Only the unit label is wanted here, so a zero value is passed.
            holder.tvDistanceUnit.text =
                ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state.
            if (totalAscent == null) {
                holder.llAscent.visibility = View.GONE
            } else {
                holder.llAscent.visibility = View.VISIBLE
                holder.tvAscent.text =
                    ValueUnitConverter.getAltitudeInteger(
                        totalAscent.toDouble(),
                        unitTypeHeight
                    ).toString()
                holder.tvAscentUnit.text =
                    ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
            }
            if (avgSlope == null) {
                holder.llSlope.visibility = View.GONE
            } else {
                holder.llSlope.visibility = View.VISIBLE
                // avgSlope is scaled by 100 and given two decimals, so 0.0534 shows "5.34".
                // Locale.ENGLISH keeps the dot separator whatever the device locale.
                holder.tvSlope.text = String.format(Locale.ENGLISH, "%.2f", avgSlope * 100)
            }
            // The row view's tag holds the SegmentInfo currently bound to it.
            holder.mView.tag = this
            // The listener is replaced on each bind, so a tap always uses the id of the item bound
            // right now.
            holder.mView.setOnClickListener {
                val context = holder.mView.context
                SegmentDetailActivity.jump(context, id, rideId)
            }
        }

    }


    /**
     * The view lookups run once when the holder is created, so binds only set values.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val ivRank: ImageView = mView.findViewById(R.id.ivRank)
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val tvDistance: TextView = mView.findViewById<DINMediumTextView>(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)

        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)

        val llSlope: LinearLayout = mView.findViewById(R.id.llSlope)
        val tvSlope: TextView = mView.findViewById(R.id.tvSlope)
        val divider: View = mView.findViewById(R.id.divider)
    }

    companion object {
        /**
         * An item with the same id is treated as the same row. A changed content then triggers a
         * rebind of that row instead of a remove and insert.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SegmentInfo> =
            object : DiffUtil.ItemCallback<SegmentInfo>() {
                override fun areItemsTheSame(
                    oldConcert: SegmentInfo,
                    newConcert: SegmentInfo
                ): Boolean {
                    return oldConcert.id == newConcert.id
                }

                override fun areContentsTheSame(
                    oldConcert: SegmentInfo,
                    newConcert: SegmentInfo
                ): Boolean {
                    // Contents are compared with SegmentInfo's equals.
                    return oldConcert == newConcert
                }
            }
    }
}
