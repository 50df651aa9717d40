/*
 * Builds x-axis labels for the line chart from state read on ChartInfoAdapter. For indoor riding
 * the value is taken as elapsed seconds and shown as a clock time. Otherwise the value is taken as
 * metres and shown in metric or imperial units, depending on unitTypeLength.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.round

class LineChartAxisLabelFormatter(
    private val adapter: ChartInfoAdapter
) : ValueFormatter() {
    // x轴上的label转换
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {

        //室内骑行
        if (adapter.isIndoorRiding) {
            //将指标转为时:分:秒
            val simpleDateFormat = if (value >= 3600f) // 3600秒（一小时）
                // For example, 3725 gives "01:02:05", while 125 is below 3600 and gives "02:05".
                SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            else
                SimpleDateFormat("mm:ss", Locale.ENGLISH)

            // The value is a duration and not a point in time, so the formatter uses GMT+0. This
            // stops the device time zone from adding an offset to the hours.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+0")
            // 乘1000，是因为把秒转为毫秒
            return simpleDateFormat.format(value * 1000)
        }

        //室外骑行
        return if (adapter.unitTypeLength == UnitType.Metric) {
            // Values of exactly 1000 or less stay in metres. For example, 2500 gives "2.5km", and
            // 3000 gives "3.0", which the replace turns into "3km".
            if (value > 1000f) {//大于1000m转km
                String.format(Locale.ENGLISH, "%.1f", value / 1000)
                    .replace(".0", "") + "km"
            } else {
                (round(value).toInt().toString() + "m").replace(".0", "")
            }
        } else {
            // 取float第一位
            if (value > 1000f) {//大于1000f转mile，英里
                // Metres are converted to miles with the factor 0.621. For example, 5000 gives
                // 3.105, formatted as "3.1mile".
                String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621)
                    .replace(".0", "") + "mile"
            } else {
                ((round(value * 3.281).toInt()).toString() + "ft").replace(".0", "")
            }
        }
    }
}
