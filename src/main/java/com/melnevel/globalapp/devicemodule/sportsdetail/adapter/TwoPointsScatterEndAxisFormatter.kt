/*
 * Formats end-axis values of the two-points scatter chart, taken as metres, into metric or
 * imperial labels depending on unitTypeLength from ChartInfoAdapter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.round

class TwoPointsScatterEndAxisFormatter(
    private val adapter: ChartInfoAdapter
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.unitTypeLength == UnitType.Metric)
        {
            //大于1000m转km
            if (value > 1000f)
                // Above 1000 the label is in km with one decimal, so 2500 gives "2.5km". A value
                // of exactly 1000 gives "1000m".
                String.format(Locale.ENGLISH, "%.1f", value / 1000) + "km"
            else (round(value).toInt().toString() + "m")
        } else {
            //大于1000f转mile，英里
            if (value > 1000f)
                // Miles use the factor 0.621, and the feet branch uses 3.281 per metre, so 300
                // gives "984ft".
                String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621) + "mile"
            else
                round(value * 3.281).toInt().toString() + "ft"
        }
    }
}
