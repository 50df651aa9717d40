/*
 * Shows one month of cycling data: a header with month and year, a horizontal month strip, a
 * seven-column day grid with a number on each day, a progress panel comparing ridden distance to
 * the monthly goal, and a goal-editing dialog for the current month. The selected year, month and
 * day live in fields, and two lists are changed in place and shared with the two adapters. Picking
 * a year, tapping a month, or returning a date from the single-day screen updates those fields,
 * asks the view model for the month summary and rebuilds the grid. refreshCalendar then asks for
 * the daily activity, and the observers registered in onCreateView redraw the results. onCreate
 * must run before onCreateView, because it takes the view model from the host CalendarActivity and
 * fills both lists.
 */
package com.melnevel.globalapp.calendar

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v2.SingleDayEventListActivity
import com.melnevel.globalapp.adapter.MonthAdapter
import com.melnevel.globalapp.adapter.MonthSwitchAdapter
import com.melnevel.globalapp.bean.Date
import com.melnevel.globalapp.bean.DateBean
import com.melnevel.globalapp.bean.Day
import com.melnevel.globalapp.bean.MonthInfo
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ToastUtil

import java.util.Locale

class NewCalendarFragment : Fragment() {
    /**
     * Holds the inflated root so updateEditButtonVisibility can reach it. It stays null until
     * onCreateView assigns it.
     */
    private var convertView: View? = null
    lateinit var calendarViewModel: CalendarViewModel
    /**
     * The same list instance is handed to MonthSwitchAdapter, so selection flags are flipped here
     * and the adapter is then notified.
     */
    private val monthList = arrayListOf<MonthInfo>()
    /**
     * The same list instance is handed to MonthAdapter. It is cleared and refilled in place rather
     * than replaced, and the day numbers are written into its beans when activity data arrives.
     */
    private val dateBeanList = mutableListOf<DateBean>()
    private var mAdapter: MonthAdapter? = null
    private var year = 0
    private var month = 0
    private var day = 0
    private var monthSwitchAdapter: MonthSwitchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a CalendarActivity, because the cast fails for any other activity.
        calendarViewModel = (activity as CalendarActivity).initViewModel()
        calendarViewModel.loadDataUidEncrypted = UserIdentity().userIdEncrypted

        year = DateUtils.year
        month = DateUtils.month
        day = DateUtils.day

        monthList.clear()
        // Each entry pairs a label with its month value. Only the entry whose value, read as an
        // integer, equals the current month starts selected.
        DigitalDisplayUtil.monthMapOfShortening.forEach {
            monthList.add(MonthInfo(getString(it.key), it.value, it.value.toInt() == month))
        }
        dateBeanList.clear()
        val dateList: MutableList<Day> = DateUtils.getDayOfMonthFormat(year, month)
        dateBeanList.addAll(dateList.map {
            // Leading and trailing cells from neighbouring months carry the same day numbers, so
            // the highlight also requires isCurrentMonth. Every count starts at 0 until
            // dayActivityList delivers real values.
            DateBean(it.day, it.isCurrentMonth, 0, it.day == day && it.isCurrentMonth)
        })

        arguments

        // Both requests go out before any view exists. Their results are drawn by the observers
        // that onCreateView registers later.
        getMonthSummary()
        getMonthlyActivity()
    }

    // 保存新创建的 Fragment 视图，可在其他地方使用该视图
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_calendar, container, false)
        convertView = view

        // 页面头
        view.findViewById<TextView>(R.id.tv_month).text =
            getString(DigitalDisplayUtil.monthMap.getValue(String.format(Locale.ENGLISH, "%02d", month)))
        view.findViewById<TextView>(R.id.tv_year).text = year.toString()
        // This call works here only because convertView was assigned just above.
        updateEditButtonVisibility()
        view.findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            activity?.finish()
        }
        view.findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.calendar)
        view.findViewById<ImageView>(R.id.ivRightImg).setImageResource(R.mipmap.icon_edit_road)
        view.findViewById<RelativeLayout>(R.id.rl_function).setOnClickListener {
            Dialog(requireContext(), R.style.loadingDialog).apply {
                val dialogView = this@NewCalendarFragment.layoutInflater.inflate(R.layout.cycling_goal_setting_layout, null)
                setContentView(dialogView)
                setCancelable(true)
                setCanceledOnTouchOutside(true)

                // 渲染日期
                dialogView.findViewById<TextView>(R.id.tv_date).text =
                    "$year." + String.format("%02d", month)
                // 监听输入框变化
                dialogView.findViewById<ClearableEditText>(R.id.et_goal)
                    .setOnTextChangedListener { isEmpty ->
                        dialogView.findViewById<Button>(R.id.btn_ok).isEnabled = isEmpty > 0
                    }

                // 显示单位
                dialogView.findViewById<TextView>(R.id.tv_unit).text =
                    ValueUnitConverter.getUnitDistanceKm(0.0, (activity as CalendarActivity).mUnitTypeLength)
                // 绑定“确定”点击事件
                dialogView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    try {
                        val enteredText = dialogView.findViewById<ClearableEditText>(R.id.et_goal).text.toString()
                        if (enteredText.toDouble() <= 0) {
                            ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                            return@setOnClickListener
                        }
                        val uidEncrypted = (activity as CalendarActivity).mUidEncrypted
                        val yearMonth: String = DateUtils.getDateOfYearMonth(year, month)
                        val distanceGoalInMetric = ValueUnitConverter.setDistanceKmInMetric(
                            enteredText.toDouble(),
                            (activity as CalendarActivity).mUnitTypeLength
                        )
                        val distanceGoalTwoDecimalPlaces = String.format(Locale.ENGLISH, "%.2f", distanceGoalInMetric)
                        calendarViewModel.editAims(
                            uidEncrypted,
                            yearMonth,
                            distanceGoalTwoDecimalPlaces.toDouble()
                        )
                        // The dialog closes only after a valid goal has been sent, so invalid
                        // input leaves it open for correction.
                        dismiss() // 关闭对话框
                    } catch (e: NumberFormatException) {
                        // 处理无效的输入数字异常
                        ToastUtil.show(requireContext(), R.string.pls_input_correct_total_distance)
                    }
                }
                // A new Dialog is built on every click, and it is shown only if it is not already
                // on screen.
                if (!isShowing) show()
            }
        }
        view.findViewById<LinearLayout>(R.id.ll_year).setOnClickListener { anchorView ->
            // 创建弹窗
            val popupMenu = PopupMenu(anchorView.context, anchorView)
            // 获取当前的年份
            val currentYear = DateUtils.year
            // 添加菜单项（从2013年到当前年份）
            for (yearIndex in 2013..currentYear) {
                popupMenu.menu.add(yearIndex.toString())
            }
            // 设置菜单点击事件
            popupMenu.setOnMenuItemClickListener { menuItem ->
                view.findViewById<TextView>(R.id.tv_year).text = menuItem.title
                // Only the year changes here. Month and day are kept, so the grid and the summary
                // reload for the same month in the newly chosen year.
                year = menuItem.title.toString().toInt()
                updateEditButtonVisibility()
                getMonthSummary()
                refreshCalendar()
                true
            }
            // 显示弹窗
            popupMenu.show()
        }
        // 月份条
        val currentMonthIndex = monthList.indexOfFirst { it.isSelected }
        view.findViewById<RecyclerView>(R.id.rv_months).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // 设置适配器
            monthSwitchAdapter = MonthSwitchAdapter(monthList, requireContext()).apply {
                setOnItemClickListener(object : MonthSwitchAdapter.OnItemClick {
                    override fun onItemClick(position: Int) {
                        // Tapping the month that is already selected returns early, so no data is
                        // reloaded.
                        if (monthList[position].isSelected) return
                        monthList.forEachIndexed { index, monthInfo ->
                            monthInfo.isSelected = index == position
                        }
                        notifyDataSetChanged()
                        view.findViewById<TextView>(R.id.tv_month).text =
                            getString(DigitalDisplayUtil.monthMap.getValue(monthList[position].value))
                        // The month value is both the key for the monthMap label and, as an
                        // integer, the new month field. Refresh only after it is set.
                        month = monthList[position].value.toInt()
                        updateEditButtonVisibility()
                        getMonthSummary()
                        refreshCalendar()
                    }
                })
            }
            adapter = monthSwitchAdapter
            // indexOfFirst returns -1 when no month is selected, and in that case the strip is not
            // scrolled.
            if (currentMonthIndex != -1) {
                smoothScrollToPosition(currentMonthIndex)
            }

        }
        // 日历
        view.findViewById<RecyclerView>(R.id.rv_calendar).apply {
            // There are seven columns, one per weekday. Disabling vertical scrolling keeps the
            // grid at its full laid-out height.
            layoutManager = object : GridLayoutManager(context, 7) {
                override fun canScrollHorizontally(): Boolean {
                    return super.canScrollHorizontally()
                }

                override fun canScrollVertically(): Boolean {
                    return false // 禁用垂直滚动
                }
            }
            // 创建并设置适配器
            mAdapter = MonthAdapter(context, dateBeanList, year, month)
            adapter = mAdapter

            // The adapter reports the tapped cell's own year, month and day. The Date goes to the
            // single-day screen, and its result comes back to onActivityResult under
            // REQUEST_CODE_SINGLE_DAY_ACTIVITY.
            mAdapter!!.setOnItemClickListener { tempYear, tempMonth, day ->
                val date = Date(tempYear, tempMonth, day)
                val intent = Intent(context, SingleDayEventListActivity::class.java)
                intent.putExtra("date", date)
                startActivityForResult(intent, REQUEST_CODE_SINGLE_DAY_ACTIVITY)
            }
        }

        // 渲染月信息
        calendarViewModel.monthSummary.observe(viewLifecycleOwner) { monthSummary ->
            monthSummary?.let {
                // 累计公里
                view.findViewById<TextView>(R.id.tv_real_value).apply {
                    text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.effectDistance,
                        (activity as CalendarActivity).mUnitTypeLength
                    )
                }
                // 目标公里
                view.findViewById<TextView>(R.id.tv_goal_value).apply {
                    text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                        it.targetDistance,
                        (activity as CalendarActivity).mUnitTypeLength
                    )
                }
                // 骑行公里数单位
                view.findViewById<TextView>(R.id.tv_unit_distance).apply {
                    text = ValueUnitConverter.getUnitDistanceKm(0.0, (activity as CalendarActivity).mUnitTypeLength)
                }
                // 完成公里
                val effectDistance =
                    String.format(Locale.ENGLISH, "%.2f", it.effectDistance / 1000.0).toDouble()
                // 目标公里
                val targetDistance =
                    String.format(Locale.ENGLISH, "%.2f", it.targetDistance / 1000.0).toDouble()
                // Both distances are divided by 1000 and rounded to two decimals before the ratio
                // is taken. For example, 15000 and 20000 give 15.0 / 20.0 * 100 = 75, shown as
                // "75%". With a target of 0 and a positive distance the ratio is Infinity, toInt
                // gives Int.MAX_VALUE, and the 100% branch runs. If both are 0 the ratio is NaN,
                // which becomes 0.
                val progress: Int = (Math.rint(effectDistance / targetDistance * 100)).toInt()
                // Anything at or above the goal is capped at 100% and switches to the golden
                // style. Below the goal the exact percentage is shown in the default colours.
                if (progress >= 100) {
                    view.findViewById<TextView>(R.id.tv_real_value).setTextColor(
                        view.resources.getColor(R.color.golden)
                    )
                    view.findViewById<ImageView>(R.id.iv_victory).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_progress).apply {
                        text = "100%"
                        setTextColor(resources.getColor(R.color.golden))
                    }
                    view.findViewById<ProgressBar>(R.id.progressBar).apply {
                        setProgress(100)
                        progressDrawable = context
                            .resources
                            .getDrawable(R.drawable.calendar_page_progress_done)
                    }
                } else {
                    view.findViewById<TextView>(R.id.tv_real_value)
                        .setTextColor(view.resources.getColor(R.color.white))
                    view.findViewById<ImageView>(R.id.iv_victory).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_progress).apply {
                        text = "$progress%"
                        setTextColor(resources.getColor(R.color.data_field_color_black))
                    }
                    view.findViewById<ProgressBar>(R.id.progressBar).apply {
                        setProgress(progress)
                        progressDrawable = context
                            .resources
                            .getDrawable(R.drawable.calendar_page_progress_undone)
                    }
                }
            }
        }

        // 渲染日期骑行公里数
        calendarViewModel.dayActivityList.observe(viewLifecycleOwner) { dayActivityList ->
            dateBeanList
                .filter { it.isCurrentMonth }.forEach { dateBean ->
                    for (dayActivity in dayActivityList) {
                        // For each day of the selected month, the first activity whose dayTime
                        // matches sets that day's number. Days with no match keep their current
                        // value, which is 0 right after refreshCalendar. Cells from neighbouring
                        // months are never updated.
                        if (dateBean.dayTime == dayActivity.dayTime.toInt()) {
                            dateBean.num = dayActivity.num.toInt()
                            break
                        }
                    }
                }
            // The adapter gets year and month along with the list, so it can build full dates for
            // click callbacks.
            mAdapter!!.refresh(dateBeanList, year, month)
        }

        return view
    }

    private fun updateEditButtonVisibility() {
        // The edit entry is shown only when DateUtils.isCurrentMonth accepts the selected year and
        // month, so goals can be edited only for that month. The call needs convertView to be set,
        // so it must come after onCreateView has inflated the layout.
        convertView?.findViewById<RelativeLayout>(R.id.rl_function)!!.visibility =
            if (DateUtils.isCurrentMonth(year, month)) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SINGLE_DAY_ACTIVITY -> {
                // Only result code 9 from the single-day screen moves the calendar. Any other code
                // leaves the current selection unchanged.
                if (resultCode == 9) {
                    // Expects a Date stored under "current_date" in the returned extras.
                    val currentDate = data?.extras?.get("current_date") as Date
                    Log.e(TAG, currentDate.toString())
                    year = currentDate.year
                    month = currentDate.month
                    day = currentDate.day

                    updateEditButtonVisibility()
                    // Fragment.view is non-null only while the fragment's view exists, so this
                    // block relies on the view still being attached when the result arrives.
                    view!!.findViewById<TextView>(R.id.tv_month).text =
                        getString(DigitalDisplayUtil.monthMap.getValue(String.format(Locale.ENGLISH, "%02d", month)))
                    view!!.findViewById<TextView>(R.id.tv_year).text = year.toString()

                    getMonthSummary()

                    // The selection flags are re-synced so the month strip highlights the returned
                    // month, not the last one tapped.
                    monthList.forEach {
                        it.isSelected = it.value.toInt() == month
                    }
                    monthSwitchAdapter?.notifyDataSetChanged()

                    refreshCalendar()
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment without setting any arguments.
         */
        fun newInstance(): NewCalendarFragment {
            return NewCalendarFragment()
        }

        const val TAG = "NewCalendarFragment"
        /**
         * Tags the launch of SingleDayEventListActivity so its result can be told apart in
         * onActivityResult.
         */
        const val REQUEST_CODE_SINGLE_DAY_ACTIVITY = 5
    }

    private fun getMonthSummary() {
        // The summary and the daily activity are requested with two different DateUtils formats of
        // the same year and month.
        calendarViewModel.getMonthSummary(DateUtils.getDateOfYearMonth(year, month))
    }

    private fun getMonthlyActivity() {
        calendarViewModel.getMonthlyActivity(DateUtils.getDateOfYearMonthHyphen(year, month))
    }

    private fun refreshCalendar() {
        // The list is cleared first so that no day numbers from the previously shown month carry
        // over. Each cell restarts at 0 until the new activity data arrives.
        dateBeanList.clear()
        val dateList: MutableList<Day> = DateUtils.getDayOfMonthFormat(year, month)
        dateBeanList.addAll(dateList.map {
            DateBean(it.day, it.isCurrentMonth, 0, it.day == day && it.isCurrentMonth)
        })
        mAdapter!!.refresh(dateBeanList, year, month)
        // The activity request is sent only after the empty grid has been handed to the adapter,
        // so the observer writes its numbers into the rebuilt beans. Callers request the month
        // summary separately, before calling this.
        getMonthlyActivity()
    }
}
