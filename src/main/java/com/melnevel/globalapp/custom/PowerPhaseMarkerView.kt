/*
 * Chart marker for phase values that shows the highlighted entry in tvContent, centred above the
 * point. Candle entries show their high. Other entries show y as an angle, with negatives wrapped
 * into the positive range and the unit appended.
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
class PowerPhaseMarkerView(context: Context?, layoutResource: Int, var unit: String = "") :
    MarkerView(context, layoutResource) {

    private val tvContent: TextView = findViewById(R.id.tvContent) as TextView

    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is CandleEntry) {
            // 蜡烛图的模式 (显示最高价)
            tvContent.text = Utils.formatNumber(e.high, 0, true)
        } else {
            // A copy is taken so the entry's own y stays unchanged.
            var rightData = e.y
            if (rightData < 0) {
                // A negative angle gets one full turn added, e.g. -30 becomes 330. Only one turn
                // is added, so values below -360 stay negative.
                rightData += 360
            }
            tvContent.text = Utils.formatNumber(rightData, 0, true) + unit
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
