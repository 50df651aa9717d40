/*
 * Binds a paged list of MyActivityInfo items to two row layouts: monthly summary rows and
 * per-activity detail rows, chosen by each item's type field. The paging library feeds items
 * through DIFF_CALLBACK. getItemViewType reads the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it using the length unit given at construction. Detail rows
 * of another user's private activity are masked and made unclickable. Other detail rows forward
 * taps, with the ride id and two flags, to the listener registered through setOnItemClickListener.
 */
package com.melnevel.globalapp.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.MyActivityInfo
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

/**
 * When isSelf is false, items with openStatus 1 are masked, and the segment flag passed on click
 * is true for every unmasked row.
 */
class MyActivityListAdapter(
    private val mActivity: Activity,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    val isSelf: Boolean = true,
) :
    PagedListAdapter<MyActivityInfo, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Stays null until setOnItemClickListener is called, and the safe call in the click handler
     * ignores taps made before then.
     */
    private var listener: OnItemClick? = null

    companion object {
        private const val MONTH_SUMMARY = 0
        private const val MONTH_DETAIL = 1
        /**
         * Rows count as the same item when rideId matches, so a changed item with the same id is
         * rebound in place rather than removed and inserted; contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyActivityInfo>() {
            override fun areItemsTheSame(oldConcert: MyActivityInfo, newConcert: MyActivityInfo) =
                oldConcert.rideId == newConcert.rideId

            override fun areContentsTheSame(
                oldConcert: MyActivityInfo,
                newConcert: MyActivityInfo
            ) = oldConcert == newConcert
        }
    }

    /**
     * The item's type field is the view type; onCreateViewHolder treats 0 as a summary row and any
     * other value as a detail row.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return data!!.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MONTH_SUMMARY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_monthly_summary, parent, false)
            MonthSummaryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main_activity, parent, false)
            MonthDetailViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)!!
        item.apply {
            if (holder is MonthSummaryViewHolder) {
                val view = holder.view
                view.findViewById<MediumBoldTextView>(R.id.tv_date).text = dateTime
                // Summary items must carry totalRideDistance and totalMovingTime, because the
                // non-null assertions throw otherwise.
                view.findViewById<MediumBoldTextView>(R.id.tv_monthly_riding_dist).text =
                    ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(
                        totalRideDistance!!,
                        unitTypeLength
                    )
                view.findViewById<MediumBoldTextView>(R.id.tv_monthly_riding_times).text =
                    "${totalRideActivityCount}"
                view.findViewById<MediumBoldTextView>(R.id.tv_monthly_riding_duration)
                    .text = DigitalDisplayUtil.secondToTime(totalMovingTime!!.toInt())
            } else if (holder is MonthDetailViewHolder) {
                val view = holder.view
                // Rows with ride id -1 or -2 are left unbound
                if (rideId == -1 || rideId == -2) {
                    return
                }
                // Only the unit label is wanted here, so a zero value is passed to the converters.
                view.findViewById<TextView>(R.id.tv_distance_unit).text =
                    ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
                view.findViewById<TextView>(R.id.tv_speed_unit).text =
                    ValueUnitConverter.getUnitHorizontalSpeed(0.0, unitTypeLength)
                // Another user's private activity is shown masked
                if (!isSelf && openStatus == 1) {
                    view.findViewById<ImageView>(R.id.iv_ride_map).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.ivLock).visibility = View.VISIBLE
                    view.findViewById<MediumBoldTextView>(R.id.tv_title).text = "*******"
                    view.findViewById<TextView>(R.id.tv_start_time).text = "*******"
                    view.findViewById<ImageView>(R.id.attentionImage).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.activityStatus).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_ride_distance).apply {
                        text = "--.--"

                        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                    }
                    view.findViewById<TextView>(R.id.tv_riding_time).text = "--:--:--"

                    view.findViewById<TextView>(R.id.tv_speed).text = "--.--"

                    view.findViewById<ImageView>(R.id.ivEnter).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_ride_day_activity).isClickable = false
                    return
                }
                // Views hidden or disabled by the masked branch are shown and enabled again here,
                // because a recycled holder keeps whatever the previous item left on it.
                view.findViewById<ImageView>(R.id.iv_ride_map).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivLock).visibility = View.GONE
                Glide.with(view.context).load(thumbnail).into(view.findViewById<ImageView>(R.id.iv_ride_map))

                view.findViewById<MediumBoldTextView>(R.id.tv_title).text = title
                // A fixed fallback timestamp string is formatted when startTime is null.
                view.findViewById<TextView>(R.id.tv_start_time).text =
                    DigitalDisplayUtil.getDisplayDate(
                        view.context,
                        startTime ?: "2021-10-13 14:59:20"
                    )

                // Status 4 picks the blue warning icon and 0 the plain one; status 1 hides the
                // icon, and any other value leaves it visible.
                if (status == 4) {
                    view.findViewById<ImageView>(R.id.attentionImage)
                        .setImageResource(R.mipmap.ic_warn_blue)
                } else if (status == 0) {
                    view.findViewById<ImageView>(R.id.attentionImage)
                        .setImageResource(R.mipmap.ic_warn)
                }
                view.findViewById<ImageView>(R.id.attentionImage).visibility =
                    if (status == 1) View.GONE else View.VISIBLE

                // openStatus 0 hides the badge, 1 shows the private icon and 2 the friends-only
                // icon; other values leave the badge as it was.
                when (openStatus) {
                    0 -> {
                        view.findViewById<ImageView>(R.id.activityStatus).visibility = View.GONE
                    }
                    1 -> {
                        view.findViewById<ImageView>(R.id.activityStatus).apply {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.icon_private)
                        }
                    }
                    2 -> {
                        view.findViewById<ImageView>(R.id.activityStatus).apply {
                            visibility = View.VISIBLE
                            setImageResource(R.mipmap.icon_only_friend)
                        }
                    }
                }
                // Detail items must carry rideDistance, movingTime and avgSpeed, because the
                // non-null assertions throw otherwise.
                view.findViewById<TextView>(R.id.tv_ride_distance).apply {
                    text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                            rideDistance!!.toDouble(),
                            unitTypeLength
                        )

                    typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
                }

                view.findViewById<TextView>(R.id.tv_riding_time).text =
                    DigitalDisplayUtil.secondToTime(movingTime!!)

                // avgSpeed is multiplied by 3.6 before the converter formats it with one decimal,
                // e.g. 5.0 becomes 18.0.
                view.findViewById<TextView>(R.id.tv_speed).text =
                    ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                        avgSpeed!! * 3.6f,
                        unitTypeLength
                    )


                // The listener field is read when the tap happens, so a listener registered after
                // binding still receives it.
                holder.view.setOnClickListener {
                    listener?.onItemClick(
                        rideId!!,
                        if (isSelf) {
                            // For the viewer's own rides, the segment flag needs exerciseType 0
                            // and a converted distance of at least 2.0. rideDistance is divided by
                            // 1000 first, so 2500 becomes 2.5, and if the converter returns 2.5
                            // the flag is true. The route flag only needs exerciseType 0.
                            exerciseType == 0 && !(ValueUnitConverter.setDistanceKmInMetric(
                                rideDistance!! / 1000.0,
                                unitTypeLength
                            ) < 2.0)
                        } else {
                            true
                        }, exerciseType == 0
                    )
                }

                // Restores the arrow and the clickability that the masked branch turns off.
                view.findViewById<ImageView>(R.id.ivEnter).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_ride_day_activity).isClickable = true
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    /**
     * Both holders keep only the root view, so child views are looked up by id on every bind.
     */
    class MonthSummaryViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    class MonthDetailViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClick {
        fun onItemClick(rideId: Int, canCreateSegment: Boolean, canCreateRoute: Boolean)
    }
}
