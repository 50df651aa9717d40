/*
 * Shows a member's ride statistics for a week, month, year or the whole history, as a bar chart,
 * summary totals and a list of records. Each tab button and the previous and next arrows ask
 * DataStatisticsViewModel for data. The single memberDataStatisticsLiveData observer then redraws
 * the chart, the period label, the totals and the list, and records the shown type in currentType.
 * Which past period is shown is held by the view model's weekNumber, monthNumber and yearNumber
 * offsets, where 0 hides the next arrow. The share button checks permission and the network before
 * capturing sharedLayout into a bitmap.
 */
package com.melnevel.globalapp.activity.statistics

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.bean.MemberDataStatisticsBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityDataStatisticsBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.share.activity.DataStatisticsShareActivity
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import android.widget.Toast

class DataStatisticsActivity : BaseActivity() {
    /**
     * Inflated lazily on first use, so setContentView in onCreate and every later access share the
     * same view tree.
     */
    val binding: ActivityDataStatisticsBinding by lazy {
        ActivityDataStatisticsBinding.inflate(layoutInflater)
    }
    /**
     * Comes from ViewModelProvider, so the period offsets and currentType live in the view model
     * rather than in this activity.
     */
    private val viewModel: DataStatisticsViewModel by lazy {
        ViewModelProvider(this).get(DataStatisticsViewModel::class.java)
    }
    /**
     * Index 0 holds Monday's abbreviation; the week x-axis formatter maps chart x value 1..7 to
     * index x-1.
     */
    val week: Array<String> by lazy {
        arrayOf(
            getString(R.string.monday_abbreviation),
            getString(R.string.tuesday_abbreviation),
            getString(R.string.wednesday_abbreviation),
            getString(R.string.thursday_abbreviation),
            getString(R.string.friday_abbreviation),
            getString(R.string.saturday_abbreviation),
            getString(R.string.sunday_abbreviation)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.mUnitTypeLength = mUnitTypeLength
        binding.includeTitleBar.tvTitle.text = getString(R.string.data_statistics)
        binding.includeTitleBar.rlFunction.visibility = View.VISIBLE
        binding.includeTitleBar.ivRightImg.setImageResource(R.mipmap.ic_share_white)

        // Observers and click listeners must be registered before the performClick below;
        // otherwise the first load would have no listener to start it and no observer to draw it.
        liveDataObserver()
        initListener()

        // Simulates a tap on the week tab so the screen opens on week data at the view model's
        // current weekNumber offset.
        binding.btnWeek.performClick()
    }

    private fun liveDataObserver() {
        viewModel.memberDataStatisticsLiveData.observe(this) { member ->
            val chartType = member.type
            // Stored so the previous and next arrows know which offset to step, since they have no
            // type of their own.
            viewModel.currentType = chartType
            modifyTextColorOfTheSelectedButton(chartType)
            initBarChart(chartType, member)

            isShowNextButton(chartType)

            when (chartType) {
                DataStatisticsViewModel.TYPE_WEEK -> {
                    // Joins the first and last axis times with "-" after turning their dashes into
                    // dots; first() and last() throw if the axis list is empty.
                    binding.tvCurrent.text =
                        member.axis.first().time.replace("-", ".") + "-" + member.axis.last().time.replace(
                            "-",
                            "."
                        )
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_7c7c7e
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
                DataStatisticsViewModel.TYPE_MONTH, DataStatisticsViewModel.TYPE_YEAR -> {
                    // Only the first axis entry is used for month and year labels.
                    val timeString = member.axis.first().time.replace("-", ".")
                    // Drops the last three characters, so a ten-character string keeps indices 0
                    // to 6; a string shorter than three characters would make substring throw.
                    binding.tvCurrent.text = timeString.substring(0, timeString.lastIndex - 2)
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_7c7c7e
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
                // The all-time view gets a fixed title in a darker colour and a larger text size
                // than the dated periods.
                DataStatisticsViewModel.TYPE_ALL -> {
                    binding.tvCurrent.text = getString(R.string.my_cycling_career)
                    binding.tvCurrent.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_242328
                        )
                    )
                    binding.tvCurrent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }

            binding.tvRidingMileage.apply {
                // The value and the unit label below both come from the same distance and unit
                // setting, so they switch units together.
                text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                    member.totalMember.totalRideDistance,
                    mUnitTypeLength
                )
                typeface = FontUtil.getNumberTypeface(context)
            }
            binding.tvRidingMileageUnit.apply {
                text = ValueUnitConverter.getUnitDistanceKm(
                    member.totalMember.totalRideDistance,
                    mUnitTypeLength
                )
            }

            binding.tvCumulativeTimes.apply {
                text = member.totalMember.totalRideActivityCount.toString()
                typeface = FontUtil.getNumberTypeface(context)
            }

            binding.tvTotalTime.apply {
                text = DigitalDisplayUtil.secondToTime(member.totalMember.totalMovingTime)
                typeface = FontUtil.getNumberTypeface(context)
            }

            binding.tvAvgSpeed.apply {
                // avgSpeed is scaled by 3.6 here and again for the unit label, so both see the
                // same number; for example 5 becomes 18.
                val speed = member.totalMember.avgSpeed * 3.6f
                text = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(
                    speed,
                    mUnitTypeLength
                )
                typeface = FontUtil.getNumberTypeface(context)
            }

            binding.tvAvgSpeedUnit.apply {
                text = ValueUnitConverter.getUnitHorizontalSpeed(
                    member.totalMember.avgSpeed * 3.6f,
                    mUnitTypeLength
                )
            }

            // The record list adapter is rebuilt on every emission, not updated in place.
            initRecyclerView(member.memberRecordList)
        }

        // Shows or dismisses the base activity's loadingDialog as the view model toggles this
        // flag.
        viewModel.loadingDialogLiveData.observe(this) { show ->
            if (show) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Sets arrow visibility and the heading for the shown type. INVISIBLE keeps the arrows' space
     * in the layout, so nothing shifts when they hide.
     */
    private fun isShowNextButton(chartType: Int) {
        when (chartType) {
            DataStatisticsViewModel.TYPE_WEEK -> {
                binding.ivPrevious.visibility = View.VISIBLE
                // Offset 0 is the newest period, so the next arrow is hidden there; this is the
                // only thing that stops the offset going below zero.
                binding.ivNext.visibility = if (viewModel.weekNumber != 0) View.VISIBLE else View.INVISIBLE
                binding.tvStatisticType.text = getString(R.string.week_statistics)
            }
            DataStatisticsViewModel.TYPE_MONTH -> {
                binding.ivPrevious.visibility = View.VISIBLE
                binding.ivNext.visibility = if (viewModel.monthNumber != 0) View.VISIBLE else View.INVISIBLE
                binding.tvStatisticType.text = getString(R.string.month_statistics)
            }
            DataStatisticsViewModel.TYPE_YEAR -> {
                binding.ivPrevious.visibility = View.VISIBLE
                binding.ivNext.visibility = if (viewModel.yearNumber != 0) View.VISIBLE else View.INVISIBLE
                binding.tvStatisticType.text = getString(R.string.year_statistics)
            }
            // The all-time view has no periods to step through, so both arrows are hidden.
            DataStatisticsViewModel.TYPE_ALL -> {
                binding.ivPrevious.visibility = View.INVISIBLE
                binding.ivNext.visibility = View.INVISIBLE
                binding.tvStatisticType.text = getString(R.string.all_statistics)
            }
        }
    }

    private fun initListener() {
        binding.includeTitleBar.llBack.setOnClickListener {
            onBackClicked()
        }

        // Sharing asks for storage permission first, then checks the network, and only then
        // captures the screen.
        binding.includeTitleBar.rlFunction.setOnClickListener {
            //截图之前先检查是否开启了存储权限
            XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // all is false when only some storage permissions were granted; that case
                        // shows the same warning as a denial.
                        if (all) {
                            //网络连接不正常时先提示
                            if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                                MaterialDialog(this@DataStatisticsActivity).apply {
                                    message((BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription())
                                    positiveButton(R.string.ok) { it.dismiss() }
                                    show()
                                }
                                return
                            }
                            // Detects all-time mode by comparing the heading text with the
                            // all_statistics string; the other modes get the ride word appended to
                            // the period label.
                            val sharedTitle = if (binding.tvStatisticType.text == getString(R.string.all_statistics)) {
                                binding.tvCurrent.text.toString()
                            } else {
                                binding.tvCurrent.text.toString() + " " + getString(R.string.ride)
                            }
                            // The bitmap is taken from sharedLayout as currently drawn, so it
                            // reflects whatever period is on screen.
                            DataStatisticsShareActivity.jump(
                                this@DataStatisticsActivity,
                                sharedTitle,
                                UserIdentity().userInformation?.avatar ?: "",
                                UserIdentity().userInformation?.nickName ?: "",
                                saveBitmapWithTime(createBitmapFromView(binding.sharedLayout))
                            )
                        } else {
                            Toast.makeText(
                                this@DataStatisticsActivity,
                                R.string.warn_enable_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Calls the library default first, then shows the permission warning.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        Toast.makeText(
                            this@DataStatisticsActivity,
                            R.string.warn_enable_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }

        // Tab buttons reuse the stored offset, so going back to a tab returns to the period last
        // browsed there rather than the current one.
        binding.btnWeek.setOnClickListener {
            viewModel.requestMemberDataStatistics(
                mUserIdentity.getUserIdEncrypted(),
                viewModel.pastWeek(number = viewModel.weekNumber),
                DataStatisticsViewModel.TYPE_WEEK
            )
        }

        binding.btnMonth.setOnClickListener {
            viewModel.requestMemberDataStatistics(
                mUserIdentity.getUserIdEncrypted(),
                viewModel.pastMonth(number = viewModel.monthNumber),
                DataStatisticsViewModel.TYPE_MONTH
            )
        }

        binding.btnYear.setOnClickListener {
            viewModel.requestMemberDataStatistics(
                mUserIdentity.getUserIdEncrypted(),
                viewModel.pastYear(number = viewModel.yearNumber),
                DataStatisticsViewModel.TYPE_YEAR
            )
        }

        binding.btnAll.setOnClickListener {
            // The all-time request passes an empty string in place of a period.
            viewModel.requestMemberDataStatistics(mUserIdentity.getUserIdEncrypted(), "", DataStatisticsViewModel.TYPE_ALL)
        }

        // Pre-increment updates the stored offset before computing the period; for example
        // weekNumber 0 becomes 1 and the previous week is requested. TYPE_ALL has no branch, so
        // nothing happens in that mode.
        binding.ivPrevious.setOnClickListener {
            when (viewModel.currentType) {
                DataStatisticsViewModel.TYPE_WEEK -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastWeek(++viewModel.weekNumber),
                        DataStatisticsViewModel.TYPE_WEEK
                    )
                }
                DataStatisticsViewModel.TYPE_MONTH -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastMonth(++viewModel.monthNumber),
                        DataStatisticsViewModel.TYPE_MONTH
                    )
                }
                DataStatisticsViewModel.TYPE_YEAR -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastYear(++viewModel.yearNumber),
                        DataStatisticsViewModel.TYPE_YEAR
                    )
                }
            }
        }

        // Pre-decrement moves one period toward the present; for example monthNumber 2 becomes 1.
        binding.ivNext.setOnClickListener {
            when (viewModel.currentType) {
                DataStatisticsViewModel.TYPE_WEEK -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastWeek(--viewModel.weekNumber),
                        DataStatisticsViewModel.TYPE_WEEK
                    )
                }
                DataStatisticsViewModel.TYPE_MONTH -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastMonth(--viewModel.monthNumber),
                        DataStatisticsViewModel.TYPE_MONTH
                    )
                }
                DataStatisticsViewModel.TYPE_YEAR -> {
                    viewModel.requestMemberDataStatistics(
                        mUserIdentity.getUserIdEncrypted(),
                        viewModel.pastYear(--viewModel.yearNumber),
                        DataStatisticsViewModel.TYPE_YEAR
                    )
                }
            }
        }
    }

    /**
     * The back button and the hardware back key both finish through here, returning result code
     * 200 with the ordinal of RecordScene.ViewStatistics under the "Scene" extra.
     */
    private fun onBackClicked() {
        val intent = Intent()
        intent.putExtra("Scene", RecordScene.ViewStatistics.ordinal)
        setResult(200, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down of a back press is handled here; repeated events while the key
        // is held go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 设置按钮哪个选中
     */
    private fun modifyTextColorOfTheSelectedButton(chartType: Int) {
        // Exactly one tab is selected when chartType matches one of the four types; an unknown
        // type clears all four.
        binding.btnWeek.isSelected = chartType == DataStatisticsViewModel.TYPE_WEEK
        binding.btnMonth.isSelected = chartType == DataStatisticsViewModel.TYPE_MONTH
        binding.btnYear.isSelected = chartType == DataStatisticsViewModel.TYPE_YEAR
        binding.btnAll.isSelected = chartType == DataStatisticsViewModel.TYPE_ALL

        // Each underline is shown only under its selected button, and GONE removes it from the
        // layout otherwise.
        binding.viewLineWeek.visibility = if (binding.btnWeek.isSelected) View.VISIBLE else View.GONE
        binding.viewLineMonth.visibility = if (binding.btnMonth.isSelected) View.VISIBLE else View.GONE
        binding.viewLineYear.visibility = if (binding.btnYear.isSelected) View.VISIBLE else View.GONE
        binding.viewLineAll.visibility = if (binding.btnAll.isSelected) View.VISIBLE else View.GONE
    }

    /**
     * 里程碑记录列表
     */
    private fun initRecyclerView(memberRecordList: Map<String, String>) {
        // Turns each map entry into a key-value pair, keeping the map's iteration order.
        val mBeans = memberRecordList.map {
            it.key to it.value
        }
        binding.rvMileageCompletionRecord.layoutManager = LinearLayoutManager(this)
        binding.rvMileageCompletionRecord.adapter =
            MileageCompletionRecordAdapter(mBeans, this, mUnitTypeLength)
    }

    /**
     * 初始化柱状图
     */
    private fun initBarChart(chartType: Int, bean: MemberDataStatisticsBean) {
        binding.barChart.visibility = View.VISIBLE

        //初始化X轴的刻度
        val values: MutableList<BarEntry> = ArrayList()
        // Bars start at x = 1 rather than 0, which is why the formatter subtracts 1 and why month
        // labels fall on multiples of five.
        bean.axis.forEachIndexed { index, axisBean ->
            //需要在起始位置加1
            values.add(BarEntry((index + 1).toFloat(), axisBean.value))
        }

        // maxOrNull is null when the axis list is empty, and the maximum is 0 when every value is
        // 0; both cases use 100 so the y axis never has zero height.
        var yMaxValue = values.map { it.y }.maxOrNull()
        if (yMaxValue == null || yMaxValue == 0f) yMaxValue = 100f
        LogUtils.d("yMaxValue = $yMaxValue")

        //设置背后色块set
        val nullValues: MutableList<BarEntry> = ArrayList()
        // Each background bar is as tall as the y-axis maximum, giving a full-height light track
        // behind every value bar.
        values.forEach {
            nullValues.add(BarEntry(it.x, yMaxValue))
        }

        //设置数据
        val nullSet = BarDataSet(nullValues, "")
        nullSet.color = ContextCompat.getColor(this, R.color.colorPrimary_alpha_6)
        nullSet.setDrawValues(false) //不显示数值
        nullSet.isHighlightEnabled = false //取消点击时发光效果
        //有数据的set
        val valuesSet = BarDataSet(values, "")
        valuesSet.color = ContextCompat.getColor(this, R.color.colorPrimary)
        valuesSet.setDrawValues(false) //不显示数值
        valuesSet.isHighlightEnabled = false //取消点击时发光效果

        //组合数据
        val barData = BarData(nullSet)
        barData.addDataSet(valuesSet)
        binding.barChart.data = barData

        //设置柱形宽度
        when (chartType) {
            DataStatisticsViewModel.TYPE_WEEK -> barData.barWidth = 0.4f
            DataStatisticsViewModel.TYPE_MONTH -> barData.barWidth = 0.3f
            DataStatisticsViewModel.TYPE_YEAR -> barData.barWidth = 0.6f
            // For the all-time chart the bar width depends on the bar count: 3 bars give 0.4, 4
            // give 0.5, and any other count gives 0.55.
            DataStatisticsViewModel.TYPE_ALL -> when (values.size) {
                3 -> barData.barWidth = 0.4f
                4 -> barData.barWidth = 0.5f
                else -> barData.barWidth = 0.55f
            }
        }

        //图表设置
        binding.barChart.description.isEnabled = false  //不显示右下角描述
        binding.barChart.legend.isEnabled = false  //不显示图例
        binding.barChart.axisRight.isEnabled = false  //不显示右侧刻度
        binding.barChart.setExtraOffsets(17f, 0f, 23f, 0f)  //左右各缩进
        binding.barChart.setDrawGridBackground(false) //不显示网格背景
        binding.barChart.setDrawBorders(false) //不显示边框
        binding.barChart.setScaleEnabled(false) //设置坐标不可缩放
        binding.barChart.setDragEnabled(false) //设置坐标不可拖动

        //Y轴
        binding.barChart.axisLeft.apply {
            // The top of the axis is pinned to the largest bar, so the tallest value bar reaches
            // the top of the chart.
            this.axisMaximum = yMaxValue //设置最大值
            this.axisMinimum = 0f //设置最小值
            // Forcing exactly three labels spaces them evenly from 0 to the maximum; a maximum of
            // 100 gives 0, 50 and 100.
            this.setLabelCount(3, true) //设置显示的个数，true为绝对数量
            this.textSize = 10f //刻度字体大小
            this.textColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_7c7c7e) //刻度字体色值
            this.setDrawAxisLine(false) //设置不画轴线
            this.setDrawGridLines(true) //设置画网格线（水平线）
            this.gridColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_d9d9d9) //设置网格线色值
            this.axisLineWidth = 0.5f //轴宽
        }
        //X轴，默认的位置在上部，这里我们设置在底部
        binding.barChart.xAxis.apply {
            LogUtils.d("-----axisMaximum= ${values.size.toFloat()}")
            // One x label is requested per bar; granularity 1 below keeps labels on whole-number
            // positions.
            this.setLabelCount(values.size, false) //设置显示的个数，true为绝对数量
            this.position = XAxis.XAxisPosition.BOTTOM //刻度位置
            this.textSize = 10f //刻度字体大小
            this.textColor = ContextCompat.getColor(this@DataStatisticsActivity, R.color.color_7c7c7e) //刻度字体色值
            this.granularity = 1f //显示的间隔
            this.setDrawAxisLine(false) //设置不画轴线
            this.setDrawGridLines(false) //设置不画网格线
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Fractional positions get no label, so only whole bar indices are named.
                    if (includeDecimals(value)) return ""
                    return when (chartType) {
                        DataStatisticsViewModel.TYPE_WEEK -> {
                            try {
                                // x 1 maps to week[0]; an index outside 0..6 is caught and shows a
                                // blank label.
                                week[value.toInt() - 1]
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                LogUtils.d("err ArrayIndexOutOfBoundsException")
                                ""
                            }
                        }
                        DataStatisticsViewModel.TYPE_MONTH -> {
                            // Month labels appear only on multiples of five; for example x 10
                            // shows "10" and x 11 shows nothing.
                            if (value.toInt() % 5 == 0) {
                                value.toInt().toString()
                            } else {
                                ""
                            }
                        }
                        DataStatisticsViewModel.TYPE_ALL -> {
                            try {
                                // Uses each axis entry's alias as its label. List access throws
                                // IndexOutOfBoundsException, which this catch handles.
                                bean.axis[value.toInt() - 1].alias
                            } catch (e: IndexOutOfBoundsException) {
                                LogUtils.d("err  ArrayIndexOutOfBoundsException")
                                ""
                            }
                        }
                        else -> {
                            // Year charts, and any other type, show the bar position as a plain
                            // number.
                            value.toInt().toString()
                        }
                    }
                }

            }
        }

        // X animates for 0 ms and Y for 300 ms, so the bars grow upward without any sideways
        // sweep.
        binding.barChart.animateXY(0, 300) //动画演示
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
    }

    /**
     * True when value has a fractional part: 2.5 - 2 = 0.5 gives true, 3.0 - 3 = 0 gives false.
     * Because toInt truncates toward zero, negative values work the same way.
     */
    fun includeDecimals(value: Float): Boolean {
        return value - value.toInt() != 0f
    }
}
