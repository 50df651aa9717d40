/*
 * Chart selection listener that only logs. It logs the x and y values and the data set index of
 * the chosen entry, or a line when the selection is cleared.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.common.LogUtils

class HeartRateZoneChartValueListener : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry is ignored before anything is logged.
        e ?: return
        val y = e.y
        val x = e.x
        LogUtils.i("VAL SELECTED Value: $y, xIndex: $x, DataSet index: ${h!!.dataSetIndex}")
    }

    override fun onNothingSelected() {
        LogUtils.i("PieChart nothing selected")
    }

}
