/*
 * Fills the rows of a lap table with the lap label, recorded time, distance and average speed. The
 * last entry is treated as the totals row and drawn in the primary colour, and the other rows
 * alternate between a white and a grey background. Out-of-range time or speed values show "--"
 * instead of a number. Text colour and font are reapplied on every bind so that recycled rows do
 * not keep the totals styling.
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
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

class SportsLapAdapter(
    private val mData: List<ActivityLapBean>,
    val mContext: Context,
    val unitTypeLength: UnitType
) : RecyclerView.Adapter<SportsLapAdapter.ViewHolder>() {
    override fun getItemCount(): Int = mData.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lap_simplify, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.tvLapNum.text = item.lap
        // A negative time shows "--"; zero and above are formatted by secondToTime.
        holder.tvTime.text = if(item.times>=0)DigitalDisplayUtil.secondToTime(item.times) else "--"
        holder.tvDst.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance,unitTypeLength)
        // Speeds outside 0 to 300 inclusive, negatives among them, show "--". An in-range value is
        // multiplied by 3.6, the metres-per-second to kilometres-per-hour factor, before unit
        // conversion, so 5.0 becomes 18.0.
        holder.tvSpeed.text = if(item.avgSpeed in 0.0..300.0)ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(item.avgSpeed*3.6f,unitTypeLength) else "--"
        LogUtils.d("position=$position   ${(position)%2 == 0}")
        // Even positions are white and odd ones grey, so row 0 is white, row 1 grey, and so on.
        if ((position)%2 == 0){
            holder.mView.setBackgroundResource(R.color.white)
        }else{
            holder.mView.setBackgroundResource(R.color.color_80F2F2F2)
        }
        // Only the final position counts as the total; with a single item, that item gets the
        // totals styling.
        setTextStyle(holder.tvLapNum, position == mData.size -1)
        setTextStyle(holder.tvTime, position == mData.size -1)
        setTextStyle(holder.tvDst, position == mData.size -1)
        setTextStyle(holder.tvSpeed, position == mData.size -1)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val tvLapNum: TextView = mView.findViewById(R.id.tvLap)
        val tvTime: TextView = mView.findViewById(R.id.tvRecordTime)
        val tvDst: TextView = mView.findViewById(R.id.tvDst)
        val tvSpeed: TextView = mView.findViewById(R.id.tvAvgSpd)
    }

    /**
     * Sets both branches of the colour because views are reused. The DIN-Medium typeface is looked
     * up through FontUtil on each call.
     */
    private fun setTextStyle(tv: TextView, isTotal:Boolean){
        if(isTotal){//最后一个是总计
            tv.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        }else{
            tv.setTextColor(mContext.resources.getColor(R.color.black))
        }
        tv.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
    }
}
