/*
 * Shows one ride metric full screen as a filled line chart, taking its data from the shared
 * WeakDataHolder entry "chart_info". onCreate reads the indoor flag from the intent, sets the
 * header texts and draws the whole point list through setUpTheChart. For power charts a popup
 * lists peak-power windows. Picking one redraws the chart with only that slice of points and shows
 * its peak power and x range, and picking the first row restores the whole ride. The popup, its
 * adapter and selectedPosition persist across openings, so the list is built once and keeps its
 * selection. X values are labelled as elapsed seconds for indoor rides and as distance in metres
 * otherwise.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.ChooseTheLargestAverageAdapter
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ScreenUnit
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.model.ChartFullscreenViewModel
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair

class ChartFullscreenActivity : UIBaseActivity<ChartFullscreenViewModel>() {

    /**
     * Resolved on first use in onCreate. The non-null cast throws if the holder returns null or an
     * object that is not a ChartInfo, so the caller must store the data before starting this
     * screen.
     */
    private val chartInfo: ChartInfo by lazy {
        WeakDataHolder.getInstance().getData("chart_info") as ChartInfo
    }

    /**
     * Index of the checked row in chooseAdapter. Row 0 is the default entry that stands for the
     * whole ride, so 0 is also the starting state.
     */
    private var selectedPosition = 0

    /**
     * Chooses how x values are read. When true they are seconds and go through elapsedTime;
     * otherwise they are metres and become distance labels.
     */
    private var isIndoorRiding = false
    override fun initViewModel(): ChartFullscreenViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        )[ChartFullscreenViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_fullscreen_new)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Read before setUpTheChart so the axis formatter and peakPowerRange see the right mode.
        isIndoorRiding = intent.getBooleanExtra(IS_INDOOR_RIDING_INTENT_KEY, false)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        // This "no window chosen" text is the same one the popup restores when the whole-ride row
        // is picked.
        findViewById<TextView>(R.id.tvMaximumAverage).text =
            getString(R.string.max_avg) + ":" + getString(R.string.none1)
        findViewById<TextView>(R.id.tvMaximumPower).text = ""
        // Only power charts get the peak-average selector; for other types llPop has no click
        // listener.
        if (chartInfo.type == SportsChartFragment.ChartType.Power) {
            findViewById<LinearLayout>(R.id.llMaximumAverage).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llPop).setOnClickListener {
                showPopupWindow()
            }
        }
        setUpTheChart(chartInfo.pointList)
    }

    /**
     * Replaced by a new PopupWindow on every showPopupWindow call, while the view it wraps is
     * reused.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Lazy and kept for the activity's life, so rows added on the first popup opening stay for
     * later openings.
     */
    private val chooseAdapter by lazy { ChooseTheLargestAverageAdapter() }
    private val popupView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.popup_choose_the_largest_average, null)
    }

    /**
     * Called once from onCreate with the full list and again after each popup choice with a slice.
     * Each call replaces the chart's data and restyles the axes from chartInfo.type.
     */
    private fun setUpTheChart(pointList: List<Pair<Double, Double>>) {
        val fillDrawable: Drawable?
        val color: Int
        val yValue: String
        // Picks the fill drawable and line colour per metric. Unlisted types fall back to the
        // altitude styling.
        when (chartInfo.type) {
            SportsChartFragment.ChartType.Altitude -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_altitude_fill_drawable)
                color = ContextCompat.getColor(this, R.color.altitude_line_color)
            }

            SportsChartFragment.ChartType.Speed -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_speed_fill_drawable)
                color = ContextCompat.getColor(this, R.color.speed_line_color)
            }

            SportsChartFragment.ChartType.HeartRate -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_heart_rate_fill_drawable)
                color = ContextCompat.getColor(this, R.color.hr_line_color)
            }

            SportsChartFragment.ChartType.Cad -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_cad_fill_drawable)
                color = ContextCompat.getColor(this, R.color.cad_line_color)
            }

            SportsChartFragment.ChartType.Power -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_power_fill_drawable)
                color = ContextCompat.getColor(this, R.color.power_line_color)
            }

            SportsChartFragment.ChartType.Temperature -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_temperature_fill_drawable)
                color = ContextCompat.getColor(this, R.color.temperature_line_color)
            }

            else -> {
                fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.chart_altitude_fill_drawable)
                color = ContextCompat.getColor(this, R.color.altitude_line_color)
            }
        }
        // Unit suffix shared by the max/avg labels and the marker. Altitude and speed follow the
        // length setting, and temperature asks the converter for its unit symbol.
        yValue = when (chartInfo.type) {
            SportsChartFragment.ChartType.Altitude -> {
                if (mUnitTypeLength == UnitType.Metric) "m" else "ft"
            }

            SportsChartFragment.ChartType.Speed -> {
                if (mUnitTypeLength == UnitType.Metric) "km/h" else "mile/h"
            }

            SportsChartFragment.ChartType.HeartRate -> "bpm"

            SportsChartFragment.ChartType.Cad -> "rpm"

            SportsChartFragment.ChartType.Power -> "w"

            SportsChartFragment.ChartType.Temperature -> {
                ValueUnitConverter.getTemperatureUnit(0.0, mUnitTemperature)
            }

            else -> {
                if (mUnitTypeLength == UnitType.Metric) "m" else "ft"
            }
        }
        // -65535.0 marks a missing value
        findViewById<TextView>(R.id.tvMaximum).text =
            getString(R.string.max) + " " + (if (chartInfo.maxDataValue == -65535.0) "--" else chartInfo.maxDataValue.toString()) + yValue
        // Max and average come from chartInfo, not from pointList, so they keep whole-ride values
        // even when a slice is drawn.
        findViewById<TextView>(R.id.tvAverage).text =
            getString(R.string.avg) + " " + (if (chartInfo.avgDataValue == -65535.0) "--" else chartInfo.avgDataValue.toString()) + yValue

        findViewById<TextView>(R.id.tv_chart_title).text = chartInfo.dataTypeName

        // Each pair becomes an Entry with first as x and second as y, narrowed from Double to
        // Float.
        findViewById<LineChart>(R.id.chart_fullscreen).also { chart ->
            val dataList =
                pointList.map { Entry(it.first.toFloat(), it.second.toFloat()) }
            LogUtils.d("ChartFullscreenActivity  dataList = $dataList")
            val set1 = LineDataSet(dataList, "")
            set1.setFillDrawable(fillDrawable)
            set1.setFillAlpha(255)
            set1.setDrawFilled(true)
            set1.setDrawCircleHole(false)
            set1.setDrawCircles(false)
            chart.setDrawBorders(false)
            set1.setDrawValues(false)
            // Smooth curve with a low cubic intensity, so it stays close to the raw points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            set1.setCubicIntensity(0.05f)

            set1.setColor(color)
            set1.setLineWidth(0f)

            val dataSets: MutableList<ILineDataSet> = ArrayList()
            dataSets.add(set1)
            val lineData = LineData(dataSets)
            chart.setBorderWidth(0f)
            chart.data = lineData
            chart.legend.isEnabled = false
            chart.setNoDataText("")
            chart.setDrawGridBackground(false)
            chart.setPinchZoom(false)
            chart.setTouchEnabled(true)
            // The marker gets the same unit suffix as the header labels.
            val myMarkerView = MyMarkerView(this, R.layout.custom_marker_view, yValue)
            myMarkerView.chartView = chart
            chart.setMarker(myMarkerView)

            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            val xAxis: XAxis = chart.xAxis
            xAxis.setEnabled(true)
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            // Labels x values as elapsed time for indoor rides or as distance. Distance labels
            // switch to km or miles above 1000 m.
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    if (isIndoorRiding) {
                        // In indoor rides x is seconds.
                        return elapsedTime(value.toDouble())
                    }
                    // Worked examples for metric: 2000 gives "2.0", which becomes "2" and then
                    // "2km", and 800 gives "800.0m", which becomes "800m". Imperial converts km to
                    // miles by 0.621 and metres to feet by 3.281, so 100 gives "328.1ft". The
                    // replace removes every ".0" in the text, not only a trailing one.
                    return if (mUnitTypeLength == UnitType.Metric) {
                        if (value > 1000) {
                            String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                value / 1000
                            ).replace(".0", "") + "km"
                        } else {
                            (String.format(Locale.ENGLISH, "%.1f", value) + "m").replace(".0", "")
                        }

                    } else {
                        if (value > 1000) {
                            (String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                value / 1000 * 0.621
                            ) + "mile").replace(".0", "")
                        } else {
                            (String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                value * 3.281
                            ) + "ft").replace(".0", "")
                        }

                    }

                }
            })

            chart.axisRight.setEnabled(false)
            chart.legend.setEnabled(false)
            chart.setDoubleTapToZoomEnabled(false)

            chart.getDescription().setText("")
            val yAxis = chart.axisLeft
            // Adds room above the highest value, as a percentage of the axis range.
            yAxis.setSpaceTop(50f)
            yAxis.enableGridDashedLine(10f, 10f, 0f)
            yAxis.setDrawGridLines(true)
            yAxis.setGridColor(ContextCompat.getColor(this, R.color.new_gray))
            yAxis.setDrawAxisLine(false)

            // Dashed white line at the whole-ride average. It is set from chartInfo, so it does
            // not change when a slice is shown.
            val limitLine = LimitLine(chartInfo.avgDataValue.toFloat())
            limitLine.lineColor = ContextCompat.getColor(this, R.color.white)
            limitLine.enableDashedLine(10f, 10f, 0f)
            yAxis.addLimitLine(limitLine)
            // Forces a redraw after the data and axes were replaced.
            chart.invalidate()
        }
    }

    /**
     * Opens the peak-average chooser below llPop, 8 dp down. The list is filled only on the first
     * opening.
     */
    private fun showPopupWindow() {
        popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.showAsDropDown(
            findViewById(R.id.llPop),
            0,
            ScreenUnit.dp2px(this, 8)
        )
        // Clears focus when the popup closes, so the next opening starts unfocused.
        popupWindow!!.setOnDismissListener { popupWindow!!.isFocusable = false }
        // An empty adapter means this is the first opening. Later openings reuse the rows and
        // their selection flags as they are.
        if (chooseAdapter.data.isEmpty()) {
            popupView.findViewById<RecyclerView>(R.id.rvList).apply {
                layoutManager = LinearLayoutManager(this@ChartFullscreenActivity)
                adapter = chooseAdapter
                // The default PeakPowerBean is row 0. When its type is null or blank, the click
                // handler treats it as the whole ride.
                chooseAdapter.addData(RideActivityDescriptionBean.PeakPowerBean())
                val peakPowerList =
                    chartInfo.peakPower?.filter { SUPPORT_PEAK_PWR_LIST.contains(it?.type) }
                peakPowerList?.let { chooseAdapter.addData(it) }

                // Checks the current row, which is row 0 on the first opening.
                chooseAdapter.data[selectedPosition]?.isSelected = true
                chooseAdapter.setOnItemClickListener { _, _, position ->
                    popupWindow?.dismiss()
                    popupWindow!!.isFocusable = false
                    // Tapping the already-checked row only closes the popup and skips the redraw.
                    if (selectedPosition == position) {
                        return@setOnItemClickListener
                    }
                    // Unchecks the old row, checks the new one and refreshes both rows so the list
                    // shows the change.
                    chooseAdapter.getItem(selectedPosition)?.isSelected = false
                    chooseAdapter.notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    chooseAdapter.getItem(selectedPosition)?.isSelected = true
                    chooseAdapter.notifyItemChanged(selectedPosition)

                    chooseAdapter.getItem(position)?.let {
                        val dataList: List<Pair<Double, Double>>

                        if (it.type.isNullOrBlank()) {
                            this@ChartFullscreenActivity.findViewById<TextView>(R.id.tvMaximumAverage).text =
                                getString(R.string.max_avg) + ":" + getString(R.string.none1)
                            this@ChartFullscreenActivity.findViewById<TextView>(R.id.tvMaximumPower).text =
                                ""
                            dataList = chartInfo.pointList
                        } else {
                            // Keeps the points from index idx through idx plus the parsed type,
                            // both ends included. For example, idx 100 with type "30" keeps
                            // indices 100 to 130, which is 31 points. An idx near the end gives
                            // fewer points, and an idx past the end gives an empty list.
                            dataList = chartInfo.pointList.mapIndexed { index, pair -> pair }
                                .filterIndexed { index, _ -> index >= it.idx && index <= it.idx + it.type!!.toInt() }
                            this@ChartFullscreenActivity.findViewById<TextView>(R.id.tvMaximumAverage).text =
                                getString(R.string.max_avg) + ":" + it.type
                            this@ChartFullscreenActivity.findViewById<TextView>(R.id.tvMaximumPower).text =
                                it.maxPower + " W" + peakPowerRange(dataList)
                        }
                        setUpTheChart(dataList)
                    }
                }
            }


        }
    }

    /**
     * Builds the label for the distance or elapsed-time span of the slice, from the first to the
     * last x. An empty slice gives "".
     */
    private fun peakPowerRange(list: List<Pair<Double, Double>>): String {
        LogUtils.d("peakPowerRange = $list")
        if (list.isEmpty()) {
            return ""
        }
        if (isIndoorRiding) {
            return "(${elapsedTime(list.first().first)}-${elapsedTime(list.last().first)})"
        }
        // Formats outdoor ranges through unitConversion, so they carry more decimals than the axis
        // labels.
        return "(${unitConversion(list.first().first)}-${unitConversion(list.last().first)})"
    }

    /**
     * Formats seconds as elapsed time. Values of an hour or more get an hour field, for example
     * 3725 gives "01:02:05", while 125 gives "02:05".
     */
    private fun elapsedTime(value: Double): String {
        val sdf = SimpleDateFormat(if (value >= 60 * 60) "HH:mm:ss" else "mm:ss", Locale.ENGLISH)
        // Uses a zero offset so the millisecond count prints as a duration, not shifted by the
        // device's time zone.
        sdf.timeZone = TimeZone.getTimeZone("GMT+0")
        return sdf.format((value * 1000).toLong())
    }

    /**
     * Distance text for the range label. It keeps two decimals above 1000 m and one decimal below,
     * without removing ".0". For example, 800 gives "800.0m", and imperial 500 gives "1640.5ft".
     */
    private fun unitConversion(value: Double): String {
        return if (mUnitTypeLength == UnitType.Metric) {
            if (value > 1000) {
                String.format(Locale.ENGLISH, "%.2f%s", value / 1000, "km")
            } else {
                String.format(Locale.ENGLISH, "%.1f%s", value, "m")
            }
        } else {
            if (value > 1000) {
                String.format(
                    Locale.ENGLISH,
                    "%.2f%s",
                    value / 1000 * 0.621,
                    "mile"
                )
            } else {
                String.format(
                    Locale.ENGLISH,
                    "%.1f%s",
                    value * 3.281,
                    "ft"
                )
            }

        }
    }

    /**
     * Answers false to the base class's Bluetooth-error check for this screen.
     */
    override fun isFinishOnBluetoothError() = false

    /**
     * Answers false to the base class's device-timeout check for this screen.
     */
    override fun isFinishOnDeviceTimeout() = false


    companion object {
        const val IS_INDOOR_RIDING_INTENT_KEY = "is_indoor_riding"

        /**
         * Peak entries whose type equals one of these strings appear in the popup. The same string
         * is parsed as the slice length in points after idx.
         */
        val SUPPORT_PEAK_PWR_LIST = listOf(
            "3",
            "30",
            "60",
            "300",
            "600",
            "1200"
        )
    }
}
