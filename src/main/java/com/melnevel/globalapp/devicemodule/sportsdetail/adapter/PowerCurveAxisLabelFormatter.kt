/*
 * Makes power curve x-axis labels. It truncates the axis value to an index into
 * powerCurveInfoList, parses that entry's xValueStr as an integer and formats it as a duration. If
 * the index is out of range or the text is not a number, the label is empty.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil

class PowerCurveAxisLabelFormatter(private val powerCurveInfoList: List<PowerCurveInfo>) :
    ValueFormatter() {
    // x轴上的label转换
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val tempXIndex = value.toInt()
        LogUtils.d("功率曲线 value = $tempXIndex , $value")
        return try {
            DigitalDisplayUtil.getDisplayDuration(powerCurveInfoList[tempXIndex].xValueStr.toInt())
        } catch (e: Exception) {
            ""
        }
    }
}
