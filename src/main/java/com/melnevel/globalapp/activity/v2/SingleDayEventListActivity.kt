/*
 * Shows the ride activities of one day with a seven-day strip for moving between days, and lets
 * the user mark rides and delete them. onCreate reads the starting Date from the launching intent,
 * picks length and height units from the stored user, wires the views, and observes two view-model
 * results. Data is requested in onResume and again after each day change or delete. Each
 * singleDayActivityData response rebuilds both lists in place and notifies their adapters. Leaving
 * by the back icon or the back gesture returns the current Date to the caller under
 * RESULT_CODE_BACK.
 */
package com.melnevel.globalapp.activity.v2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.SingleDayRideActivityAdapter
import com.melnevel.globalapp.adapter.WeekInfoAdapter
import com.melnevel.globalapp.adapter.decoration.GridSpacingItemDecoration
import com.melnevel.globalapp.bean.Date
import com.melnevel.globalapp.bean.RideActivityInfo
import com.melnevel.globalapp.bean.WeekInfo
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.model.SingleDayActivityViewModel
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.UnitType

import java.io.Serializable
import java.text.DecimalFormat

class SingleDayEventListActivity :
    BaseActivity<SingleDayActivityViewModel>() {
    /**
     * Backing list of WeekInfoAdapter; cleared and refilled on every response, then the adapter is
     * notified.
     */
    private val weekInfoList: MutableList<WeekInfo> = mutableListOf()
    /**
     * Each entry wraps one ride with a delete-mode flag and a selected flag; the click handlers
     * change these flags in place and then notify the adapter.
     */
    private val rideActivityInfoList: MutableList<RideActivityInfo> =
        mutableListOf()
    private var singleDayRideActivityAdapter: SingleDayRideActivityAdapter? = null
    private var weekInfoAdapter: WeekInfoAdapter? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Both come from the latest response and stay null until the first one arrives, so the week
     * arrows do nothing before that.
     */
    private var previousDate: String? = null
    private var nextDate: String? = null
    /**
     * Moved in place by refreshDate whenever another day is chosen; it drives the title, every
     * reload and the value returned to the caller.
     */
    var date: Date? = null
    /**
     * Both default to Metric and must be settled before the ride adapter is built in onCreate,
     * since the adapter receives them at construction.
     */
    var unitTypeLength = UnitType.Metric
    var unitTypeHeight = UnitType.Metric
    override fun initViewModel(): SingleDayActivityViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        )[SingleDayActivityViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_day_event_list)
        //状态栏文字黑色
        StatusBarUtils.setStatusTextColor(true, this)
        date = intent.getSerializableExtra("date") as Date?
        Log.e(TAG, "date = " + date?.date)
        userIdentity = UserIdentity()
        // With no user, or with a unitMetric outside 0–2, both units stay Metric. 0 means all
        // Metric and 1 means all Statute. 2 sets each unit separately, where 0 is Metric and any
        // other value is Statute. Example: unitMetric 2, unitLength 0, unitHeight 1 gives Metric
        // length and Statute height.
        val user = userIdentity!!.userInformation
        if (user != null) {
            when (user.unitMetric) {
                0 -> {
                    unitTypeLength = UnitType.Metric
                    unitTypeHeight = UnitType.Metric
                }
                1 -> {
                    unitTypeLength = UnitType.Statute
                    unitTypeHeight = UnitType.Statute
                }
                2 -> {
                    unitTypeLength =
                        if (user.unitLength == 0) UnitType.Metric else UnitType.Statute
                    unitTypeHeight =
                        if (user.unitHeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            backToCalendarFragment()
        }
        // Leaves selection mode by clearing the delete flag on every ride. isSelected is left
        // unchanged; iv_choose clears it when selection mode is entered again.
        findViewById<ImageView>(R.id.iv_undo).setOnClickListener {
            refreshTitleBarStatus(true)
            rideActivityInfoList.forEach {
                it.isDeleteStatus = false
            }
            singleDayRideActivityAdapter?.notifyDataSetChanged()
        }
        refreshTitle()
        // Enters selection mode: every ride shows its delete state with nothing selected, and the
        // delete icon stays disabled until a ride is picked.
        findViewById<ImageView>(R.id.iv_choose).setOnClickListener {
            refreshTitleBarStatus(false)
            rideActivityInfoList.forEach {
                it.isDeleteStatus = true
                it.isSelected = false
            }
            singleDayRideActivityAdapter?.notifyDataSetChanged()
        }
        findViewById<ImageView>(R.id.iv_delete)
            .setOnClickListener(View.OnClickListener {
                val dialog: AlertDialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sure_to_delete_the_selected_data))
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        viewModel.delActivity(rideActivityInfoList.filter {
                            it.isSelected
                        }.joinToString(separator = ",") { it.data.rideId.toString() })
                        dialog.dismiss()
                        refreshTitleBarStatus(true)
                    }.create()
                //对话框显示时设置按钮颜色
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        resources.getColor(R.color.colorPrimary)
                    )
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        resources.getColor(R.color.colorPrimary)
                    )
                }
                dialog.show()
            })
        findViewById<TextView>(R.id.tv_last_week)
            .setOnClickListener(View.OnClickListener {
                // The date and title move at once, before the data for the new day arrives from
                // the view model.
                if (previousDate != null) {
                    viewModel.getActivityByDay(
                        userIdentity!!.userIdEncrypted,
                        previousDate!!
                    )
                    date?.refreshDate(previousDate!!)
                    refreshTitle()
                }
            })
        findViewById<TextView>(R.id.tv_next_week).setOnClickListener(View.OnClickListener {
            if (nextDate != null) {
                viewModel.getActivityByDay(
                    userIdentity!!.userIdEncrypted,
                    nextDate!!
                )
                date?.refreshDate(nextDate!!)
                refreshTitle()
            }
        })
        val rv_week: RecyclerView = findViewById(R.id.rv_week)

        //创建一个自定义的GridLayoutManager
        val gridLayoutManager = object : GridLayoutManager(this, 7) {
            //可以自定义控制是否可以横向滑动
            override fun canScrollHorizontally(): Boolean {
                return super.canScrollHorizontally()
            }

            //禁止垂直滑动
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_week.layoutManager = gridLayoutManager
        // The first argument matches the seven grid columns.
        rv_week.addItemDecoration(GridSpacingItemDecoration(7, 16, false))
        weekInfoAdapter = WeekInfoAdapter(weekInfoList, this)
        weekInfoAdapter?.setOnClickListener(object : WeekInfoAdapter.OnClickListener {
            // Tapping a day loads it, moves the date there, and also leaves selection mode.
            override fun onClick(position: Int) {
                viewModel.getActivityByDay(
                    userIdentity!!.userIdEncrypted,
                    weekInfoList[position].day
                )
                date?.refreshDate(weekInfoList[position].day)
                refreshTitle()
                refreshTitleBarStatus(true)
            }
        })
        rv_week.adapter = weekInfoAdapter
        val rv_data: RecyclerView = findViewById(R.id.rv_data)
        rv_data.layoutManager = LinearLayoutManager(this)
        singleDayRideActivityAdapter =
            SingleDayRideActivityAdapter(
                rideActivityInfoList,
                this,
                unitTypeLength,
                unitTypeHeight
            )
        singleDayRideActivityAdapter?.setOnItemSelectedListener(object :
            SingleDayRideActivityAdapter.OnItemSelectedListener {
            // Runs on every selection change; the delete icon is enabled only while at least one
            // ride is selected.
            override fun onItemSelected(position: Int) {
                findViewById<ImageView>(R.id.iv_delete).isEnabled =
                    rideActivityInfoList.any { it.isSelected }
            }
        })
        rv_data.adapter = singleDayRideActivityAdapter
        // Labels run Sunday to Saturday and are indexed by position in thisWeek, so thisWeek must
        // start on Sunday and hold at most seven days; an eighth entry throws
        // ArrayIndexOutOfBoundsException.
        val weekDisplayArray = arrayOf(
            getString(R.string.sunday_abbreviation),
            getString(R.string.monday_abbreviation),
            getString(R.string.tuesday_abbreviation),
            getString(R.string.wednesday_abbreviation),
            getString(R.string.thursday_abbreviation),
            getString(R.string.friday_abbreviation),
            getString(R.string.saturday_abbreviation),
        )
        viewModel.singleDayActivityData.observe(this) { data ->
            if (data != null) {
                previousDate = data.previous
                nextDate = data.next
                weekInfoList.clear()
                // A day is highlighted only when its day string equals date.date exactly.
                data.thisWeek.forEachIndexed { index, it ->
                    weekInfoList.add(
                        WeekInfo(
                            weekDisplayArray[index],
                            it.day,
                            it.num,
                            it.day == date?.date
                        )
                    )
                }
                weekInfoAdapter?.notifyDataSetChanged()
                rideActivityInfoList.clear()

                // The empty view appears only for a non-null, empty activity list. A null list
                // leaves rv_data visible but with no rows.
                if (data.activity != null && data.activity.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_data).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_no_data).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_data).visibility = View.VISIBLE
                    // New entries start with both flags false, so any earlier selection is dropped
                    // on each response.
                    data.activity?.forEach {
                        rideActivityInfoList.add(
                            RideActivityInfo(
                                false,
                                false,
                                it
                            )
                        )
                    }
                }
                singleDayRideActivityAdapter?.notifyDataSetChanged()
            }
        }

        // Reloads the date currently shown whenever a delete result is posted; the result value
        // itself is not checked.
        viewModel.delActivityResult.observe(this) {
            //重新获取列表
            viewModel.getActivityByDay(
                userIdentity!!.userIdEncrypted,
                date!!.date
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return to the foreground. It needs date and
        // userIdentity to be set, and onCreate sets userIdentity.
        viewModel.getActivityByDay(userIdentity!!.userIdEncrypted, date!!.date)
    }

    /**
     * Routed like the back icon, so the caller always gets RESULT_CODE_BACK and the current date.
     */
    override fun onBackPressed() {
        backToCalendarFragment()
    }

    private fun refreshTitle() {
        // The month is padded to two digits to form the monthMap key; for example, 3 becomes "03".
        // getValue throws NoSuchElementException if the key is absent.
        findViewById<TextView>(R.id.tv_month).text =
            getString(
                DigitalDisplayUtil.monthMap.getValue(
                    DecimalFormat("00").format(date?.month)
                )
            )
        findViewById<TextView>(R.id.tv_year).text = date?.year.toString()
    }

    /**
     * true shows the default bar (back and choose); false shows the selection bar (undo and
     * delete), with delete disabled until a ride is selected.
     */
    private fun refreshTitleBarStatus(isDefaultStatus: Boolean) {
        if (isDefaultStatus) {
            findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_undo).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_choose).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_undo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_delete).isEnabled = false
            findViewById<ImageView>(R.id.iv_choose).visibility = View.GONE
        }
    }

    private fun backToCalendarFragment() {
        val intent = Intent()
        // Sends back the date as last moved by the day navigation on this screen.
        intent.putExtra(CURRENT_DATE_ARG, date as Serializable?)
        setResult(RESULT_CODE_BACK, intent)
        finish()
    }

    /**
     * Keeps this screen open on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Keeps this screen open on a device timeout.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * Requests show a loading dialog.
     */
    override fun isShowLoadingDialogOnRequesting(): Boolean {
        return true
    }

    companion object {
        /**
         * Paired with CURRENT_DATE_ARG in the result intent built by backToCalendarFragment.
         */
        const val RESULT_CODE_BACK = 9
        const val CURRENT_DATE_ARG = "current_date"
        const val TAG = "SingleDayEventListActivity"
    }
}
