/*
 * Draws a power curve full screen from a ChartInfo that the caller leaves in WeakDataHolder under
 * "chart_info", not from intent extras. onCreate sets the fullscreen flag and wires the back
 * button. If the list is present, it hands the list to initChart, which turns points into sorted
 * chart entries and styles the filled line, marker and axes. initChart then redraws and animates.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityPowerCurveChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.WeakDataHolder

class PowerCurveChartFullScreenActivity : BaseActivity() {

    private val binding by lazy {
        ActivityPowerCurveChartFullScreenBinding.inflate(layoutInflater)
    }
    /**
     * Read lazily on first use in onCreate. The holder must return a ChartInfo under this key by
     * then, because a null or another type makes the cast throw.
     */
    val chartInfo by lazy { WeakDataHolder.getInstance().getData("chart_info") as ChartInfo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        with(binding) {
            ivBack.setOnClickListener {
                finish()
            }
            // A null list leaves the chart without data.
            chartInfo.powerCurveInfoList?.let {
                initChart(chartFullscreen, it)
            }
        }
    }

    private fun initChart(chart: LineChart, powerCurveInfoList: List<PowerCurveInfo>) {
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.chart_power_fill_drawable)
        val color = ContextCompat.getColor(this, R.color.power_line_color)
        // Entries are sorted because LineChart expects ascending x for drawing and marker lookup.
        // Points at x 60, 5 and 300 become 5, 60, 300.
        val mValues = powerCurveInfoList.map {
            Entry(
                it.xValue.toFloat(),
                it.yValue.toFloat()
            )
        }.sortedBy { it.x }
        val lineDataSet = LineDataSet(mValues, "")
        // The opaque fill drawable shows the curve's shape; the line itself is kept as thin as the
        // library allows.
        lineDataSet.fillDrawable = drawable
        lineDataSet.fillAlpha = 255
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawCircles(false)
        chart.setDrawBorders(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.setCubicIntensity(0.05f)
        lineDataSet.color = color
        lineDataSet.lineWidth = 0f
        var lineData = LineData(lineDataSet)
        chart.borderWidth = 0f
        chart.data = lineData
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(false)
        chart.isTouchEnabled = true
        // The marker view is shown for a touched point. Assigning chartView lets it keep itself
        // within the chart's bounds.
        val mv =
            MyMarkerView(this, R.layout.custom_marker_view, "")
        mv.chartView = chart
        chart.marker = mv
        // Dragging and scaling are on, but pinch zoom is off so each axis scales separately.
        // Double-tap zoom is also off.
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.legend.isEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        //描述文字
        chart.description.text = ""
        //X轴设置显示位置在底部
        val xAxis: XAxis = chart.xAxis
        xAxis.isEnabled = true
        // x is the duration in seconds, and each of the forced labels shows the duration at its
        // place on the axis.
        xAxis.setLabelCount(powerCurveInfoList.size, true)
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(true)
        // ARGB black at low alpha, a faint axis line.
        xAxis.axisLineColor = Color.parseColor("#1F000000")
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Fractional positions from forced labels are truncated to whole seconds before
                // formatting.
                return DigitalDisplayUtil.getDisplayDuration(value.toInt())
            }
        }
        val yAxis1: YAxis = chart.axisLeft
        yAxis1.spaceTop = 50f //y轴顶部留白为数据的50%
        // Not forced, so the library may choose a nearby count of rounded values.
        yAxis1.setLabelCount(4)
        // Dashes are 10 px long with 10 px gaps, starting at phase 0.
        yAxis1.enableGridDashedLine(10f, 10f, 0f)
        yAxis1.setDrawGridLines(true)
        yAxis1.gridColor = ContextCompat.getColor(this, R.color.new_gray)
        yAxis1.setDrawAxisLine(false)
        val yAxis2: YAxis = chart.axisRight
        // Only the left axis shows values.
        yAxis2.isEnabled = false
        chart.invalidate()
        // The X animation takes 0 ms, so the curve appears at full width and rises vertically over
        // 500 ms.
        chart.animateXY(0, 500)

    }
}
