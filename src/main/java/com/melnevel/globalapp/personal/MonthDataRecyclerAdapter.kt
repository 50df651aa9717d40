/*
 * Binds paged monthly ride records into RecyclerView rows, each showing a route image, start time,
 * moving time, distance and ascent in the given length and height units. PagedListAdapter supplies
 * the items and DiffUtil compares them. Two sentinel beans in the companion either hide the whole
 * list or turn a row into a no-more-data footer. The attached RecyclerView is kept so that binding
 * can change its alpha and read its context. Taps, and long-press deletes outside friend view, go
 * back to the listener with the bound position and item.
 */
package com.melnevel.globalapp.personal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.BaiduMapStaticMapAPI
import com.melnevel.globalapp.util.UnitType

class MonthDataRecyclerAdapter(
    private val mListener: OnMonthDataFragmentListener?,
    private val unitTypeLength: UnitType,
    private val unitTypeHeight: UnitType,
    private val isFriendView: Boolean = false
) : PagedListAdapter<MonthDetailBean, MonthDataRecyclerAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Sentinel rows told apart by equality in onBindViewHolder: the -1 bean hides the list and
         * the -2 bean renders the end-of-list footer.
         */
        val NOTHING_TO_SHOW_BEAN = MonthDetailBean(-1, "", 0, 0, 0, 0, "", 0, 0,null)
        val NO_MORE_TO_SHOW_BEAN = MonthDetailBean(-2, "", 0, 0, 0, 0, "", 0, 0,null)
        /**
         * Rows count as the same ride when rideId matches, and are rebound only when equals
         * reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MonthDetailBean>() {
            override fun areItemsTheSame(oldConcert: MonthDetailBean, newConcert: MonthDetailBean): Boolean {
                return oldConcert.rideId == newConcert.rideId
            }

            override fun areContentsTheSame(oldConcert: MonthDetailBean, newConcert: MonthDetailBean): Boolean {
                return oldConcert == newConcert
            }
        }
    }

    /**
     * Set when the adapter is attached, which happens before any bind, so the non-null assertion
     * in the footer branch relies on that order.
     */
    var mRecyclerView : RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_personal_month, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null placeholder from the paged list would throw here, so every bound position must
        // already hold a loaded item.
        val item = getItem(position)!!
        // This image step runs before the sentinel checks, so sentinel rows also go through it.
        if (item.thumbnail.isNullOrEmpty()){
            holder.trackBg.visibility = View.GONE
            if (item.exerciseType == 0){
                // Outdoor rides without a thumbnail get a static polyline map built from their GPS
                // coordinates, and nothing is loaded when the URL comes back empty.
                BaiduMapStaticMapAPI.getStaticPolylineMapUrl(
                    item.GPSCoords, "FF0030", 4, 100, 100
                ).let {url ->
                    if ("" != url) holder.mapImageView.load(url)
                }
            }else {
                holder.mapImageView.setImageResource(R.mipmap.icon_indoor_cycling)
            }
        }else {
            holder.trackBg.visibility = View.VISIBLE
            holder.mapImageView.load(item.thumbnail)
        }

        if (item == NOTHING_TO_SHOW_BEAN){
            // Alpha hides the whole list rather than just this row.
            mRecyclerView?.alpha = 0f
        }else if (item == NO_MORE_TO_SHOW_BEAN){
            holder.ll_ride_day_activity.visibility = View.GONE
            holder.nothingToLoadTextView.visibility = View.VISIBLE
            holder.nothingToLoadTextView.text = mRecyclerView!!.context.getString(R.string.list_no_more_data)
        }else {
            mRecyclerView?.alpha = 1f
            holder.nothingToLoadTextView.visibility = View.GONE
            holder.ll_ride_day_activity.visibility = View.VISIBLE

            // Drops characters 16–18, then 0–4, and swaps dashes for slashes, so a yyyy-MM-dd
            // HH:mm:ss value becomes MM/dd HH:mm; shorter strings make removeRange throw.
            holder.startTimeTextView.text = item.startTime.removeRange(16..18).toString().removeRange(0..4).toString().replace("-", "/")

            holder.rideTimeTextView.text = ValueHelper.secToTime(item.movingTime)

            holder.rideDistanceTextView.text = ValueUnitConverter.getDistanceKmWithUnit(item.rideDistance, unitTypeLength)

            holder.rideAscentTextView.text = ValueUnitConverter.getAltitudeWithUnit(item.ascent, unitTypeHeight)

            // Both visibilities are set on every bind because recycled holders keep state from
            // earlier rows.
            holder.lockImage.visibility = if (item.openStatus == 0) View.GONE else View.VISIBLE
            holder.attentionImage.visibility = if (item.status == 1) View.GONE else View.VISIBLE

            with(holder.mView) {
                tag = item
                // The position is captured at bind time, so it can be stale once items shift
                // without a rebind.
                setOnClickListener { mListener?.onItemClicked(position, item) }
                if (!isFriendView) {
                    setOnLongClickListener {
                        val popup = PopupMenu(context, it)
                        popup.menuInflater.inflate(R.menu.simple_delete, popup.menu)
                        popup.setOnMenuItemClickListener {
                            mListener?.onItemRemoved(position, item, this@MonthDataRecyclerAdapter)
                            true
                        }
                        popup.show()
                        true
                    }
                }
            }
        }
    }

    /**
     * Inner so the holder can reach the adapter; each view is looked up once per holder rather
     * than on every bind.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val trackBg: TextView = mView.findViewById(R.id.track_bg)
        val mapImageView: ImageView = mView.findViewById(R.id.mapImageView)
        val startTimeTextView: TextView = mView.findViewById(R.id.startTimeTextView)
        val rideDistanceTextView: TextView = mView.findViewById(R.id.rideDistanceTextView)
        val rideTimeTextView: TextView = mView.findViewById(R.id.rideTimeTextView)
        val rideAscentTextView : TextView = mView.findViewById(R.id.rideAscentTextView)
        val lockImage = mView.findViewById<ImageView>(R.id.lockImage)
        val attentionImage = mView.findViewById<ImageView>(R.id.attentionImage)

        val ll_ride_day_activity: LinearLayout = mView.findViewById(R.id.ll_ride_day_activity)
        val nothingToLoadTextView: TextView = mView.findViewById(R.id.nothingToLoadTextView)
    }

}
