/*
 * Turns angle axis values into whole-degree labels and maps negative angles into the positive
 * range by adding 360.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class TwoPointsScatterStartAngleFormatter : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // For example, -90 gives "270". toInt truncates toward zero, so -90.5 becomes 269.5 and
        // then "269".
        return if (value < 0)
            (value + 360).toInt().toString()
        else
            value.toInt().toString()
    }

}
