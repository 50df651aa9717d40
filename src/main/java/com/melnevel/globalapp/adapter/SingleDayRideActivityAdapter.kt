/*
 * Lists one day's ride activities, one row per RideActivityInfo, with start time, route thumbnail
 * or indoor icon, distance, duration, ascent, calories and a five-star score. Each item's
 * isDeleteStatus switches its row between two behaviours. In delete mode a status checkbox is
 * shown, and a tap toggles the item's isSelected and notifies the OnItemSelectedListener.
 * Otherwise a tap opens SportsDetailActivity for that ride. Views are looked up with findViewById
 * on every bind, since MyViewHolder holds only the root view.
 */
package com.melnevel.globalapp.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityInfo
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

class SingleDayRideActivityAdapter(
    private val mData: List<RideActivityInfo>,
    val context: Activity,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType
) : RecyclerView.Adapter<SingleDayRideActivityAdapter.MyViewHolder>() {












    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }



    /**
     * This is optional; while it is null, selection toggles still update the data but no one is
     * notified.
     */
    private var mListener: OnItemSelectedListener? = null

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        mListener = listener
    }







    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_activity_by_day, parent, false)
        return MyViewHolder(view)
    }











    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val isDeleteStatus = mData[position].isDeleteStatus



        val rideActivityInfo = mData[position]
        // Reformats startTime from a full date-time string to only the time of day.
        holder.view. findViewById<TextView>(R.id.tv_start_time).text = ValueHelper.convertTime(rideActivityInfo.data.startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss")

        // An exerciseType of 0 loads the thumbnail through Coil, and every other type shows the
        // indoor cycling icon.
        if (rideActivityInfo.data.exerciseType==0){
            holder.view.findViewById<ImageView>(R.id.iv_ride_map).load(rideActivityInfo.data.thumbnail){
            }
        }else{
            holder.view.findViewById<ImageView>(R.id.iv_ride_map).setImageResource(R.mipmap.icon_indoor_cycling)
        }

        holder.view.findViewById<TextView>(R.id.tv_distance).text = ValueUnitConverter.getDistanceKmWithUnit(rideActivityInfo.data.rideDistance.toDouble(),unitTypeLength)

        // The error mark is visible only when status is 0.
        holder.view.findViewById<ImageView>(R.id.iv_error_mark).visibility = if (rideActivityInfo.data.status == 0)View.VISIBLE else View.GONE

        holder.view.findViewById<TextView>(R.id.tv_record_time).text = DigitalDisplayUtil.secondToTime(rideActivityInfo.data.recordTime)

        holder.view.findViewById<TextView>(R.id.tv_ascent).text = ValueUnitConverter.getAltitudeIntegerWithUnit(rideActivityInfo.data.totalAscent.toDouble(),unitTypeHeight)


        holder.view.findViewById<TextView>(R.id.tv_calories).text =rideActivityInfo.data.calorie.toString()+"kcal"



        val listStar = listOf(
            holder.view.findViewById<ImageView>(R.id.iv_score1),
            holder.view.findViewById<ImageView>(R.id.iv_score2),
            holder.view.findViewById<ImageView>(R.id.iv_score3),
            holder.view.findViewById<ImageView>(R.id.iv_score4),
            holder.view.findViewById<ImageView>(R.id.iv_score5))



        // Each star covers two points of the score
        val starNums = arrayOfNulls<Double>(listStar.size).apply {
            forEachIndexed { i, _ ->
                this[i] = (rideActivityInfo.data.fraction - (2 * i))
            }
        }


        // Each value is the score left over for that star. A value above 1.5 gives a full star,
        // above 0.5 a half star, and anything else an empty one. For example, a score of 7 gives
        // 7, 5, 3, 1 and -1, which is three full stars, one half star and one empty star.
        starNums.forEachIndexed { index, fl ->
            listStar[index].setImageResource(if (fl!! > 1.5) {
                R.mipmap.icon_score_100
            }else if (fl > 0.5) {
                R.mipmap.icon_score_50
            }else{
                R.mipmap.icon_score_0
            })
        }







        // In delete mode the start time shifts 60 pixels left, and ll_status gets weight 1 so the
        // checkbox takes part of the row. Outside delete mode the margin goes back to 0, and
        // weight 0 with width 0 leaves ll_status with no width. Both branches set every value, so
        // a reused row never keeps the other mode's layout.
        if (isDeleteStatus) {
            holder.view. findViewById<TextView>(R.id.tv_start_time).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = -60
                    layoutParams = this
                }
            }
            holder.view. findViewById<LinearLayout>(R.id.ll_status).layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
            // The checkbox mirrors the stored isSelected, so the state comes back correctly when
            // the row is bound again.
            holder.view. findViewById<ImageView>(R.id.iv_status).isSelected = rideActivityInfo.isSelected


        }else{

            holder.view. findViewById<TextView>(R.id.tv_start_time).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = 0
                    layoutParams = this
                }
            }


            holder.view. findViewById<LinearLayout>(R.id.ll_status).layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f)
        }




            holder.view.setOnClickListener{
                if (isDeleteStatus) {
                    holder.view.findViewById<ImageView>(R.id.iv_status).isSelected = !holder.view.findViewById<ImageView>(R.id.iv_status).isSelected
                    // Writing the toggled state back into the item keeps it when the row is bound
                    // again.
                    rideActivityInfo.isSelected = holder.view.findViewById<ImageView>(R.id.iv_status).isSelected

                    mListener?.onItemSelected(position)
                }else{
                    SportsDetailActivity.jump(context, rideActivityInfo.data.rideId, true, source = 3)

                }
            }







    }





    override fun getItemCount(): Int = mData.size

    class MyViewHolder(val view:View) : RecyclerView.ViewHolder(view) {
    }
}
