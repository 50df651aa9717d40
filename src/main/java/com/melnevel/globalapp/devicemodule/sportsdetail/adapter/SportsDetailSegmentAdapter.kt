/*
 * Binds each SegmentInfo into one ride-segment row showing a rank medal, title, distance, optional
 * ascent and optional slope. Distance and altitude figures and their unit labels come from
 * ValueUnitConverter using the two UnitType values passed in. Rank visibility depends on the whole
 * list, not just the row being bound. Tapping a row opens SegmentDetailActivity with the segment
 * id and the rideId given to the adapter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.segment.SegmentDetailActivity
import com.melnevel.globalapp.uic.DINMediumTextView
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

class SportsDetailSegmentAdapter(
    private val mData: List<SegmentInfo>,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    val rideId: Int
) : RecyclerView.Adapter<SportsDetailSegmentAdapter.ViewHolder>() {
    override fun getItemCount(): Int = mData.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ride_segment, parent, false))

    /**
     * Every branch sets visibility both ways, because recycled holders keep whatever a previous
     * row left behind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // Recomputed on each bind over all items, and the `!!` requires every item to carry a
        // joinTimeIndex. If any segment ranks 1 to 3, every row keeps its medal column so rows
        // stay aligned. For example, with indices [2, 5] row 0 shows the second-place icon, while
        // row 1 keeps llMedal visible and only hides ivRank.
        val showRank = mData.any { it.joinTimeIndex!! <=3 }
        if(showRank){
            holder.llMedal.visibility = View.VISIBLE
            holder.ivRank.visibility = View.VISIBLE
            when(item.joinTimeIndex){
                1-> holder.ivRank.setImageResource(R.mipmap.icon_segment_first)
                2-> holder.ivRank.setImageResource(R.mipmap.icon_segment_second)
                3-> holder.ivRank.setImageResource(R.mipmap.icon_segment_third)
                else->{
                    // Only the icon is hidden here; llMedal stays visible to hold the column
                    // width.
                    holder.ivRank.visibility = View.GONE
                }
            }
        }else{
            holder.llMedal.visibility = View.GONE
        }
        item.title?.let { holder.tvTitle.text = it }
        //距离
        holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unitTypeLength)
        holder.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)
        //爬升
        if(item.totalAscent == null){
            holder.llAscent.visibility = View.GONE
        }else{
            holder.llAscent.visibility = View.VISIBLE
            holder.tvAscent.text = ValueUnitConverter.getAltitudeInteger(item.totalAscent!!.toDouble(), unitTypeHeight).toString()
            holder.tvAscentUnit.text = ValueUnitConverter.getUnitAltitude(0.0,unitTypeHeight)
        }
        //坡度
        if(item.avgSlope == null){
            holder.llSlope.visibility = View.GONE
        }else{
            holder.llSlope.visibility = View.VISIBLE
            // avgSlope is treated as a fraction and printed as a percentage with two decimals, so
            // 0.0345 becomes "3.45". Locale.ENGLISH keeps a dot as the decimal separator whatever
            // the device locale.
            holder.tvSlope.text = String.format(Locale.ENGLISH,"%.2f",item.avgSlope!!*100)
        }
        // The last row has no divider below it.
        if(position ==mData.size-1){
            holder.divider.visibility = View.GONE
        }else{
            holder.divider.visibility = View.VISIBLE
        }
        with(holder.mView) {
            // The row's tag holds the bound item, so other code holding the view can reach the
            // segment.
            tag = item
            setOnClickListener {
                SegmentDetailActivity.jump(context, item.id, rideId)
            }
        }
    }

    /**
     * Looks up each child view once at creation, so binding does no findViewById calls.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llMedal: LinearLayout = mView.findViewById(R.id.llMedal)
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


}
