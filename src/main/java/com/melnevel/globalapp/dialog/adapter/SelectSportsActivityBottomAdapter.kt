/*
 * Fills each row of a list of recorded activities with a thumbnail, title, start time, distance,
 * moving time, average speed and a radio button. Distance and speed text goes through
 * ValueUnitConverter using the distance unit type. The radio button only mirrors isSelect, because
 * this adapter sets no click handling of its own.
 */
package com.melnevel.globalapp.dialog.adapter

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.ActivityRepetitionListBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

class SelectSportsActivityBottomAdapter : BaseQuickAdapter<ActivityRepetitionListBean, BaseViewHolder>(R.layout.item_select_sports_activity_bottom) {


    override fun convert(helper: BaseViewHolder?, item: ActivityRepetitionListBean?) {
        item ?: return
        // The unit type is read again for every bound row, so rows bound after a unit change use
        // the new unit.
        val unitType = CommonUtils.getUnitType("distance")
        helper?.apply {

            getView<ImageView>(R.id.ivLineTrack).load(item.thumbnail)
            setText(R.id.tvTitle, item.title)

            setText(R.id.tvActivityTime, item.startTime)
            getView<TextView>(R.id.tvRideDistance).apply {
                text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.rideDistance.toDouble(), unitType)
                typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
            }
            // A zero value is passed because only the unit label is placed in this view.
            setText(R.id.tvRideDistanceUnit, ValueUnitConverter.getUnitDistanceKm(0.0, unitType))
            setText(R.id.tvRidingTime, DigitalDisplayUtil.secondToTime(item.movingTime))
            // 3.6 converts metres per second to kilometres per hour, so an avgSpeed of 5 becomes
            // 18.0 before the converter formats it to one decimal.
            setText(R.id.tvSpeed, ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(3.6f * item.avgSpeed, unitType))
            setText(R.id.tvSpeedUnit, ValueUnitConverter.getUnitHorizontalSpeed(0.0, unitType))
            // The visibility of this group depends only on whether status equals 4, and every
            // other status gives the opposite state.
            setGone(R.id.groupWaitForProcessing, item.status==4)

            // Set on every bind because rows are recycled, so a check left from an earlier item is
            // overwritten.
            getView<RadioButton>(R.id.rbSelected).isChecked = item.isSelect
        }

    }
}
