/*
 * Shows a full-screen scatter chart of power phase angles from a ChartInfo that another screen
 * stored in WeakDataHolder under "chart_info". onCreate reads that object, sets the title and
 * calls setUpTheChart. setUpTheChart chooses the start or end chart from chartInfo.type, and the
 * normal or peak series from powerPhaseType. Each chart draws two series, pointList/peakPointList
 * and pointList2/peakPointList2, in two colours. Picking normal or peak writes powerPhaseType back
 * into the same ChartInfo and reruns setUpTheChart, which rebuilds the data, marker and axes.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.custom.PowerPhaseMarkerView
import com.melnevel.globalapp.databinding.ActivityPowerPhaseChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.util.Locale

class PowerPhaseChartFullScreenActivity : BaseActivity() {

    val binding: ActivityPowerPhaseChartFullScreenBinding by lazy {
        ActivityPowerPhaseChartFullScreenBinding.inflate(layoutInflater)
    }

    /**
     * The cast needs a ChartInfo stored under "chart_info" before this activity starts; otherwise
     * the first access in onCreate throws.
     */
    val chartInfo: ChartInfo by lazy {
        WeakDataHolder.getInstance().getData("chart_info") as ChartInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.tvChartTitle.text = chartInfo.dataTypeName
        setUpTheChart()
        // Listeners are attached after the first chart build, because the normal and peak handlers
        // call setUpTheChart again to rebuild it.
        initListener(chartInfo)
    }

    /**
     * powerPhaseType 1 means normal and any other value means peak; the chosen option gets the
     * white shape and the other gets the grey one. Example: a non-start type with powerPhaseType 2
     * shows "peak_end", highlights tvPeak and builds the chart with initScatterChartEnd.
     */
    private fun setUpTheChart() {
        binding.tvSelectType.text =
            when (chartInfo.type) {
                SportsChartFragment.ChartType.PowerPhaseStart -> {
                    if (chartInfo.powerPhaseType == 1) {
                        getString(R.string.start)
                    } else {
                        getString(R.string.peak_start)
                    }
                }
                else -> {
                    if (chartInfo.powerPhaseType == 1) {
                        getString(R.string.end)
                    } else {
                        getString(R.string.peak_end)
                    }
                }
            }
        binding.tvNormal.setBackgroundResource(
            if (chartInfo.powerPhaseType == 1) {
                R.drawable.shape_ffffff_4dp
            } else {
                R.drawable.shape_f2f2f2_4dp
            }
        )

        binding.tvPeak.setBackgroundResource(
            if (chartInfo.powerPhaseType == 1) {
                R.drawable.shape_f2f2f2_4dp
            } else {
                R.drawable.shape_ffffff_4dp
            }
        )

        // Any type other than PowerPhaseStart takes the end branch, so the option texts and the
        // chart variant always match the header label chosen above.
        if (chartInfo.type == SportsChartFragment.ChartType.PowerPhaseStart) {
            binding.tvNormal.text = getString(R.string.start)
            binding.tvPeak.text = getString(R.string.peak_start)
            binding.scatterChart.initScatterChartStart(chartInfo)
        } else {
            binding.tvNormal.text = getString(R.string.end)
            binding.tvPeak.text = getString(R.string.peak_end)
            binding.scatterChart.initScatterChartEnd(chartInfo)
        }
    }

    private fun initListener(info: ChartInfo) {
        binding.apply {
            // Toggles the dropdown that holds the normal and peak options.
            llSelectType.setOnClickListener {
                LogUtils.d("--llSelectType")
                llSelectBox.visibility =
                    if (llSelectBox.visibility == View.GONE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            tvNormal.setOnClickListener {
                llSelectBox.visibility = View.GONE
                tvSelectType.text = tvNormal.text
                tvNormal.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                tvPeak.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                // info is the same object as chartInfo, so setUpTheChart reads the new value; it
                // also sets the label and backgrounds again from it.
                info.powerPhaseType = 1
                setUpTheChart()
            }
            tvPeak.setOnClickListener {
                llSelectBox.visibility = View.GONE
                tvSelectType.text = tvPeak.text
                tvNormal.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                tvPeak.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                info.powerPhaseType = 2
                setUpTheChart()
            }

            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Extension on ScatterChart, so plain this is the chart and
     * this@PowerPhaseChartFullScreenActivity is the Context used for colours and the marker.
     */
    private fun ScatterChart.initScatterChartStart(info: ChartInfo) {
        val dataSets = ArrayList<ScatterDataSet>()

        // Each pair is (x, angle in degrees); powerPhaseType picks either the normal or the peak
        // lists for both series.
        val peakPoints = if (info.powerPhaseType == 1) info.pointList else info.peakPointList
        val peakPoints2 = if (info.powerPhaseType == 1) info.pointList2 else info.peakPointList2

        val scatterDataSet = ScatterDataSet(
            peakPoints?.filter {
                it.second > 0 || it.second < 360
            }?.map {
                // Angles are plotted in the range -180..180 so readings near 0 stay together.
                // Example: 300 becomes -60, and 90 or 180 stay as they are.
                val y = it.second.toFloat()
                // angles above 180° are shifted into the negative range
                Entry(it.first.toFloat(), if (y > 180) y - 360 else y)
            },
            ""
        ).apply {
            this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            this.scatterShapeHoleColor = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_96c17a)
            this.scatterShapeHoleRadius = 3f
            this.color = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_96c17a)
        }

        val scatterDataSet2 = ScatterDataSet(
            peakPoints2?.filter {
                it.second > 0 || it.second < 360
            }?.map {
                val y = it.second.toFloat()
                Entry(it.first.toFloat(), if (y > 180) y - 360 else y)
            },
            ""
        ).apply {
            this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            this.scatterShapeHoleColor = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_1cadeb)
            this.scatterShapeHoleRadius = 3f
            this.color = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_1cadeb)
        }

        // The first series uses the color_96c17a resource and the second uses color_1cadeb; both
        // have empty labels because the legend is turned off.
        dataSets.add(scatterDataSet)
        dataSets.add(scatterDataSet2)

        this.data = ScatterData(dataSets)
        this.legend.isEnabled = false
        this.description.text = ""
        this.setNoDataText("")
        this.setDrawGridBackground(false)
        // The library draws value labels only while fewer entries than this are visible.
        this.setMaxVisibleValueCount(200)

        this.isDragEnabled = true
        this.setTouchEnabled(true)
        this.isScaleXEnabled = true
        this.isScaleYEnabled = true
        this.setPinchZoom(true)
        this.setTouchEnabled(true)
        // Double-tap zoom is off. Zoom is limited to 5x on each axis, so pinch and scale gestures
        // cannot go further.
        this.isDoubleTapToZoomEnabled = false

        this.viewPortHandler.setMaximumScaleX(5f)
        this.viewPortHandler.setMaximumScaleY(5f)

        // A new marker is created on each rebuild and linked to this chart, so taps show the
        // custom_marker_view layout.
        val mv = PowerPhaseMarkerView(this@PowerPhaseChartFullScreenActivity, R.layout.custom_marker_view, "")
        mv.chartView = this@initScatterChartStart
        marker = mv

        val leftAxis = this.axisLeft
        leftAxis.apply {
            // The custom range is cleared and then set again, because a toggle reruns this on the
            // same chart.
            resetAxisMinimum()
            resetAxisMaximum()

            // Normal shows -90..90, which is shifted angles 270..360 and 0..90; peak shows 0..135.
            // The axis is inverted, so the minimum is drawn at the top.
            if (info.powerPhaseType == 1) {
                axisMinimum = -90F
                axisMaximum = 90F
            } else {
                axisMinimum = 0F
                axisMaximum = 135F
            }
            isGranularityEnabled = true
            granularity = 45F
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }
        this.axisRight.isEnabled = false
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.isInverted = true
        // negative values are labelled with their original angle
        leftAxis.valueFormatter = object : ValueFormatter() {
            // Negative values are turned back into 0..360 angles. With granularity 45 on the
            // normal range, the labels read 270, 315, 0, 45, 90.
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return if (value < 0) {
                    (value + 360).toInt().toString()
                } else {
                    value.toInt().toString()
                }
            }
        }

        val xAxis = this.xAxis
        xAxis.apply {
            this.isEnabled = true
            // The x axis is asked for about four labels along the bottom, with no axis line and no
            // grid.
            this.labelCount = 4
            this.disableGridDashedLine()
            this.setDrawAxisLine(false)
            this.setDrawGridLines(false)
            this.position = XAxis.XAxisPosition.BOTTOM
            this.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // x is treated as metres. Example: metric 1500 gives "1.5km" and 800 gives
                    // "800.0m". Imperial 1500 gives 1500/1000*0.621 ≈ "0.9mile" and 800 gives
                    // 800*3.281 = "2624.8ft". A value of exactly 1000 still takes the small-unit
                    // branch.
                    return if (mUnitTypeLength == UnitType.Metric) {
                        if (value > 1000) {
                            "${String.format(Locale.ENGLISH, "%.1f", value / 1000)}km"
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", value)}m"
                        }
                    } else {
                        if (value > 1000) {
                            "${String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621)}mile"
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", value * 3.281)}ft"
                        }
                    }
                }
            }
        }

        // draw points over time
        invalidate()
        // Both axes animate for 500 ms.
        animateXY(500, 500)
    }

    /**
     * Same layout as the start chart, but angles are plotted as they are, with no shift into
     * negative values. No custom y-axis formatter is set, so the labels use the library's default
     * number formatting.
     */
    private fun ScatterChart.initScatterChartEnd(info: ChartInfo) {
        val dataSets = ArrayList<ScatterDataSet>()

        val peakPoints = if (info.powerPhaseType == 1) info.pointList else info.peakPointList
        val peakPoints2 = if (info.powerPhaseType == 1) info.pointList2 else info.peakPointList2
        val scatterDataSet = ScatterDataSet(
            peakPoints?.filter {
                it.second >= 135 || it.second <= 315
            }?.map {
                // Example: an angle of 200 is plotted at 200, inside the normal range of 135..315.
                Entry(it.first.toFloat(), it.second.toFloat())
            },
            ""
        ).apply {
            this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            this.scatterShapeHoleColor = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_96c17a)
            this.scatterShapeHoleRadius = 3f
            this.color = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_96c17a)
        }

        val scatterDataSet2 = ScatterDataSet(
            peakPoints2?.filter {
                it.second >= 135 || it.second < 315
            }?.map {
                Entry(it.first.toFloat(), it.second.toFloat())
            },
            ""
        ).apply {
            this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            this.scatterShapeHoleColor = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_1cadeb)
            this.scatterShapeHoleRadius = 3f
            this.color = ContextCompat.getColor(this@PowerPhaseChartFullScreenActivity, R.color.color_1cadeb)
        }

        dataSets.add(scatterDataSet)
        dataSets.add(scatterDataSet2)

        this.data = ScatterData(dataSets)
        this.legend.isEnabled = false
        this.description.text = ""
        this.setNoDataText("")
        this.setDrawGridBackground(false)
        this.setMaxVisibleValueCount(200)

        this.isDragEnabled = true
        this.setTouchEnabled(true)
        this.isScaleXEnabled = true
        this.isScaleYEnabled = true
        this.setPinchZoom(true)
        this.setTouchEnabled(true)
        this.isDoubleTapToZoomEnabled = false

        this.viewPortHandler.setMaximumScaleX(5f)
        this.viewPortHandler.setMaximumScaleY(5f)

        // As in the start chart, a new marker is bound to this chart on each rebuild.
        val mv = PowerPhaseMarkerView(this@PowerPhaseChartFullScreenActivity, R.layout.custom_marker_view, "")
        mv.chartView = this@initScatterChartEnd
        marker = mv

        val leftAxis = this.axisLeft
        leftAxis.apply {
            resetAxisMinimum()
            resetAxisMaximum()
            // Normal shows 135..315 and peak shows 45..180, in 45-degree steps. Example: the
            // normal labels are 135, 180, 225, 270, 315. The axis is inverted below, so the
            // smaller bound is at the top.
            if (info.powerPhaseType == 1) {
                axisMinimum = 135F
                axisMaximum = 315F
            } else {
                axisMinimum = 45F
                axisMaximum = 180F
            }
            isGranularityEnabled = true
            granularity = 45F
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }
        this.axisRight.isEnabled = false
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.isInverted = true
        val xAxis = this.xAxis
        xAxis.apply {
            this.isEnabled = true
            this.labelCount = 4
            this.disableGridDashedLine()
            this.setDrawAxisLine(false)
            this.setDrawGridLines(false)
            this.position = XAxis.XAxisPosition.BOTTOM
            // Same distance formatting as the start chart: metres or kilometres, or feet or miles
            // after the mUnitTypeLength check.
            this.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return if (mUnitTypeLength == UnitType.Metric) {
                        if (value > 1000) {
                            "${String.format(Locale.ENGLISH, "%.1f", value / 1000)}km"
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", value)}m"
                        }
                    } else {
                        if (value > 1000) {
                            "${String.format(Locale.ENGLISH, "%.1f", value / 1000 * 0.621)}mile"
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", value * 3.281)}ft"
                        }
                    }
                }
            }
        }

        // draw points over time
        invalidate()
        // Replays the 500 ms animation each time the chart is rebuilt by a normal or peak toggle.
        animateXY(500, 500)
    }
}
