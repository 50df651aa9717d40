/*
 * Chart marker that labels the highlighted entry's y value as a whole number, with an "m" suffix
 * for Metric and "ft" for any other unit type given at construction. It sits centered horizontally
 * just above the touched point.
 */
package com.melnevel.globalapp.devicemodule.uic

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.UnitType

class AltMarkerView(mContext: Context?, layoutResource: Int, private val unitType: UnitType) :
    MarkerView(mContext, layoutResource) {

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        super.refreshContent(e, highlight)
        // toInt truncates toward zero, so a y of 152.9 shows as "152m", and -3.7 shows as "-3m" or
        // "-3ft".
        findViewById<TextView>(R.id.valueTextView).text = if (unitType == UnitType.Metric) {
            "${e?.y!!.toInt()}m"
        } else {
            "${e?.y!!.toInt()}ft"
        }
    }

    override fun getOffset(): MPPointF {
        // Shifting by minus half the label width and minus its full height puts the marker's
        // bottom center on the point; a 60 by 20 label gives an offset of (-30, -20).
        return MPPointF.getInstance(
            -findViewById<TextView>(R.id.valueTextView).width / 2f,
            -findViewById<TextView>(R.id.valueTextView).height.toFloat()
        )
    }
}
