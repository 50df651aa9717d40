/*
 * Shows per-lap workout statistics as rows of a RecyclerView, one row per ActivityLapBean, with
 * the last row in a highlight colour. onCreateViewHolder inflates a row and onBindViewHolder fills
 * every cell. Missing or out-of-range values are shown as "--", and values are converted with
 * ValueUnitConverter using the length and height unit types passed in. The first bind of each
 * holder registers it with the header's horizontal scroll view, so scrolling the header scrolls
 * every registered row to the same offset.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.uic.CustomHScrollView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

/**
 * headLayout must contain a CustomHScrollView with id h_scrollView, because every bind looks it up
 * there; mData is read at bind time and never copied.
 */
class SportsLapDetailAdapter(
    private val mData: List<ActivityLapBean>,
    val mContext: Context,
    private val headLayout: RelativeLayout,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType
) : RecyclerView.Adapter<SportsLapDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_lap_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]

        holder.tvLap.text = bean.lap
        // A negative times value counts as no value, so it shows "--" instead of being formatted.
        holder.tvRecordTime.text = if (bean.times >= 0) DigitalDisplayUtil.secondToTime(bean.times) else "--"
        holder.tvDst.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(bean.distance, unitTypeLength)

        // 平均速度
        holder.tvAvgSpd.text = if (bean.avgSpeed in 0.0 .. 300.0) {
            // The 0..300 range is inclusive, so 0.0 still shows a value and 300.1 shows "--". The
            // 3.6 factor matches metres per second to kilometres per hour; for example, 5.0
            // becomes 18.0 before unit conversion.
            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(bean.avgSpeed * 3.6f, unitTypeLength)
        } else {
            "--"
        }

        // 最大速度
        holder.tvMaxSpd.text = bean.maxSpeed?.let {
            // The max speed passes the same inclusive range check, and null also falls through to
            // "--".
            if (it in 0.0 .. 300.0) {
                ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(it * 3.6f, unitTypeLength)
            } else {
                "--"
            }
        } ?: "--"

        // Heart rate, cadence, power and balance values are shown as raw toString output with no
        // unit conversion; only null turns into "--".
        holder.tvAvgHr.text = bean.avgHr?.toString() ?: "--"
        holder.tvMaxHr.text = bean.maxHr?.toString() ?: "--"
        holder.tvAvgCad.text = bean.avgCad?.toString() ?: "--"
        holder.tvMaxCad.text = bean.maxCad?.toString() ?: "--"
        holder.tvAvgPwr.text = bean.avgPower?.toString() ?: "--"
        holder.tvMaxPwr.text = bean.maxPower?.toString() ?: "--"
        holder.tvNP.text = bean.normalizedPower?.toString() ?: "--"
        holder.tvLeftBalance.text = bean.leftBalance?.toString() ?: "--"
        holder.tvRightBalance.text = bean.rightBalance?.toString() ?: "--"
        // Ascent and descent use the height unit type, not the length unit type that distances and
        // speeds use.
        holder.tvClimb.text = bean.totalAscent?.let { ValueUnitConverter.getAltitudeInteger(it, unitTypeHeight).toString() } ?: "--"
        holder.tvDescent.text = bean.totalDescent?.let { ValueUnitConverter.getAltitudeInteger(it, unitTypeHeight).toString() } ?: "--"
        holder.tvAvgPosVerticalSpd.text = bean.avgPosVerticalSpeed?.let { ValueUnitConverter.getVerticalSpeedInteger(it, unitTypeHeight).toString() } ?: "--"
        holder.tvAvgNegVerticalSpd.text = bean.avgNegVerticalSpeed?.let { ValueUnitConverter.getVerticalSpeedInteger(it, unitTypeHeight).toString() }?: "--"
        // Locale.ENGLISH keeps a dot as the decimal separator on every device locale; for example,
        // 3.456 is shown as "3.5".
        holder.tvAvgGrade.text = bean.avgPosGrade?.let { String.format(Locale.ENGLISH, "%.1f", it) } ?: "--"
        holder.tvAvgTemperature.text = bean.avgTemperature?.toString() ?: "--"
        holder.tvCalorie.text = bean.totalCalories?.toString() ?: "--"

        // 滚动同步
        val horizontalScrollView = headLayout.findViewById<CustomHScrollView>(R.id.h_scrollView)
        // Holders are recycled, so without this flag every rebind would add another listener to
        // the header. The flag limits each holder to one listener, which then follows that holder
        // to whatever position it shows next.
        if (!holder.scrollLinked) {
            horizontalScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(holder.scrollView))
            holder.scrollLinked = true
        }

        // 背景条纹
        if (position % 2 == 0) {
            holder.rlContent.setBackgroundResource(R.color.white)
        } else {
            holder.rlContent.setBackgroundResource(R.color.color_80F2F2F2)
        }

        // 末行字体颜色
        val allTextViews = listOf(
            holder.tvLap, holder.tvRecordTime, holder.tvDst,
            holder.tvAvgSpd, holder.tvMaxSpd, holder.tvSlash1,
            holder.tvAvgHr, holder.tvMaxHr, holder.tvSlash2,
            holder.tvAvgCad, holder.tvMaxCad, holder.tvSlash3,
            holder.tvAvgPwr, holder.tvMaxPwr, holder.tvSlash4,
            holder.tvNP, holder.tvLeftBalance, holder.tvRightBalance, holder.tvSlash5,
            holder.tvClimb, holder.tvDescent, holder.tvSlash6,
            holder.tvAvgPosVerticalSpd, holder.tvAvgNegVerticalSpd, holder.tvSlash7,
            holder.tvAvgGrade,
            holder.tvAvgTemperature, holder.tvCalorie
        )

        // Every text view gets its colour set on every bind, so a recycled holder does not keep
        // the highlight from the last row. With 5 laps, only position 4 is highlighted.
        allTextViews.forEach { setTextStyle(it, position == mData.size - 1) }
    }

    /**
     * Copies the header's scroll offset onto one row's scroll view; it keeps a reference to that
     * view for as long as it stays registered.
     */
    class OnScrollChangedListenerImp(
        var mScrollViewArg: CustomHScrollView
    ) : CustomHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    /**
     * Picks colorPrimary for the last row and black for the others, and applies the DIN-Medium
     * typeface through FontUtil on each call.
     */
    private fun setTextStyle(tv: TextView, isTotal: Boolean) {
        tv.setTextColor(mContext.resources.getColor(if (isTotal) R.color.colorPrimary else R.color.black))
        tv.typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Looks up each cell view once when the holder is created, so binding only sets text and
     * style.
     */
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout = mView.findViewById(R.id.rlContent)
        val tvLap: TextView = mView.findViewById(R.id.tvLap)
        val tvRecordTime: TextView = mView.findViewById(R.id.tvRecordTime)
        val tvDst: TextView = mView.findViewById(R.id.tvDst)
        val tvAvgSpd: TextView = mView.findViewById(R.id.tvAvgSpd)
        val tvMaxSpd: TextView = mView.findViewById(R.id.tvMaxSpd)
        val tvSlash1: TextView = mView.findViewById(R.id.tv_slash1)
        val tvAvgHr: TextView = mView.findViewById(R.id.tvAvgHr)
        val tvMaxHr: TextView = mView.findViewById(R.id.tvMaxHr)
        val tvSlash2: TextView = mView.findViewById(R.id.tv_slash2)
        val tvAvgCad: TextView = mView.findViewById(R.id.tvAvgCad)
        val tvMaxCad: TextView = mView.findViewById(R.id.tvMaxCad)
        val tvSlash3: TextView = mView.findViewById(R.id.tv_slash3)
        val tvAvgPwr: TextView = mView.findViewById(R.id.tvAvgPwr)
        val tvMaxPwr: TextView = mView.findViewById(R.id.tvMaxPwr)
        val tvSlash4: TextView = mView.findViewById(R.id.tv_slash4)
        val tvNP: TextView = mView.findViewById(R.id.tvNP)
        val tvLeftBalance: TextView = mView.findViewById(R.id.tvLeftBalance)
        val tvRightBalance: TextView = mView.findViewById(R.id.tvRightBalance)
        val tvSlash5: TextView = mView.findViewById(R.id.tv_slash5)
        val tvClimb: TextView = mView.findViewById(R.id.tvClimb)
        val tvDescent: TextView = mView.findViewById(R.id.tvDescent)
        val tvSlash6: TextView = mView.findViewById(R.id.tv_slash6)
        val tvAvgPosVerticalSpd: TextView = mView.findViewById(R.id.tvAvgPosVerticalSpd)
        val tvAvgNegVerticalSpd: TextView = mView.findViewById(R.id.tvAvgNegVerticalSpd)
        val tvSlash7: TextView = mView.findViewById(R.id.tv_slash7)
        val tvAvgGrade: TextView = mView.findViewById(R.id.tvAvgGrade)
        val tvAvgTemperature: TextView = mView.findViewById(R.id.tvAvgTemperature)
        val tvCalorie: TextView = mView.findViewById(R.id.tvCalorie)
        val scrollView: CustomHScrollView = mView.findViewById(R.id.hScrollView)
        /**
         * Set to true once this holder's scroll view has been registered with the header; nothing
         * resets it.
         */
        var scrollLinked = false
    }
}
