/*
 * Binds recent activity records to rows showing a map thumbnail, a title, a start date, a
 * distance, a riding time and an average speed. Distance and speed are formatted in the length
 * unit given at construction. Rows are inflated from one layout and bound by position from the
 * constructor list, which getItemCount also reads. Taps are forwarded by position to the single
 * registered listener; with none set, taps do nothing.
 */
package com.melnevel.globalapp.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces
import com.melnevel.globalapp.bean.ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces
import com.melnevel.globalapp.bean.ValueUnitConverter.getUnitDistanceKm
import com.melnevel.globalapp.bean.ValueUnitConverter.getUnitHorizontalSpeed
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import kotlinx.android.synthetic.main.item_main_activity.view.*

class MainActivityAdapter(private val myDataset: List<RecentActivityBean>,
                          private val mActivity: Activity,
                          val unitTypeLength: UnitType,
                          val unitTypeHeight: UnitType)
    : RecyclerView.Adapter<MainActivityAdapter.MyViewHolder>() {

    // Only one listener is kept, and a later setOnItemClickListener call replaces the earlier one.
    private var listener: OnItemClick? = null

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_activity, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mainActivityInfoBean = myDataset[position]
        holder.view.run {
            // A null thumbnail clears the map image, so a recycled row does not keep the one it
            // last showed.
            iv_ride_map.load(mainActivityInfoBean.thumbnail)
            tv_title.text = mainActivityInfoBean.title
            // The attention marker is shown only for status 0; any other status hides it.
            attentionImage.isVisible = mainActivityInfoBean.status == 0
            // If startTime is null, the !! throws and the error is logged. The date view then
            // keeps the text it had before, which on a recycled row is another item's date.
            try {
                tv_start_time.text =
                    DigitalDisplayUtil.getDisplayDate(context, mainActivityInfoBean.startTime!!)
            } catch (e:Exception){
               LogUtils.e("这里后台返回的 startTime 有问题 后台需要修复")
            }

        tv_ride_distance.run {
                text = getDistanceKmWithTwoDecimalPlaces(
                    mainActivityInfoBean.rideDistance.toDouble(),
                    unitTypeLength)
                typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
            }
            // Only the unit label is wanted here, so a fixed 0.0 is passed as the value.
            tv_distance_unit.text = getUnitDistanceKm(0.0, unitTypeLength)

            tv_riding_time.text = DigitalDisplayUtil.secondToTime(mainActivityInfoBean.recordTime)

            // The stored average speed is multiplied by 3.6 before formatting, so a stored 5 is
            // passed on as 18 and shown with one decimal place.
            tv_speed.text = getHorizontalSpeedWithOneDecimalPlaces(mainActivityInfoBean.avgSpeed * 3.6f, unitTypeLength)

            tv_speed_unit.text = getUnitHorizontalSpeed(0.0,unitTypeLength)
        }

        holder.view.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}
