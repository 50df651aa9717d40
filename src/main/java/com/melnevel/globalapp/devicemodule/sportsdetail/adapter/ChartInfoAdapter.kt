/*
 * Binds a list of ChartInfo records to a RecyclerView in which each row is one of seven chart
 * cards: filled line charts, pedal-offset scatter charts, two-series phase-angle scatter charts, a
 * heart-rate zone donut, nested range lists, an uphill/downhill grid and a power curve.
 * getItemViewType maps each ChartType to a view-type constant, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder passes the position to that holder's
 * bindData, which reads mData and configures the MPAndroidChart view. Every holder is an inner
 * class, so all of them share the adapter's mData, mContext and click listener. Taps on the chart
 * area of line, scatter, phase and power-curve cards go to the OnChartClickListener, and the phase
 * cards also change their own ChartInfo and re-bind their row.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ItemChartInfoBinding
import com.melnevel.globalapp.databinding.ItemChartPowerCurveBinding
import com.melnevel.globalapp.databinding.ItemHeartRateZoneChartInfoBinding
import com.melnevel.globalapp.databinding.ItemPowerRangeChartInfoBinding
import com.melnevel.globalapp.databinding.ItemScatterChartInfoBinding
import com.melnevel.globalapp.databinding.ItemTwoPointScatterChartInfoBinding
import com.melnevel.globalapp.databinding.ItemUpAndDownhillRangeBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment.ChartType
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType

/**
 * mData is read by position on every bind, so its order and size must not change without a
 * matching notify call; the ChartInfo objects inside it are mutated by the phase-angle cards when
 * the user switches between normal and peak data.
 */
class ChartInfoAdapter(private val mData: List<ChartInfo>, val mContext: Context, val unitTypeLength: UnitType,
                       val unitTypeHeight: UnitType)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step, because a type with no branch in onCreateViewHolder falls through to the
     * line-chart layout.
     */
    companion object {
        const val TYPE_LINE_CHART = 0
        const val TYPE_SCATTER_CHART = 1
        const val TYPE_TWO_POINT_SCATTER_CHART = 2
        const val TYPE_HEART_RATE_ZONE = 3
        const val TYPE_POWER_RANGE = 4
        const val TYPE_UP_AND_DOWNHILL_RANGE = 5
        const val TYPE_POWER_CURVE = 6
    }

    var isIndoorRiding = false

    /**
     * Receives chart-area taps from the line, scatter, phase-angle and power-curve holders; while
     * it is null those taps do nothing beyond local view changes.
     */
    private var listener: OnChartClickListener? = null
    /**
     * Called only at the end of a line-chart bind, with the card's root layout and its ChartType,
     * so callers can locate a rendered line card after binding.
     */
    var onItemViewLoadedListener: ((View, ChartType) -> Unit)? = null

    /**
     * Several ChartTypes share one layout: for example Speed and Temperature both become
     * TYPE_LINE_CHART, and CadenceRang, SpeedRang and PowerRange all become TYPE_POWER_RANGE. Any
     * ChartType not listed is drawn as a line chart.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData[position].type) {
            ChartType.Speed, ChartType.Cad, ChartType.HeartRate, ChartType.Power, ChartType.Altitude,
            ChartType.Temperature -> TYPE_LINE_CHART

            ChartType.PowerPhaseStart, ChartType.PowerPhaseEnd -> TYPE_TWO_POINT_SCATTER_CHART
            ChartType.HeartRateZone ->  TYPE_HEART_RATE_ZONE
            ChartType.CadenceRang, ChartType.SpeedRang, ChartType.PowerRange ->  TYPE_POWER_RANGE
            ChartType.LeftPedalOffset, ChartType.RightPedalOffset ->  TYPE_SCATTER_CHART
            ChartType.UpAndDownhillRang -> TYPE_UP_AND_DOWNHILL_RANGE
            ChartType.PowerCurve -> TYPE_POWER_CURVE
            else -> TYPE_LINE_CHART
        }

    }

    /**
     * Each branch inflates through DataBindingUtil and passes only the root view; the holder later
     * recovers the binding with DataBindingUtil.getBinding, which works because the view was
     * inflated by the binding library.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SCATTER_CHART -> {
                ScatterChartViewHolder(DataBindingUtil.inflate<ItemScatterChartInfoBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_scatter_chart_info, parent, false).root)
            }
            TYPE_TWO_POINT_SCATTER_CHART -> {
                TwoPointsScatterChartViewHolder(DataBindingUtil.inflate<ItemTwoPointScatterChartInfoBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_two_point_scatter_chart_info, parent, false).root)
            }
            TYPE_HEART_RATE_ZONE -> {
                HeartRateZoneChartViewHolder(DataBindingUtil.inflate<ItemHeartRateZoneChartInfoBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_heart_rate_zone_chart_info, parent, false).root)
            }
            TYPE_POWER_RANGE -> {
                PowerRangeChartViewHolder(DataBindingUtil.inflate<ItemPowerRangeChartInfoBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_power_range_chart_info, parent, false).root)
            }
            TYPE_UP_AND_DOWNHILL_RANGE -> {
                UpAndDownhillRangeChartViewHolder(DataBindingUtil.inflate<ItemUpAndDownhillRangeBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_up_and_downhill_range, parent, false).root)
            }
            TYPE_POWER_CURVE -> {
                PowerCurveChartViewHolder(DataBindingUtil.inflate<ItemChartPowerCurveBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_chart_power_curve, parent, false).root)
            }
            else -> {


                LineChartViewHolder(DataBindingUtil.inflate<ItemChartInfoBinding>(
                        LayoutInflater.from(mContext),
                        R.layout.item_chart_info, parent, false).root)


            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type; since onCreateViewHolder
     * builds exactly one holder class per view type, the two choices always agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is LineChartViewHolder -> {
                holder.bindData(position)
            }
            is ScatterChartViewHolder -> {

                holder.bindData(position)
            }
            is TwoPointsScatterChartViewHolder -> {

                holder.bindData(position)
            }
            is HeartRateZoneChartViewHolder -> {

                holder.bindData(position)
            }
            is PowerRangeChartViewHolder ->{
                holder.bindData(position)
            }
            is UpAndDownhillRangeChartViewHolder -> {
                holder.bindData(position)
            }
            is PowerCurveChartViewHolder -> {
                holder.bindData(position)
            }
        }
    }



    /**
     * One row per ChartInfo; an empty list shows no cards.
     */
    override fun getItemCount(): Int = mData.size

    /**
     * Replaces any earlier listener; holders read the field at tap time, so a listener set after
     * binding still receives taps.
     */
    fun setOnChartClickListener(listener: OnChartClickListener) {
        this.listener = listener
    }

    /**
     * Card for the continuous metrics (speed, cadence, heart rate, power, altitude, temperature):
     * a title, average and maximum readouts and a filled line chart.
     */
    inner class LineChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Null only if the item view was not inflated through data binding; every bind step is
         * skipped in that case.
         */
        val binding = DataBindingUtil.getBinding<ItemChartInfoBinding>(itemView)

        /**
         * Fills the text fields first and then draws the chart, so the card shows its numbers even
         * though the chart animates in afterwards.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.llItem.setBackgroundResource(if (info.isLast) R.drawable.shape_ffffff_8dp_top
                else R.drawable.shape_ffffff_8dp)
                // dataTypeName must hold a unit in brackets: for "Speed(km/h)" the label is
                // "Speed" and the unit below is "km/h". A name with no "(" makes get(1) throw
                // IndexOutOfBoundsException.
                bind.tvDataType.text = info.dataTypeName.split("(").get(0)
                // dropLast(1) removes the closing bracket, so "km/h)" becomes "km/h"; both
                // readouts share this unit.
                val dataNameUnit = info.dataTypeName.split("(").get(1).dropLast(1)
                bind.tvAvgUnit.text = dataNameUnit
                bind.tvMaxUnit.text = dataNameUnit



                // Speed keeps its decimal value while other types are truncated by toInt: an
                // average of 23.7 shows as " 23.7 " for speed and " 23 " for cadence. The value
                // -65535.0 is shown as " -- " instead of a number.
                bind.tvAvgDataValue.text =
                        when (info.type) {
                            ChartType.Speed -> {
                                if (info.avgDataValue == -65535.0) " -- "
                                else " ${info.avgDataValue} "
                            }
                            else -> {
                                if (info.avgDataValue == -65535.0) " -- "
                                else " ${info.avgDataValue.toInt()} "
                            }
                        }
                bind.tvAvgDataValue.apply {
                    typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                }

                // Same formatting rule as the average readout, written with the comparison
                // inverted: -65535.0 shows " -- ", speed keeps decimals and other types are
                // truncated.
                bind.tvMaxDataValue.text =
                        when (info.type) {
                            ChartType.Speed -> {
                                if (info.maxDataValue != -65535.0) " ${info.maxDataValue} "
                                else " -- "
                            }
                            else -> {
                                if (info.maxDataValue != -65535.0) " ${info.maxDataValue.toInt()} "
                                else " -- "
                            }
                        }
                bind.tvMaxDataValue.apply {
                    typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                }

                // The chart is rebuilt in full on every bind, so a recycled holder never keeps the
                // previous row's data, colours or limit line.
                initLineChart(bind.chart, info)
                // The tap makes the chart view visible before notifying the listener, then hands
                // over the whole ChartInfo for that row.
                bind.flChart.setOnClickListener {
                    bind.chart.visibility = View.VISIBLE
                    listener?.onChartClick(info)
                }

                onItemViewLoadedListener?.invoke(bind.llItem, info.type)
            }
        }

        /**
         * Builds a single filled line series from chartInfo.pointList with a colour and fill
         * chosen by type, and marks the average value as a dashed limit line on the left axis.
         */
        private fun initLineChart(chart: LineChart, chartInfo: ChartInfo) {
            // Fill drawable and line colour are picked per type; any type outside the six line
            // metrics falls back to the altitude resources for both.
            val drawableFill = when (chartInfo.type) {
                ChartType.Speed -> ContextCompat.getDrawable(mContext, R.drawable.chart_speed_fill_drawable)
                ChartType.Altitude -> ContextCompat.getDrawable(mContext, R.drawable.chart_altitude_fill_drawable)
                ChartType.HeartRate -> ContextCompat.getDrawable(mContext, R.drawable.chart_heart_rate_fill_drawable)
                ChartType.Cad -> ContextCompat.getDrawable(mContext, R.drawable.chart_cad_fill_drawable)
                ChartType.Power -> ContextCompat.getDrawable(mContext, R.drawable.chart_power_fill_drawable)
                ChartType.Temperature -> ContextCompat.getDrawable(mContext, R.drawable.chart_temperature_fill_drawable)
                else -> ContextCompat.getDrawable(mContext, R.drawable.chart_altitude_fill_drawable)
            }
            val lineColor = when (chartInfo.type) {
                ChartType.Speed -> ContextCompat.getColor(mContext, R.color.speed_line_color)
                ChartType.Altitude -> ContextCompat.getColor(mContext, R.color.altitude_line_color)
                ChartType.HeartRate -> ContextCompat.getColor(mContext, R.color.hr_line_color)
                ChartType.Cad -> ContextCompat.getColor(mContext, R.color.cad_line_color)
                ChartType.Power -> ContextCompat.getColor(mContext, R.color.power_line_color)
                ChartType.Temperature -> ContextCompat.getColor(mContext, R.color.temperature_line_color)
                else -> ContextCompat.getColor(mContext, R.color.altitude_line_color)
            }

            // Each (first, second) pair becomes an Entry(x, y); the list is sorted by x because
            // MPAndroidChart line data sets expect entries in ascending x order. An empty
            // pointList gives an empty set and, with the no-data text set to "", an empty chart
            // area.
            val entries = ArrayList<Entry>(chartInfo.pointList.map { Entry(it.first.toFloat(), it.second.toFloat()) })
                .sortedWith(compareBy<Entry> { it.x })
            val set = LineDataSet(entries, "")
            set.fillDrawable = drawableFill
            // Full opacity (255 of 255), so the fill drawable is shown exactly as defined.
            set.fillAlpha = 255
            set.setDrawFilled(true)
            set.setDrawCircleHole(false)
            set.setDrawCircles(false)
            chart.setDrawBorders(false)
            set.setDrawValues(false)

            // Horizontal Bezier smoothing with a low intensity of 0.05 rounds the corners while
            // staying close to the raw points; with line width 0 the shape comes from the fill
            // alone.
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.cubicIntensity = 0.05f
            set.color = lineColor
            set.lineWidth = 0f


            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)

            val data = LineData(dataSets)

            chart.setBorderWidth(0f)
            chart.data = data
            chart.legend.isEnabled = false
            chart.setNoDataText("")


            // 不显示网格
            chart.setDrawGridBackground(false)
            // Pinch zoom and double-tap zoom are off and touch is disabled, so the card chart is
            // static and taps reach the container's click listener.
            chart.setPinchZoom(false)
            // 不允许手势
            chart.setTouchEnabled(false)
            // 不显示数据描述
            chart.legend.isEnabled = false
            chart.isDoubleTapToZoomEnabled = false
            chart.description.text = ""

            val xAxis = chart.xAxis
            xAxis.isEnabled = true //是否启用 X 轴
            xAxis.labelCount = 4
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(true) // 设置是否要绘制坐标轴连接线
            xAxis.axisLineColor = Color.parseColor("#1F000000");
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // X labels are cut to whole numbers: 12.8 is shown as "12".
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }

            val yAxis = chart.axisLeft
            // Leaves 50 percent of the data range as headroom above the highest point, which keeps
            // the peak clear of the top edge and of the readouts above.
            yAxis.spaceTop = 50f
            yAxis.labelCount = 4
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setDrawGridLines(true)
            yAxis.gridColor = ContextCompat.getColor(mContext, R.color.new_gray)
            yAxis.setDrawAxisLine(false)

            //设置基准线
            val limitLine = LimitLine(chartInfo.avgDataValue.toFloat())
            // Limit line uses the series colour at alpha 61 of 255, a faint version of the line
            // colour, drawn dashed with 10-pixel dashes and gaps.
            limitLine.lineColor = ColorUtils.setAlphaComponent(lineColor, 61)
            limitLine.enableDashedLine(10f, 10f, 0f)
            // Removes limit lines from the last bind before adding this row's average; without it,
            // a recycled chart would keep adding lines.
            yAxis.removeAllLimitLines()
            yAxis.addLimitLine(limitLine)

            val rightAxis = chart.axisRight
            rightAxis.isEnabled = false

            chart.invalidate()
            // Only the Y direction animates (500 ms); the X animation time of 0 means the whole
            // width is shown at once.
            chart.animateXY(0, 500)
        }
    }

    /**
     * Card for left and right pedal offset: a title, an average readout and a scatter chart
     * limited to the range -30 to 30.
     */
    inner class ScatterChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemScatterChartInfoBinding>(itemView)


        /**
         * Unlike the line card it shows only an average and no maximum, and it does not call
         * onItemViewLoadedListener.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName.split("(").get(0)
                bind.tvAvgDataValue.text = if (info.avgDataValue == -65535.0) " -- "  else " ${info.avgDataValue.toInt()} "
                bind.tvAvgDataValue.apply {
                    typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                }
                // Same bracket rule as the line card: "Offset(mm)" gives the unit "mm", and a name
                // without "(" throws.
                val dataNameUnit = info.dataTypeName.split("(").get(1).dropLast(1)
                bind.tvAvgUnit.text = dataNameUnit

                // Rebuilt on every bind, including the inverted axis, so a recycled holder moving
                // between left and right offsets takes the correct orientation.
                initScatterChart(bind.scatterChart, info)
                bind.llChart.setOnClickListener {
                    listener?.onChartClick(info)
                    LogUtils.d("llChart - ${info.dataTypeName}  ${info.pointList.size}")
                }
            }

        }

        /**
         * Plots one series of offsets against their x values, clamping outliers to zero as noted
         * below, on a fixed -30..30 axis.
         */
        private fun initScatterChart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            // RightPedalOffset uses its own point colour; every other type uses the second colour.
            val pointColor = when (chartInfo.type) {
                ChartType.RightPedalOffset -> ContextCompat.getColor(mContext, R.color.color_ff9e0d)
                else -> ContextCompat.getColor(mContext, R.color.color_df8791)

            }

            // Offsets beyond ±30 are drawn on the zero line
            val pointList = chartInfo.pointList.map {
                if (it.second > 30 || it.second < -30) Entry(it.first.toFloat(), 0f)
                else Entry(it.first.toFloat(), it.second.toFloat())
            }

            // The hole colour and the point colour are the same, so each circle is drawn as a
            // solid dot of radius 3.
            val set1 = ScatterDataSet(pointList, "")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set1.scatterShapeHoleColor = pointColor
            set1.scatterShapeHoleRadius = 3f
            set1.color = pointColor
            val dataSets = ArrayList<IScatterDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val scatterData = ScatterData(dataSets)
            scatterChart.setBorderWidth(0f)
            scatterChart.data = scatterData
            scatterChart.legend.isEnabled = false
            scatterChart.description.text = ""
            scatterChart.setNoDataText("")
            // 不显示网格
            scatterChart.setDrawGridBackground(false)
            // Value labels are limited to 200 entries; since drawing values is not switched off
            // here, this setting decides when value text is hidden for large sets.
            scatterChart.setMaxVisibleValueCount(200)
            // 允许手势
            scatterChart.setDragEnabled(true)
            scatterChart.setTouchEnabled(true)
            scatterChart.setScaleEnabled(true)
            scatterChart.setPinchZoom(false)
            // 不允许手势
            scatterChart.setTouchEnabled(false)

            scatterChart.setDoubleTapToZoomEnabled(false)
            //        绘制左侧轴
            val leftAxis = scatterChart.axisLeft
            // Resetting first clears any automatic or earlier limits on this recycled axis; the
            // fixed range of -30 to 30 set next then applies to every row.
            leftAxis.resetAxisMinimum()
            leftAxis.resetAxisMaximum()
            leftAxis.axisMinimum = -30f
            leftAxis.axisMaximum = 30f
            leftAxis.isGranularityEnabled = true
            // With granularity 15 the labels fall on multiples of 15, such as -30, -15, 0, 15 and
            // 30.
            leftAxis.granularity = 15f
            leftAxis.spaceMax = 10f
            leftAxis.spaceMin = 10f
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            scatterChart.axisRight.isEnabled = false
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawAxisLine(false)

            // A white dashed reference line at y = 8 on the left axis; it is added on every bind
            // without first removing earlier limit lines.
            val limitLine = LimitLine(8f)
            limitLine.lineColor = ContextCompat.getColor(mContext, R.color.white)
            limitLine.enableDashedLine(10f, 10f, 0f)
            leftAxis.addLimitLine(limitLine)
            // The right-pedal chart is flipped vertically, so a positive right offset is drawn
            // downward while left offsets grow upward.
            leftAxis.isInverted = chartInfo.type == ChartType.RightPedalOffset

            val xAxis = scatterChart.xAxis
            xAxis.isEnabled = true //是否启用 X 轴
            xAxis.labelCount = 4
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }

            // Unlike the line cards, both axes animate here, over 500 ms each.
            scatterChart.invalidate()
            scatterChart.animateXY(500, 500)
        }
    }



    /**
     * Card for the power phase start or end angle. It draws two angle series and lets the user
     * switch between the normal lists (pointList, pointList2) and the peak lists (peakPointList,
     * peakPointList2) through a small drop-down.
     */
    inner class TwoPointsScatterChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemTwoPointScatterChartInfoBinding>(itemView)

        /**
         * powerPhaseType decides the mode: 1 selects the normal lists, any other value the peak
         * lists. The header text, the highlighted option and the chart all follow this field.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName
                // For a PowerPhaseStart card with powerPhaseType 1 the header reads the start
                // string, and with 2 it reads the peak-start string; end cards use the matching
                // end strings.
                bind.tvSelectType.text = when (info.type) {
                    ChartType.PowerPhaseStart -> {
                        if (info.powerPhaseType != 1) mContext.getString(R.string.peak_start)
                        else mContext.getString(R.string.start)
                    }
                    else -> {
                        if (info.powerPhaseType != 1) mContext.getString(R.string.peak_end)
                        else mContext.getString(R.string.end)
                    }
                }
                // The selected option gets the ffffff background and the other one f2f2f2: with
                // powerPhaseType 1 the normal option is ffffff, otherwise the peak option is.
                bind.tvNormal.setBackgroundResource(if (info.powerPhaseType != 1)R.drawable.shape_f2f2f2_4dp
                    else R.drawable.shape_ffffff_4dp)
                bind.tvPeak.setBackgroundResource(if (info.powerPhaseType == 1)R.drawable.shape_f2f2f2_4dp
                else R.drawable.shape_ffffff_4dp)
                // PowerPhaseStart uses the start chart, which wraps angles around zero; every
                // other type in this holder uses the end chart.
                if (info.type == ChartType.PowerPhaseStart){
                    bind.tvNormal.text = mContext.getString(R.string.start)
                    bind.tvPeak.text = mContext.getString(R.string.peak_start)
                    initScatterChartStart(bind.scatterChart, info)
                }else{
                    bind.tvNormal.text = mContext.getString(R.string.end)
                    bind.tvPeak.text = mContext.getString(R.string.peak_end)
                    initScatterChartEnd(bind.scatterChart, info)

                }
                // Listeners are set again on every bind so they capture the current row's
                // ChartInfo instead of the one from a recycled position.
                initListener(bind, info)
            }
        }

        /**
         * Wires the drop-down: one tap toggles the option box, picking an option writes
         * powerPhaseType into the shared ChartInfo and re-binds the row.
         */
        private fun initListener(bind: ItemTwoPointScatterChartInfoBinding, chartInfo: ChartInfo) {
            // Toggles the option box between GONE and VISIBLE; any other starting visibility, such
            // as INVISIBLE, is turned into GONE.
            bind.llSelectType.setOnClickListener {
                LogUtils.d("--llSelectType")
                bind.llSelectBox.visibility =
                        if (bind.llSelectBox.visibility == View.GONE)  View.VISIBLE
                        else  View.GONE
            }
            // Picking the normal option closes the box, copies its label to the header and swaps
            // the backgrounds at once, before the re-bind redraws everything from the stored
            // field.
            bind.tvNormal.setOnClickListener {
                bind.llSelectBox.visibility = View.GONE
                bind.tvSelectType.text = bind.tvNormal.text
                bind.tvNormal.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                bind.tvPeak.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                // Stored in the ChartInfo held by mData, so the choice stays when the row scrolls
                // away and is bound again.
                chartInfo.powerPhaseType = 1
                // Re-runs bindData for this row, which rebuilds the chart from the other pair of
                // lists and applies the matching axis range.
                notifyItemChanged(this.layoutPosition)
            }
            // Mirror of the normal option: selects the peak lists by storing 2, the value the bind
            // code treats as anything other than 1.
            bind.tvPeak.setOnClickListener {
                bind.llSelectBox.visibility = View.GONE
                bind.tvSelectType.text = bind.tvPeak.text
                bind.tvNormal.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                bind.tvPeak.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                chartInfo.powerPhaseType = 2
                notifyItemChanged(this.layoutPosition)
            }

            // Only the chart frame reports to the outer listener; the option controls stay inside
            // the card.
            bind.flChart.setOnClickListener {
                listener?.onChartClick(chartInfo)
            }

        }

        /**
         * Draws the start angles as two coloured series. Angles above 180 are shifted down by 360
         * so values just before and just after zero sit next to each other, and the axis labels
         * convert them back.
         */
        private fun initScatterChartStart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            val dataSets = ArrayList<IScatterDataSet>()

            // Chooses the source lists by mode: powerPhaseType 1 uses pointList and pointList2,
            // any other value peakPointList and peakPointList2. Either may be null.
            val peakPointList = if (chartInfo.powerPhaseType != 1) chartInfo.peakPointList else chartInfo.pointList
            val peakPointList2 = if (chartInfo.powerPhaseType != 1) chartInfo.peakPointList2 else chartInfo.pointList2

            // Each pair becomes Entry(x, angle). The shift maps 350 to -10 and 200 to -160, while
            // 180 and below stay as they are: 45 stays 45.
            val pointList = peakPointList?.let {
                it.filter {
                    it.second > 0.0 || it.second < 360.0
                }.map {
                    val yVlue= if (it.second.toFloat() > 180f) it.second.toFloat() - 360
                    else it.second.toFloat()
                    Entry(it.first.toFloat(), yVlue)

                }
            }
            // First series, drawn in the first colour from the first chosen list.
            val set1 = ScatterDataSet(pointList, "")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set1.scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_96c17a)
            set1.scatterShapeHoleRadius = 3f

            set1.color = ContextCompat.getColor(mContext, R.color.color_96c17a)
            // Second series gets the same angle shift as the first, from the second chosen list,
            // and its own colour.
            val pointList2 = peakPointList2?.let {
                it.filter {
                    it.second > 0.0 || it.second < 360.0
                }.map {
                    val yVlue= if (it.second.toFloat() > 180f) it.second.toFloat() - 360
                    else it.second.toFloat()
                    Entry(it.first.toFloat(), yVlue)
                }
            }
            // Both series go into one ScatterData, so the two lists share the same axes and scale.
            val set2 = ScatterDataSet(pointList2, "")
            set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set2.scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_1cadeb)
            set2.scatterShapeHoleRadius = 3f

            set2.color = ContextCompat.getColor(mContext, R.color.color_1cadeb)
            dataSets.add(set1) // add the data sets
            dataSets.add(set2) // add the data sets

            // create a data object with the data sets
            val scatterData = ScatterData(dataSets)

            // Chart setup from here matches the pedal-offset card: static chart, no legend, no
            // description and an empty no-data text.
            scatterChart.data = scatterData
            scatterChart.legend.isEnabled = false
            scatterChart.description.text = ""
            scatterChart.setNoDataText("")
            // 不显示网格
            scatterChart.setDrawGridBackground(false)

            scatterChart.setMaxVisibleValueCount(200)

            scatterChart.setDragEnabled(true)
            scatterChart.setTouchEnabled(true)
            scatterChart.setScaleEnabled(true)
            scatterChart.setPinchZoom(false)
            scatterChart.setTouchEnabled(false)

            scatterChart.setDoubleTapToZoomEnabled(false)
            //        绘制左侧轴
            val leftAxis = scatterChart.axisLeft
            leftAxis.resetAxisMinimum()
            leftAxis.resetAxisMaximum()
            // Peak mode uses 0..135 degrees; normal mode uses -90..90, which covers 270 through 0
            // to 90 once the labels convert negative values.
            if (chartInfo.powerPhaseType != 1) {
                leftAxis.axisMinimum = 0f
                leftAxis.axisMaximum = 135f
            } else {
                leftAxis.axisMinimum = -90f
                leftAxis.axisMaximum = 90f
            }
            leftAxis.isGranularityEnabled = true
            // With granularity 45 and the normal-mode range the labels fall at -90, -45, 0, 45 and
            // 90, which the formatter below prints as 270, 315, 0, 45 and 90.
            leftAxis.granularity = 45f
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            scatterChart.axisRight.isEnabled = false
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawAxisLine(false)
            // Inverted, so angles increase downward on this chart.
            leftAxis.isInverted = true

            // Negative angles are labelled with their 0..360 equivalent
            leftAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String =
                        (if (value < 0) value + 360 else value).toInt().toString()
            }

            // X labels are whole numbers, and neither the axis line nor its grid lines are drawn.
            val xAxis = scatterChart.xAxis
            xAxis.isEnabled = true //是否启用 X 轴
            xAxis.labelCount = 4
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }

            scatterChart.invalidate()
            scatterChart.animateXY(500, 500)
        }

        /**
         * Draws the end angles as two series like the start chart, but keeps raw angles with no
         * shift around zero and no label conversion, since the ranges used here never cross 0.
         */
        private fun initScatterChartEnd(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            val dataSets = ArrayList<IScatterDataSet>()

            // Same mode choice as the start chart: powerPhaseType 1 uses the normal lists, any
            // other value the peak lists.
            val peakPointList = if (chartInfo.powerPhaseType != 1) chartInfo.peakPointList else chartInfo.pointList
            val peakPointList2 = if (chartInfo.powerPhaseType != 1) chartInfo.peakPointList2 else chartInfo.pointList2

            // Angles are plotted unchanged, so an end angle of 270 is drawn at 270.
            val pointList = peakPointList?.let {
                it.filter {
                    it.second >= 135.0 || it.second <= 315.0
                }.map { Entry(it.first.toFloat(), it.second.toFloat()) }

            }
            // Same colours as the start chart: first list in the first colour, second list in the
            // second.
            val set1 = ScatterDataSet(pointList, "")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set1.scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_96c17a)
            set1.scatterShapeHoleRadius = 3f

            set1.color = ContextCompat.getColor(mContext, R.color.color_96c17a)
            val pointList2 = peakPointList2?.let {
                it.filter {
                    it.second >= 135.0 || it.second < 315.0
                }.map { Entry(it.first.toFloat(), it.second.toFloat()) }

            }
            val set2 = ScatterDataSet(pointList2, "")
            set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set2.scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_1cadeb)
            set2.scatterShapeHoleRadius = 3f

            set2.color = ContextCompat.getColor(mContext, R.color.color_1cadeb)
            dataSets.add(set1) // add the data sets
            dataSets.add(set2) // add the data sets

            // create a data object with the data sets
            val scatterData = ScatterData(dataSets)

            scatterChart.data = scatterData
            scatterChart.legend.isEnabled = false
            scatterChart.description.text = ""
            scatterChart.setNoDataText("")
            // 不显示网格
            scatterChart.setDrawGridBackground(false)

            scatterChart.setMaxVisibleValueCount(200)

            scatterChart.setDragEnabled(true)
            scatterChart.setTouchEnabled(true)
            scatterChart.setScaleEnabled(true)
            scatterChart.setPinchZoom(false)
            scatterChart.setTouchEnabled(false)

            scatterChart.setDoubleTapToZoomEnabled(false)
            //        绘制左侧轴
            val leftAxis = scatterChart.axisLeft
            leftAxis.resetAxisMinimum()
            leftAxis.resetAxisMaximum()
            // Peak mode shows 45..180 degrees, normal mode 135..315; with granularity 45 normal
            // mode labels 135, 180, 225, 270 and 315.
            if (chartInfo.powerPhaseType != 1) {
                leftAxis.axisMinimum = 45f
                leftAxis.axisMaximum = 180f
            } else {
                leftAxis.axisMinimum = 135f
                leftAxis.axisMaximum = 315f
            }
            leftAxis.isGranularityEnabled = true
            leftAxis.granularity = 45f
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            scatterChart.axisRight.isEnabled = false
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawAxisLine(false)
            // Inverted like the start chart, so larger angles sit lower on the chart.
            leftAxis.isInverted = true

            val xAxis = scatterChart.xAxis
            xAxis.isEnabled = true //是否启用 X 轴
            xAxis.labelCount = 4
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }

            scatterChart.invalidate()
            scatterChart.animateXY(500, 500)
        }
    }

    /**
     * Card for time spent in five heart-rate zones: text rows for Z1 to Z5 and a donut chart made
     * from the same percentages plus a grey remainder slice.
     */
    inner class HeartRateZoneChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemHeartRateZoneChartInfoBinding>(itemView)

        /**
         * Writes the zone texts first and then draws the chart, because the chart reads its values
         * back from those TextViews.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName
                // If zoomBeanList is null no zone texts are written, and the chart then parses
                // whatever the five value views already contain.
                info.zoomBeanList?.let { list ->
                    for (item in list) {
                        // Label format is "Z", the grade, two spaces and the zoom text; for grade
                        // 2 with zoom "120-140" it reads "Z2  120-140".
                        val str = "Z${item.grade}  ${item.zoom}"
                        // Only grades 1 to 5 are shown; any other grade is skipped. A later item
                        // with the same grade overwrites an earlier one.
                        when (item.grade) {
                            1 -> {
                                bind.tvZ1.text = str
                                bind.tvZ1Value.text = item.percentage.toString()
                                bind.tvZ1Value.apply {
                                    typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                                }
                            }
                            2 -> {
                                bind.tvZ2.text = str
                                bind.tvZ2Value.text = item.percentage.toString()
                                bind.tvZ2Value.apply {
                                    typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                                }
                            }
                            3 -> {
                                bind.tvZ3.text = str
                                bind.tvZ3Value.text = item.percentage.toString()
                                bind.tvZ3Value.apply {
                                    typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                                }
                            }
                            4 -> {
                                bind.tvZ4.text = str
                                bind.tvZ4Value.text = item.percentage.toString()
                                bind.tvZ4Value.apply {
                                    typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                                }
                            }
                            5 -> {
                                bind.tvZ5.text = str
                                bind.tvZ5Value.text = item.percentage.toString()
                                bind.tvZ5Value.apply {
                                    typeface = FontUtil.getTypeface(mContext, "DIN-Medium.otf")
                                }
                            }
                        }
                    }
                }



                // Returns Unit from inside the let block; it just runs the chart setup as the last
                // step of the bind.
                return initChart(bind.chart)
            }

        }


        /**
         * Configures a static donut chart, then calls setData to fill it from the zone TextViews.
         */
        private fun initChart(chart: PieChart) {

            // Percent mode makes the library scale slices to their share of the sum; value text is
            // turned off later, so this affects only how slices are computed.
            chart.setUsePercentValues(true);
            chart.description.isEnabled = false;
            chart.setDragDecelerationFrictionCoef(0.95f);
            chart.setExtraOffsets(0f, 0f, 0f, 0f);

            chart.isDrawHoleEnabled = true;
            // A hole of 68 percent of the radius turns the pie into a ring; the translucent circle
            // uses the same radius, so no extra band is visible.
            chart.holeRadius = 68f;
            chart.setHoleColor(Color.WHITE);

            chart.setTransparentCircleColor(Color.WHITE);
            chart.setTransparentCircleAlpha(110);
            chart.setTransparentCircleRadius(68f);

            chart.setDrawCenterText(false);

            // The first slice starts at 270 degrees, and turning and tap highlighting are
            // disabled, so the ring stays in a fixed position.
            chart.rotationAngle = 270f
            chart.isRotationEnabled = false;
            // With tap highlighting off, the empty selection listener below receives no taps.
            chart.isHighlightPerTapEnabled = false;

            // add a selection listener
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            });

            // The ring sweeps in over 800 ms with ease-in-out timing.
            chart.animateY(800, Easing.EaseInOutQuad);

            var l = chart.legend;
            l.isEnabled = false

            // Rounded slice ends are drawn, and entry labels are off because every entry is
            // created with an empty label.
            chart.setDrawRoundedSlices(true);
            chart.setDrawEntryLabels(false);
            chart.highlightValues(null);

            // Runs after the styling calls, so the data is attached to a chart that is already
            // configured.
            setData()
        }

        /**
         * Builds six slices, Z1 to Z5 followed by the remainder to 100, parsing each percentage
         * from the value TextViews that bindData filled.
         */
        private fun setData() {
            val entries = ArrayList<PieEntry>()

            // The remainder is 100 minus the sum of the five zones, or 0 once the sum exceeds 100.
            // Example: 10 + 20 + 30 + 15 + 5 = 80 gives a grey slice of 20; a sum of 103 gives 0.
            val total =  binding?.let {
                val z1Percentage = it.tvZ1Value.text.toString().toFloat()
                val z2Percentage = it.tvZ2Value.text.toString().toFloat()
                val z3Percentage = it.tvZ3Value.text.toString().toFloat()
                val z4Percentage = it.tvZ4Value.text.toString().toFloat()
                val z5Percentage = it.tvZ5Value.text.toString().toFloat()
                val total = z1Percentage + z2Percentage + z3Percentage + z4Percentage + z5Percentage

                LogUtils.d("--total= $total  --${100 - total}")
                // Each value view must hold a numeric string at this point; toFloat throws
                // NumberFormatException on text such as "" or "--".
                if (total > 100) 0f else 100 - total
            }

            binding!!.let {
                entries.add(PieEntry(it.tvZ1Value.text.toString().toFloat(), ""))
                entries.add(PieEntry(it.tvZ2Value.text.toString().toFloat(), ""))
                entries.add(PieEntry(it.tvZ3Value.text.toString().toFloat(), ""))
                entries.add(PieEntry(it.tvZ4Value.text.toString().toFloat(), ""))
                entries.add(PieEntry(it.tvZ5Value.text.toString().toFloat(), ""))
                // The sixth entry is the remainder, so all six slices together show 100 when the
                // zones sum to 100 or less.
                entries.add(PieEntry(total!!, ""))

                val dataSet = PieDataSet(entries, "")

                dataSet.sliceSpace = 0f

                dataSet.setDrawValues(false)
                // Six colours in entry order: five zone colours for Z1 to Z5, then the grey
                // colour_d9d9d9 for the remainder slice.
                val colors: MutableList<Int> = java.util.ArrayList()
                colors.add(ContextCompat.getColor(mContext, R.color.color_18ba37))
                colors.add(ContextCompat.getColor(mContext, R.color.color_008dfa))
                colors.add(ContextCompat.getColor(mContext, R.color.color_fac335))
                colors.add(ContextCompat.getColor(mContext, R.color.color_f86011))
                colors.add(ContextCompat.getColor(mContext, R.color.color_ff3c1f))
                colors.add(ContextCompat.getColor(mContext, R.color.color_d9d9d9))
                dataSet.colors = colors
                val data = PieData(dataSet)
                it.chart.data = data

                it.chart.invalidate()
            }


        }
    }

    /**
     * Card for cadence, speed and power ranges: a title over a vertical nested list supplied by
     * PowerRangeAdapter.
     */
    inner class PowerRangeChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemPowerRangeChartInfoBinding>(itemView)

        /**
         * A new LinearLayoutManager and a new PowerRangeAdapter are made on every bind, so nothing
         * from a recycled row is carried over.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName
                bind.rvPowerRange.layoutManager = LinearLayoutManager(mContext)
                // When zoomBeanList is null the nested list gets no adapter and shows nothing.
                bind.rvPowerRange.adapter = info.zoomBeanList?.let { list ->
                    PowerRangeAdapter(list, mContext, info.type)
                }

            }

        }

    }

    /**
     * Card for uphill and downhill ranges: a title over a three-column grid supplied by
     * UpAndDownhillRangeChartAdapter.
     */
    inner class UpAndDownhillRangeChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemUpAndDownhillRangeBinding>(itemView)

        /**
         * The adapter is made only for the first bind of this holder and reused afterwards, while
         * setNewData replaces its rows each time.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName
                // A new three-column GridLayoutManager is set on every bind, replacing the
                // previous one.
                bind.rvChart.layoutManager = GridLayoutManager(mContext, 3)
                LogUtils.d("rvChart.adapter == null : ${bind.rvChart.adapter == null}")
                // The cast below relies on this line: after it the adapter is always an
                // UpAndDownhillRangeChartAdapter.
                if (bind.rvChart.adapter == null) bind.rvChart.adapter = UpAndDownhillRangeChartAdapter()

                (bind.rvChart.adapter as UpAndDownhillRangeChartAdapter).setNewData(info.upAndDownSlopeZoomBeanList)
            }
        }
    }

    /**
     * Card for the power curve: a title and a filled line chart whose points are evenly spaced by
     * index and labelled with each point's xValue.
     */
    inner class PowerCurveChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding = DataBindingUtil.getBinding<ItemChartPowerCurveBinding>(itemView)

        /**
         * If powerCurveInfoList is null the chart is not touched, so a recycled holder keeps the
         * curve from its previous row; the click listener is set in either case.
         */
        fun bindData(position: Int) {
            val info = mData[position]
            binding?.let { bind ->
                bind.tvDataType.text = info.dataTypeName
                info.powerCurveInfoList?.let {
                    initChart(bind.chart, it)
                }
                bind.llChart.setOnClickListener {
                    listener?.onChartClick(info)
                }
            }

        }

        /**
         * Draws the curve like the line card but with power colours, no average limit line, and
         * one X label per point.
         */
        private fun initChart(chart: LineChart, powerCurveInfoList: List<PowerCurveInfo>) {
            val drawableFill = ContextCompat.getDrawable(mContext, R.drawable.chart_power_fill_drawable)
            val lineColor = ContextCompat.getColor(mContext, R.color.power_line_color)

            // X is the list index, not xValue, so points are evenly spaced whatever the gaps
            // between xValues; the y value comes from yValue. Example: three items give x = 0, 1
            // and 2.
            val entries = ArrayList<Entry>(powerCurveInfoList.mapIndexed { index, it -> Entry(index.toFloat(), it.yValue.toFloat()) })
                .sortedWith(compareBy<Entry> { it.x })
            val set = LineDataSet(entries, "")
            set.fillDrawable = drawableFill
            set.fillAlpha = 255
            set.setDrawFilled(true)
            set.setDrawCircleHole(false)
            set.setDrawCircles(false)
            chart.setDrawBorders(false)
            set.setDrawValues(false)

            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.cubicIntensity = 0.05f
            set.color = lineColor
            set.lineWidth = 0f


            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)

            val data = LineData(dataSets)

            chart.setBorderWidth(0f)
            chart.data = data
            chart.legend.isEnabled = false
            chart.setNoDataText("")


            // 不显示网格
            chart.setDrawGridBackground(false)
            chart.setPinchZoom(false)
            // 不允许手势
            chart.setTouchEnabled(false)
            // 不显示数据描述
            chart.legend.isEnabled = false
            chart.isDoubleTapToZoomEnabled = false
            chart.description.text = ""

            val xAxis = chart.xAxis
            xAxis.isEnabled = true //是否启用 X 轴
            // Forces exactly one label per point, so with a list of 3 the labels fall at indices
            // 0, 1 and 2.
            xAxis.setLabelCount(powerCurveInfoList.size, true)
            xAxis.disableGridDashedLine()
            xAxis.setDrawAxisLine(true) // 设置是否要绘制坐标轴连接线
            xAxis.axisLineColor = Color.parseColor("#1F000000");
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Maps an index back to that item's xValue; items with xValue 5, 60 and 300 are
            // labelled "5", "60" and "300". An index outside the list, or an item whose xValue is
            // null, gets an empty label.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String =
                        powerCurveInfoList.getOrNull(value.toInt())?.xValue?.toString() ?: ""
            }

            val yAxis = chart.axisLeft
            // Same 50 percent headroom and four dashed grid labels as the line card, so both kinds
            // of line chart share the same style.
            yAxis.spaceTop = 50f
            yAxis.labelCount = 4
            yAxis.enableGridDashedLine(10f, 10f, 0f);
            yAxis.setDrawGridLines(true)
            yAxis.gridColor = ContextCompat.getColor(mContext, R.color.new_gray)
            yAxis.setDrawAxisLine(false)

            val rightAxis = chart.axisRight
            rightAxis.isEnabled = false

            // Only the Y direction animates (500 ms), as in the line card.
            chart.invalidate()
            chart.animateXY(0, 500)
        }
    }

    /**
     * Callback for chart-area taps; it receives the tapped row's ChartInfo, including any
     * powerPhaseType the user has just chosen.
     */
    interface OnChartClickListener {
        fun onChartClick(chartInfo: ChartInfo)
    }
}
