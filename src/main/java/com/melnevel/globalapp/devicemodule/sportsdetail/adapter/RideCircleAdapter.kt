/*
 * Binds a list of lap records to RecyclerView rows, one row per entry, showing the lap number,
 * elapsed time, distance and speed. Each row is inflated from the lap information layout. Its four
 * text views are looked up once in the view holder, and onBindViewHolder fills them from the entry
 * at that position. Distance and speed are formatted with the unit type given at construction, and
 * an out-of-range time or speed shows a placeholder.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

class RideCircleAdapter(private val mData: List<ActivityLapBean>, val mContext: Context, val unitTypeLength: UnitType) :
    RecyclerView.Adapter<RideCircleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_lap_information, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.tvLapNum.text = bean.lap
        // A negative duration, such as times = -1, shows "--" instead of a formatted time.
        holder.tvTime.text = if (bean.times >= 0) DigitalDisplayUtil.secondToTime(bean.times) else "--"
        holder.tvDst.text = ValueUnitConverter.getDistanceKmWithOneDecimalPlacesAndUnit(bean.distance, unitTypeLength)
        // A speed outside 0 to 300 inclusive, such as -1.0 or 301.0, shows "--". NaN also fails
        // this range check.
        holder.tvSpeed.text = if (bean.speed in 0.0..300.0) ValueUnitConverter.getHorizontalSpeedWithUnit(
            bean.speed,
            unitTypeLength
        ) else "--"
        LogUtils.d("position=" + position + "   " + (position % 2 == 0).toString())
        // Alternate row backgrounds
        if (position % 2 == 0) {
            holder.mView.setBackgroundResource(R.color.white)
        } else {
            // Recycled holders keep their old background, so both branches must set it on every
            // bind.
            holder.mView.setBackgroundResource(R.color.color_f9f9f9)
        }
    }

    override fun getItemCount(): Int = mData.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvLapNum: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_lap_num)
        val tvTime: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_time)
        val tvDst: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_dst)
        val tvSpeed: TextView = mView.findViewById<MediumBoldTextView>(R.id.tv_speed)
    }

}
