/*
 * Chart marker that shows the highlighted value in the layout's tvContent, drawn centred above the
 * touched point. The chart passes the selected entry to refreshContent, then uses getOffset to
 * place the marker.
 */
package com.melnevel.globalapp.custom

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.melnevel.globalapp.R

/**
 * @Description: 显示图标的的标记
 */
class MyMarkerView(context: Context?, layoutResource: Int, var unit: String = "") :
    MarkerView(context, layoutResource) {

    private val tvContent: TextView = findViewById(R.id.tvContent) as TextView

    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is CandleEntry) {
            // 蜡烛图的模式 (显示最高价)
            tvContent.text = Utils.formatNumber(e.high, 0, true)
        } else {
            // Shown with zero decimals and thousands grouping, then the unit is appended, e.g.
            // 1234.6 with unit "%" gives "1,235%".
            tvContent.text = Utils.formatNumber(e.y, 0, true) + unit
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifting x by half the width centres the marker, and shifting y by the full height lifts
        // it above the point.
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
