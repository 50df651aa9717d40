/*
 * Binds each up/flat/downhill slope-zone item to a list row: it sets the zone name and distance
 * text, then draws two stacked pie charts from the same item. For each chart, convert calls
 * initChart before setData, so the style is set before the data is attached. The foreground chart
 * shows the zone's share as a coloured slice next to a transparent remainder, with the percentage
 * as centre text. The background chart uses the same zone colour as a faint full ring with a
 * larger hole and no centre text.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils

class UpAndDownhillRangeChartAdapter :
    BaseQuickAdapter<RideActivityDescriptionBean.UpAndDownSlopeZoomBean, BaseViewHolder>(
        R.layout.item_up_and_downhill_range_chart_inner
    ) {


    override fun convert(helper: BaseViewHolder?, item: RideActivityDescriptionBean.UpAndDownSlopeZoomBean?) {
        // A null item returns early, so the row's views keep whatever they showed before.
        item ?: return
        helper?.setText(R.id.tvTypeName, getTypeName(item.type))
        helper?.setText(R.id.tvDistance, item.distance)
        helper?.getView<PieChart>(R.id.chart)?.let {
            initChart(it)
            setData(it, item)
        }
        helper?.getView<PieChart>(R.id.chartBg)?.let {
            initChart(it, true)
            setData(it, item, true)
        }
    }

    /**
     * Uses the same type codes as the colour choice in setData: 0 is downhill, 1 is flat road and
     * 2 is uphill; any other value gives an empty name.
     */
    fun getTypeName(type: Int): String {
        return when (type) {
            0 -> mContext.getString(R.string.downhill)
            1 -> mContext.getString(R.string.flat_road)
            2 -> mContext.getString(R.string.uphill)
            else -> ""
        }
    }

    /**
     * Sets the shared style first; the isBg branch at the end then overrides the hole size and
     * centre text, so it must stay after the defaults.
     */
    private fun initChart(chart: PieChart, isBg: Boolean = false) {
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        //图表块刷新阻力
        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        //使中心出现一个孔
        chart.isDrawHoleEnabled = true
        //中心孔填充颜色
        chart.setHoleColor(Color.WHITE)
        //中心外圈(半透明色调)
        chart.setTransparentCircleColor(Color.WHITE)
        //中圈透明度
        chart.setTransparentCircleAlpha(110)
        //中心孔半径(宽度)
        chart.holeRadius = 68f
        chart.transparentCircleRadius = 68f
        chart.setDrawCenterText(true)
        //图表初始化选择角度
        chart.setRotationAngle(270f)
        chart.isRotationEnabled = false
        //高亮显示
        chart.isHighlightPerTapEnabled = false
        //点中监听
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only logs the selection; it does not change the chart.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e ?: return
                val value = e.y
                val x = e.x
                LogUtils.i(
                    "VAL SELECTED " +
                            "Value: " + value + ", xIndex: " + x
                            + ", DataSet index: " + h!!.dataSetIndex
                )
            }

            override fun onNothingSelected() {
                LogUtils.i("PieChart nothing selected")
            }
        })
        //动画
        chart.animateY(800, Easing.EaseInOutQuad)
        //底部图例
        chart.legend.isEnabled = false
        chart.setDrawRoundedSlices(false)
        //区域描述-文字
        chart.setDrawEntryLabels(false)
        // A 78% hole against the foreground's 68% makes the background ring thinner, so it sits
        // inside the outer part of the coloured ring.
        if (isBg) {

            chart.holeRadius = 78f
            chart.transparentCircleRadius = 78f
            chart.setDrawCenterText(false)
        }
    }

    private fun setData(
        chart: PieChart,
        zoomBean: RideActivityDescriptionBean.UpAndDownSlopeZoomBean,
        isBg: Boolean = false
    ) {
        val entries: ArrayList<PieEntry> = ArrayList()
        val label = "";
        // Percentage is read on a 0–100 scale: 35 gives slices of 35 and 65, and the second slice
        // is drawn transparent.
        entries.add(PieEntry(zoomBean.percentage, label))
        entries.add(PieEntry(100f - zoomBean.percentage, label))
        // The background drops both slices and uses one full slice, so it draws a complete ring.
        if (isBg) {
            entries.clear()
            entries.add(PieEntry(100f, label))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 0f
        dataSet.setDrawValues(false)

        // Picks the colour from the same type codes as getTypeName; an unknown type is drawn
        // transparent.
        val chartColor = when (zoomBean.type) {
            0 -> ContextCompat.getColor(mContext, R.color.color_18ba37)
            1 -> ContextCompat.getColor(mContext, R.color.color_fac335)
            2 -> ContextCompat.getColor(mContext, R.color.color_ff3c1f)
            else -> ContextCompat.getColor(mContext, R.color.transparent)
        }
        //扇形一+扇形二
        dataSet.setColors(
            chartColor,
            ContextCompat.getColor(mContext, R.color.transparent)
        )
        chart.setCenterTextColor(chartColor)
        chart.setCenterTextSize(18f)
        // Removes ".0" from the text, so 35.0 shows as "35%", while 12.5 stays "12.5%".
        chart.centerText = "${zoomBean.percentage}%".replace(".0", "")
        // Replaces the two colours with one tint at alpha 31 of 255; this is enough because the
        // background has only one slice.
        if (isBg) {
            dataSet.setColors(
                ColorUtils.setAlphaComponent(chartColor, 31)
            )
        }
        val data = PieData(dataSet)
        chart.data = data
        // Redraws the chart now that its data has been replaced.
        chart.invalidate()

    }

}
