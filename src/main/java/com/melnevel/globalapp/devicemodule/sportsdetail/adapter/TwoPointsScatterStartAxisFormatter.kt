/*
 * Formats start-axis values of the two-points scatter chart, taken as metres, into metric or
 * imperial labels depending on unitTypeLength from ChartInfoAdapter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.round

class TwoPointsScatterStartAxisFormatter(
    private val adapter: ChartInfoAdapter
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.unitTypeLength == UnitType.Metric)
        {
            //大于1000m转km
            if (value > 1000f)
                // Above 1000 the label is in km with one decimal, so 1200 gives "1.2km". At 1000
                // or below the metres are rounded to a whole number.
                String.format(Locale.ENGLISH, "%.1f", value / 1000) + "km"
            else (round(value).toInt().toString() + "m")
        } else {
            //大于1000f转mile，英里
            if (value > 1000f)
                // Miles use the factor 0.621, so 2000 gives "1.2mile". Short distances are shown
                // in feet at 3.281 per metre.
                String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621) + "mile"
            else
                round(value * 3.281).toInt().toString() + "ft"
        }
    }
}
