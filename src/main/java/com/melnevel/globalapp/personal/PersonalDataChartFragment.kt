/*
 * Shows a user's ride statistics for a year, a month and a single day, driven by LiveData in a
 * view model shared with the host activity. Picking a month index makes the view model fetch that
 * month's statistics. When the month data arrives, the day selection is reset to -1, which fills
 * in the month totals; a chosen day index swaps in that day's distance instead. A popup menu and a
 * year-only picker both write the chosen year back into the same view model.
 * drawAnnualLineChartView plots monthly distances for up to three years as overlaid curves on a
 * chart the caller supplies.
 */
package com.melnevel.globalapp.personal

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.api.v2.activityStatistics.YearStatistics
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Must be hosted by PersonalCenterActivity, because onCreate and several observers cast activity
 * to it to get the user identity and the unit settings; any other host throws ClassCastException.
 */
class PersonalDataChartFragment : Fragment() {

    // 1-based month number to its name resource
    private val monthMap = mapOf(
        "1" to R.string.jan,
        "2" to R.string.feb,
        "3" to R.string.mar,
        "4" to R.string.apr,
        "5" to R.string.may1,
        "6" to R.string.jun,
        "7" to R.string.july1,
        "8" to R.string.aug,
        "9" to R.string.sep,
        "10" to R.string.octo,
        "11" to R.string.nov,
        "12" to R.string.dec,
        )


    companion object {
        fun newInstance(): PersonalDataChartFragment {
            return PersonalDataChartFragment()
        }
    }

    lateinit var personalCenterViewModel: PersonalCenterViewModel

    var yearView: VerticalProgressDataView? = null
    private var monthView: VerticalProgressDataView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity rather than the fragment, so selections and
        // fetched data are shared with anything else that takes it from the same activity. It is
        // assigned here, before onCreateView reads it.
        personalCenterViewModel = ViewModelProvider(
            requireActivity(), ContextViewModelFactory()
        )[PersonalCenterViewModel::class.java]
        val args = arguments
        val mUserIdentity = (activity as PersonalCenterActivity).mUserIdentity
        mUserIdentity?.getSysSettingVer2()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.personal_data_chart_fragment, container, false)
        // selectMonthIndex is 0-based, and -1 means no month is chosen. -1 hides the month
        // section; any other value shows it, sets the month name and asks the view model for that
        // month's statistics.
        personalCenterViewModel.selectMonthIndex.observe(viewLifecycleOwner) { it:Int? ->
            if(it == -1){

                view.findViewById<LinearLayout>(R.id.monthLayout).visibility = View.GONE

            } else {

                view.findViewById<LinearLayout>(R.id.monthLayout).visibility = View.VISIBLE
                // Converts the index to the 1-based string key, so index 2 looks up "3" and gets
                // R.string.mar.
                val monthStrId: Int? = monthMap[(it!! + 1).toString()]


                val textView = view.findViewById<TextView>(R.id.monthTextView)
                textView.text = this.getString(monthStrId ?: 0)
                // Requires currentSelectYear to hold a value, and passes it together with the
                // 1-based month.
                val dateTime = DateUtils.getDateOfYearMonth(personalCenterViewModel.currentSelectYear.value!!, it + 1)

                val personalCenterViewModel =     this.personalCenterViewModel
                personalCenterViewModel.fetchMonthStaticsData(dateTime)
            }

        }

        // Runs for each month result. Setting selectDayIndex to -1 first triggers the day observer
        // below, which now finds monthData set and fills in the month totals, so a newly loaded
        // month opens on its summary.
        personalCenterViewModel.monthData.observe(viewLifecycleOwner){ monthStatistics ->
            personalCenterViewModel.selectDayIndex.value = -1
            // The axis labels read month-day: for index 1 and a 28-entry days list they become
            // 2-1, 2-15 and 2-28.
            view.findViewById<TextView>(R.id.monthFirstDayTextView).text =  "${personalCenterViewModel.selectMonthIndex.value!! + 1}-1"
            view.findViewById<TextView>(R.id.monthMiddleDayTextView).text =  "${personalCenterViewModel.selectMonthIndex.value!! + 1}-15"
            view.findViewById<TextView>(R.id.monthLastDayTextView).text =  "${personalCenterViewModel.selectMonthIndex.value!! + 1}-${monthStatistics.days.size}"
            val activity = activity as PersonalCenterActivity
            // A new VerticalProgressDataView is built on every month result, with one value per
            // day's ride distance, and is handed selectDayIndex, the same LiveData the observer
            // below reacts to.
            monthView = VerticalProgressDataView(activity, view.findViewById<LinearLayout>(R.id.monthChartLayout),  inflater, ProgressViewType.MonthView, monthStatistics.days.map {
                it.rideDistance.toDouble()
            }, personalCenterViewModel.selectDayIndex)

        }

        // Ignores any selection that arrives before month data exists. -1 shows the month's ride
        // count, time, distance and ascent cards. An index n hides the count, time and ascent
        // cards, shows day n's number, and reuses the distance text view for that day's distance.
        personalCenterViewModel.selectDayIndex.observe(viewLifecycleOwner) {it:Int? ->
            if(personalCenterViewModel.monthData.value == null){
                return@observe
            }

            if(it == -1){

                view.findViewById<TextView>(R.id.dayTextView).visibility = View.INVISIBLE

                view.findViewById<CardView>(R.id.monthRideTimesCard).visibility = View.VISIBLE
                view.findViewById<CardView>(R.id.monthRideTimeCard).visibility = View.VISIBLE
                view.findViewById<CardView>(R.id.monthRideAscentCard).visibility = View.VISIBLE


                view.findViewById<TextView>(R.id.monthRideTimesTextView).text = "${personalCenterViewModel.monthData.value!!.MonthNum}"
                view.findViewById<TextView>(R.id.monthRideTimeTextView).text =ValueHelper.secToTime( personalCenterViewModel.monthData.value!!.MonthTime)
                // Distance and altitude are formatted with the activity's length and height unit
                // settings.
                view.findViewById<TextView>(R.id.monthRideDistanceTextView).text = ValueUnitConverter.getDistanceKmWithUnit( personalCenterViewModel.monthData.value!!.monthDistance, (activity as PersonalCenterActivity).mUnitTypeLength)
                view.findViewById<TextView>(R.id.monthRideAscentTextView).text = ValueUnitConverter.getAltitudeWithUnit(personalCenterViewModel.monthData.value!!.monthAscent, (activity as PersonalCenterActivity).mUnitTypeHeight)
            } else {



                // The index must fall within Days, otherwise this line throws.
                val dayRecord = personalCenterViewModel.monthData.value!!.Days[it!!]
                view.findViewById<CardView>(R.id.monthRideTimesCard).visibility = View.INVISIBLE
                view.findViewById<CardView>(R.id.monthRideTimeCard).visibility = View.INVISIBLE
                view.findViewById<CardView>(R.id.monthRideAscentCard).visibility = View.INVISIBLE


                view.findViewById<TextView>(R.id.dayTextView).text =  "${dayRecord.day}"
                view.findViewById<TextView>(R.id.dayTextView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.monthRideDistanceTextView).text = ValueUnitConverter.getDistanceKmWithUnit( dayRecord.RideDistance, (activity as PersonalCenterActivity).mUnitTypeLength)

            }
        }

        // Offers every year from 2013 through the current one; the title of the tapped item is
        // parsed back to an Int and stored as currentSelectYear.
        view.findViewById<RelativeLayout>(R.id.selectYearLayout).setOnClickListener {

            val popupMenu = PopupMenu(view.context, it)

             val currentYear = DateUtils.getYear()
            for (year in 2013..currentYear) {
                popupMenu.menu.add(year.toString())
            }
            popupMenu.setOnMenuItemClickListener { menuItem ->
                personalCenterViewModel.currentSelectYear.value = menuItem.title.toString().toInt()
                true
            }
            popupMenu.show()

        }
        // The three labels show the current year and the two years before it, the same three years
        // that drawAnnualLineChartView gives distinct colors.
        view.findViewById<LinearLayout>(R.id.yearLayout).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.threeYearsLayout).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.currentYearTextView).text = DateUtils.getYear().toString()
        view.findViewById<TextView>(R.id.yesteryearTextView).text = (DateUtils.getYear() - 1).toString()
        view.findViewById<TextView>(R.id.theYearBeforeYesteryearTextView).text = (DateUtils.getYear() - 2).toString()
        return view

    }

    override fun onStart() {
        super.onStart()
        Log.e("ChartFragment", "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.e("ChartFragment", "onResume")
    }



    /**
     * Builds one curve for each of the last three entries of yearDataList, in reversed order; each
     * point is (month number 1 to 12, that month's distance). Each Entry is paired with its year
     * so the year can be read when choosing the style.
     */
    fun drawAnnualLineChartView(
        chartView: LineChart,
        yearDataList: List<YearStatistics>
    ) {
         val lineDatas = yearDataList.takeLast(3).reversed().map{ annualItemDetail->
             annualItemDetail.months.mapIndexed { index, monthBean ->
                 Pair(annualItemDetail.year, Entry((index + 1).toFloat(), monthBean.monthDistance))
             }
         }


        val allDataSets = ArrayList<LineDataSet>()
        lineDatas.forEachIndexed{ index , it:List<Pair<Int, Entry>>  ->
            val valueSet = LineDataSet(it.map { it.second }, "")
            // All pairs in one list carry the same year, so the element at the data set's index
            // gives that set's year; this requires the year to have more than index months.
            val year = it[index].first
            // The current year becomes a filled area with no visible line, and the two years
            // before it become unfilled 3.5-width lines. Any other year keeps the data set's
            // default colors.
            when(year){
                DateUtils.getYear() -> {
                    valueSet.fillColor = chartView.resources.getColor(R.color.colorPrimary)
                    valueSet.setDrawFilled(true)
                    valueSet.lineWidth = 0F

                }
                DateUtils.getYear() - 1 -> {
                    valueSet.fillColor = chartView.resources.getColor(R.color.line_purple)
                    valueSet.setDrawFilled(false)
                    valueSet.lineWidth = 3.5F
                }
                DateUtils.getYear() - 2 -> {
                    valueSet.fillColor = chartView.resources.getColor(R.color.line_orange)
                    valueSet.setDrawFilled(false)
                    valueSet.lineWidth = 3.5F
                }

            }

            // 255 makes the fill fully opaque.
            valueSet.fillAlpha = 255
            valueSet.setDrawCircleHole(false)
            valueSet.setDrawCircles(false)
            chartView.setDrawBorders(false)
            valueSet.setDrawValues(false)
            valueSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            valueSet.cubicIntensity = 0.15f
            // The line color copies the fill color, so each year draws in the single color chosen
            // above.
            valueSet.color = valueSet.fillColor
            allDataSets.add(valueSet)

        }
        val lineData = LineData(allDataSets)
        chartView.setBorderWidth(0F)
        Log.e("xMax", lineData.xMax.toString())
        Log.e("count", lineData.dataSetCount.toString())
        chartView.data = lineData
        chartView.legend.isEnabled = false
        chartView.setNoDataText("")
        chartView.setDrawGridBackground(false)
        chartView.setPinchZoom(false)
        chartView.setTouchEnabled(false)
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)

        chartView.xAxis.isEnabled = true
        chartView.xAxis.setDrawAxisLine(false)
        chartView.xAxis.setDrawGridLines(true)
        chartView.xAxis.position = XAxis.XAxisPosition.TOP

        // Forcing exactly 12 labels spaces them evenly from the x minimum to the x maximum; when
        // the data spans 1 to 12, each label lands on a whole month, for example the fifth label
        // on 5.
        chartView.xAxis.setLabelCount(12, true)
        chartView.xAxis.gridColor = chartView.resources.getColor(R.color.color_text_disable)
        chartView.xAxis.textColor = chartView.resources.getColor(R.color.color_text_disable)
        chartView.xAxis.textSize = 14f
        chartView.setExtraOffsets(0f, 5f, 0f, 0f)
        chartView.setMinOffset(0F)
        // Month labels, leaving the first and last month unlabeled
        chartView.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return when(value){
                    1F , 12F -> {
                        ""
                    }
                    else -> {
                        value.toInt().toString()
                    }
                }
            }
        }
        // Although the left axis is hidden, it still sets the vertical range, and that range
        // starts at 1.
        chartView.axisLeft.axisMinimum = 1F
        chartView.axisLeft.isEnabled = false
        chartView.axisRight.isEnabled = false

        chartView.legend.isEnabled = false
        chartView.setDoubleTapToZoomEnabled(false)
        chartView.description.text = ""
        // Redraws the chart with the new data and settings.
        chartView.invalidate()
    }

    /**
     * Opens a year-only picker bounded by the earliest and latest years in annualData. annualData
     * must be non-null and non-empty, and currentSelectYear must be set, or the !! calls throw.
     */
    fun initBirthdayPicker() {
        val selectedDate = Calendar.getInstance()//系统当前时间


        // Calendar months are 0-based, so 1 means February; only the year part is shown and used.
        selectedDate.set(personalCenterViewModel.currentSelectYear.value!!, 1, 1)

        val startDate = Calendar.getInstance()
        startDate.set( personalCenterViewModel.annualData.value!!.map { it.year }.minOrNull()!!, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(personalCenterViewModel.annualData.value!!.map { it.year }.maxOrNull()!!, 1, 1)
        // On confirm, only the year of the picked date is written to currentSelectYear.
        val pvTime: TimePickerView = TimePickerBuilder(context) { date: Date, v: View? ->//选中事件回调
            selectedDate.time = date
            val year =  selectedDate.get(Calendar.YEAR)
            personalCenterViewModel.currentSelectYear.value = year

        }
            .setTimeSelectChangeListener {  }.setTitleColor(
                Color.BLACK
            ).setSubmitText(this.getString(R.string.string_ok))
            .setCancelText(this.getString(R.string.string_cancel))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setLabel("", "", "", "", "", "")

            .isDialog(false)
            .build()
        val mDialog = pvTime.dialog
        // When the picker exposes a dialog, its content is laid out to span the full width at the
        // bottom of the screen.
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        pvTime.show()
    }


}
