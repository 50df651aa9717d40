/*
 * Shows one sport metric as a full-screen scatter chart. The ChartInfo comes from the shared
 * WeakDataHolder, not from the intent, and the intent supplies only the indoor-riding flag.
 * onCreate reads both, fills the title and average text, then calls initScatterChart. That method
 * builds the data set, fixes the Y axis to -30..30, and chooses how X labels read. Indoor rides
 * show X as elapsed time; other rides show it as distance in the user's length unit.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityScatterChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ScatterChartFullScreenActivity : BaseActivity() {
    private val binding by lazy {
        ActivityScatterChartFullScreenBinding.inflate(layoutInflater)
    }
    private var isIndoorRiding = false
    /**
     * Resolved on first access, in onCreate. The cast needs a ChartInfo stored under "chart_info"
     * before then.
     */
    val chartInfo by lazy {
        val chartInfo = WeakDataHolder.getInstance().getData("chart_info") as ChartInfo
        chartInfo
    }

    companion object {
        const val IS_INDOOR_RIDING_INTENT_KEY = "is_indoor_riding"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Read before initScatterChart, because the X-axis formatter checks this flag each time it
        // draws labels.
        isIndoorRiding = intent.getBooleanExtra(IS_INDOOR_RIDING_INTENT_KEY, false)
        with(binding) {
            // The title is the text before the first "(", so "Offset(mm)" gives "Offset".
            tvChartTitle.text = chartInfo.dataTypeName.split("(")[0]
            // -65535.0 marks a missing average and shows " -- ". The unit is the text after "("
            // minus its last character, so "Offset(mm)" gives "mm". dataTypeName must therefore
            // contain "(".
            tvAverage.text =
                "${getString(R.string.avg)}${if (chartInfo.avgDataValue == -65535.0) " -- " else " ${chartInfo.avgDataValue.toInt()} "}${chartInfo.dataTypeName.split("(")[1].dropLast(1)}"
            initScatterChart(scatterChart, chartInfo)
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun initScatterChart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
        // Right pedal offset is drawn in its own colour; every other type shares one colour.
        val color = when (chartInfo.type) {
            SportsChartFragment.ChartType.RightPedalOffset -> ContextCompat.getColor(
                this,
                R.color.color_ff9e0d
            )

            else -> ContextCompat.getColor(this, R.color.color_df8791)
        }
        val scatterEntry = chartInfo.pointList.map {
            // Values outside the fixed -30..30 axis range are plotted as 0 rather than off the
            // chart: 42 becomes 0, while -12 stays -12.
            val tmpY = if (it.second > 30 || it.second < -30) {
                0f
            } else {
                it.second.toFloat()
            }
            Entry(it.first.toFloat(), tmpY)
        }
        val set1 = ScatterDataSet(scatterEntry, "")
        set1.scatterShape = ScatterChart.ScatterShape.CIRCLE
        // The hole takes the same colour as the shape, so each point shows as a filled circle.
        set1.scatterShapeHoleColor = color
        set1.scatterShapeHoleRadius = 3.0f
        set1.color = color
        val dataSet = ScatterData(set1)
        scatterChart.borderWidth = 0f
        scatterChart.data = dataSet//将数据放入到表中
        scatterChart.legend.isEnabled = false//隐藏掉图例说明
        scatterChart.description.text = ""
        scatterChart.setNoDataText("")
        scatterChart.setDrawGridBackground(false)   // 是否显示表格颜色
        // Value labels are drawn only while fewer than 200 points are visible.
        scatterChart.setMaxVisibleValueCount(200)   // 如果设置最大可见数值计数是800 （点总数是1000），则此时值高于800并且缩放的时候是看不见数值的
        //缩放和拖动的设置
        scatterChart.isDragEnabled = true            //是否可以拖动
        scatterChart.setTouchEnabled(true)        //设置是否可以触摸
        scatterChart.isScaleEnabled = true            //是否可以缩放
        scatterChart.setPinchZoom(true)
        scatterChart.setTouchEnabled(true)
        // Double-tap zoom is off, so zooming happens only by pinching, capped at 4x on each axis
        // below.
        scatterChart.isDoubleTapToZoomEnabled = false

        //设置缩放比例
        scatterChart.viewPortHandler.setMaximumScaleX(4f)
        scatterChart.viewPortHandler.setMaximumScaleY(4f)

        // The marker is tied to this chart so it can place itself within the chart's bounds.
        val mv = MyMarkerView(this, R.layout.custom_marker_view, "mm")
        // set the marker to the chart
        mv.chartView = scatterChart
        scatterChart.marker = mv
        val yAxisLeft = scatterChart.axisLeft
        yAxisLeft.resetAxisMinimum()
        yAxisLeft.resetAxisMaximum()
        yAxisLeft.axisMinimum = -30f
        yAxisLeft.axisMaximum = 30f
        yAxisLeft.isGranularityEnabled = true
        // With a fixed range of -30..30 and granularity 15, labels step in units of 15.
        yAxisLeft.granularity = 15f
        yAxisLeft.spaceMax = 10F
        yAxisLeft.spaceMin = 10F
        yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        scatterChart.axisRight.isEnabled = false
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.setDrawAxisLine(false)

        //这里可以添加界限值（多条）
        val llRight = LimitLine(8f)
        llRight.lineColor = ContextCompat.getColor(this, R.color.white)
        llRight.enableDashedLine(10f, 10f, 0f)
        yAxisLeft.addLimitLine(llRight)

        //这里可以使Y轴倒置
        yAxisLeft.isInverted = when (chartInfo.type) {
            SportsChartFragment.ChartType.RightPedalOffset -> true
            else -> false
        }

        val xAxis = scatterChart.xAxis
        xAxis.isEnabled = true
        xAxis.setLabelCount(4)
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Indoor X values are seconds. They are formatted in GMT so the local offset adds
                // nothing: 75 gives "01:15", and 3725 gives "01:02:05".
                if (isIndoorRiding){
                    val sdf = if (value >= 3600f) SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).apply {
                        timeZone = TimeZone.getTimeZone("GMT+0");
                    } else SimpleDateFormat("mm:ss", Locale.ENGLISH).apply {
                        timeZone = TimeZone.getTimeZone("GMT+0");
                    }
                    return sdf.format(value * 1000)
                }else{
                    // Otherwise X values are metres. In metric, 1500 gives "1.5km" and 800 gives
                    // "800m", because removing ".0" drops whole-number decimals.
                    return if (mUnitTypeLength == UnitType.Metric) {
                        if (value > 1000f) {
                            "${
                                String.format(
                                    Locale.ENGLISH,
                                    "%.1f",
                                    (value / 1000)
                                )
                            }km".replace(".0", "")
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", value)}m".replace(".0", "")
                        }
                    } else {
                        // In imperial units, kilometres are multiplied by 0.621 to get miles and
                        // metres by 3.281 to get feet. For example, 1609 gives 0.999, shown as
                        // "1.0mile" and then "1mile"; 500 gives "1640.5ft".
                        if (value > 1000f) {
                            "${
                                String.format(
                                    Locale.ENGLISH,
                                    "%.1f",
                                    (value / 1000) * 0.621
                                )
                            }mile".replace(".0", "")
                        } else {
                            "${String.format(Locale.ENGLISH, "%.1f", (value * 3.281))}ft".replace(
                                ".0",
                                ""
                            )
                        }
                    }
                }
            }
        }
        //放到最后
        scatterChart.invalidate()
        // Runs after invalidate so the finished setup is redrawn with a 500 ms animation on each
        // axis.
        scatterChart.animateXY(500, 500)
    }
}
