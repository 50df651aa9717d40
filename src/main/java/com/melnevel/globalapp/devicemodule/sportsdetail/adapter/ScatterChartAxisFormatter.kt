/*
 * Formats scatter chart axis values, taken as metres, into metric or imperial labels depending on
 * unitTypeLength from ChartInfoAdapter.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.round

class ScatterChartAxisFormatter(
    private val adapter: ChartInfoAdapter
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.unitTypeLength == UnitType.Metric)
        {
            //大于1000m转km
            if (value > 1000f)
                // Above 1000 the value is shown in km with one decimal, and a trailing ".0" is
                // kept, so 3000 gives "3.0km". At 1000 or below it is rounded metres.
                String.format(Locale.ENGLISH, "%.1f", value / 1000) + "km"
            else (round(value).toInt().toString() + "m")
        } else {
            //大于1000f转mile，英里
            if (value > 1000f)
                // Miles use the factor 0.621, so 5000 gives "3.1mile". At 1000 or below the value
                // is shown in feet at 3.281 per metre.
                String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621) + "mile"
            else
                round(value * 3.281).toInt().toString() + "ft"
        }
    }
}
