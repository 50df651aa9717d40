/*
 * Shows one member's activities grouped by month, with a horizontal strip of months above a
 * vertical list of that month's activities. On create it reads the member id, name and mode flags
 * from the intent, asks the view model for the summary and month list, then loads the first
 * month's activities. Tapping a month reloads the list for that month, and when the list stops
 * scrolling the highlight moves to the month of the first visible row. Tapping an activity starts
 * segment creation, names and saves a route, or opens the detail screen, depending on the flags
 * given to jump.
 */
package com.melnevel.globalapp.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.databinding.ActivityPersonalActivityListBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.lineplan.ErrorItem
import com.melnevel.globalapp.main.adapter.MyActivityListAdapter
import com.melnevel.globalapp.main.adapter.MyActivityMonthAdapter
import com.melnevel.globalapp.segment.SegmentActivity
import com.melnevel.globalapp.uic.ClearableEditText

class PersonalActivityListActivity : BaseTitleBarActivity<PersonalActivityListViewModel>() {
    private lateinit var binding: ActivityPersonalActivityListBinding
    /**
     * Member whose activities are listed; the MEMBER_ID extra falls back to -1 when absent, and
     * the value is copied into the view model's userId.
     */
    private var mUserId: Int? = null
    private lateinit var userName: String
    /**
     * Chooses the title and is passed to the list adapter and the detail screen; it is read with
     * !! after onCreate fills it from the intent.
     */
    var isSelf: Boolean? = null

    /**
     * When isCreateSegment is true it wins over isCreateRoute in the item click handler; with both
     * false a tap opens the activity detail.
     */
    var isCreateSegment: Boolean? = null
    var isCreateRoute: Boolean? = null

    /**
     * One month adapter serves the strip for the whole screen, so selection changes made in
     * listeners show up after notifyDataSetChanged.
     */
    private val monthAdapter: MyActivityMonthAdapter by lazy {
        MyActivityMonthAdapter()
    }

    /**
     * Built in onCreate rather than at declaration because it needs the unit fields and isSelf,
     * which are only ready there.
     */
    internal var activityAdapter: MyActivityListAdapter? = null

    override fun initViewModel(): PersonalActivityListViewModel =
        ViewModelProvider(this).get(PersonalActivityListViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any request and is cleared either when the empty state is shown or
        // when the first month's list arrives.
        viewModel.isRequesting().postValue(true)
        intent?.let { intent ->
            mUserId = intent.getIntExtra(MEMBER_ID, -1)
            userName = intent.getStringExtra(USER_NAME) ?: ""
            isSelf = intent.getBooleanExtra(IS_SELF, false)
            isCreateSegment = intent.getBooleanExtra(IS_CREATE_SEGMENT, false)
            isCreateRoute = intent.getBooleanExtra(IS_CREATE_ROUTE, false)
        }
        // Must run after the intent is read, since isSelf!! relies on the value assigned just
        // above.
        activityAdapter = MyActivityListAdapter(this, mUnitTypeLength, mUnitTypeHeight, isSelf!!)
        LogUtils.e("UserName = $userName")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_activity_list)
        binding.run {
            // Own activities get a fixed "select activity" title; anyone else's show the passed
            // user name.
            initTitle(titleBar, titleStr = if (isSelf == true) getString(R.string.select_activity) else userName, titleBarType = TYPE_WHITE_COLOR)
            viewModel.run {
                // userId has to be set before getActivitySummaryAndMonth so the request is made
                // for this member.
                userId = mUserId ?: -1
                getActivitySummaryAndMonth()
            }
            // Holds the months of the latest summary so the scroll listener can map a row's
            // dateTime back to a month index.
            var monthList: List<ActivitySummaryAndMonthInfo.MonthInfo>? = null
            titleBar.llBack.setOnClickListener {
                finish()
            }
            viewModel.activitySummaryAndMonthInfo.observe(this@PersonalActivityListActivity) { info ->
                LogUtils.e("PersonalActivityListActivity-----SummaryInfo = ${info.toString()}")
                info?.let { 
                    // A null or empty month list hides the content area and draws the no-activity
                    // placeholder in its place.
                    if (it.month.isNullOrEmpty()) {
                        llContent.visibility = View.GONE
                        flNoData.setContent {
                            ErrorItem(
                                getString(R.string.no_activity_yet),
                                R.mipmap.icon_bg_no_plan, Modifier.fillMaxSize()
                            )
                        }
                        viewModel.isRequesting().postValue(false)
                    } else {
                        rlMonths.visibility = View.VISIBLE
                        rvMonths.run {
                            monthList = it.month
                            layoutManager = LinearLayoutManager(context).apply {
                                orientation = LinearLayoutManager.HORIZONTAL
                            }
                            adapter = monthAdapter
                        }.also {
                            monthAdapter.setNewData(info.month)
                            // Marks only the tapped month as selected, puts it at the start of the
                            // strip and fetches that month's activities keyed as "year.month",
                            // e.g. year Y and month M give "Y.M".
                            monthAdapter.setOnItemClickListener { _, view, position ->
                                info.month?.forEachIndexed { index, it ->
                                    it.isSelected = index == position
                                }
                                monthAdapter.notifyDataSetChanged()
                                rvMonths.scrollToPosition(position)
                                (rvMonths.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                                val anchor = info.month!![position]
                                LogUtils.e("Anchor = ${anchor.year}.${anchor.month}")
                                viewModel.getActivityMonthList("${anchor.year}.${anchor.month}").observe(this@PersonalActivityListActivity) {
                                    it?.let {
                                        rvActivityList.run {
                                            layoutManager = LinearLayoutManager(context)
                                            adapter = activityAdapter
                                        }
                                        activityAdapter?.submitList(it)
                                    }
                                }
                            }
                        }
                        // month!! holds here because this branch runs only when the month list is
                        // non-empty; the first month is the one shown initially.
                        viewModel.getActivityMonthList(info.month!!.first().let { "${it.year}.${it.month}" }).observe(this@PersonalActivityListActivity) {
                            it?.let {
                                // The click handler is set only once a month's list arrives, and
                                // the mode flags are read at tap time.
                                activityAdapter?.setOnItemClickListener(object : MyActivityListAdapter.OnItemClick {
                                    override fun onItemClick(rideId: Int, canCreateSegment: Boolean, canCreateRoute: Boolean) {
                                        LogUtils.e("rideId = $rideId")
                                        if (isCreateSegment == true) {
                                            // Activities the adapter marks as unable to form a
                                            // segment only get a toast.
                                            if (!canCreateSegment) {
                                                toast(getString(R.string.too_short_to_create))
                                            } else {
                                                val intent = Intent(this@PersonalActivityListActivity, SegmentActivity::class.java)
                                                intent.putExtra("rideId", rideId)
                                                startActivity(intent)
                                            }
                                        } else if (isCreateRoute == true) {
                                            if (!canCreateRoute) {
                                                // When the adapter reports a route cannot be made,
                                                // only a fixed message is shown.
                                                toast("室内骑行,不支持创建路书")
                                            } else {
                                                showRouteNamingDialog {
                                                    // The dialog's confirmed name and the ride id go to
                                                    // saveAsMyRoutes; a null result is ignored and no
                                                    // prompt appears.
                                                    val liveData = viewModel.saveAsMyRoutes(it, rideId)
                                                    liveData.observe(this@PersonalActivityListActivity) { bean ->
                                                        bean ?: return@observe
                                                        // A prompt with the route name offers to open the
                                                        // new route's detail page using bean.routeId.
                                                        showPromptDialog(content = "\"$it\"的路书文件创建成功，是否查看？", positiveButtonResId = R.string.check, negativeButtonResId = R.string.no, onConfirm = {
                                                            LogUtils.d("进入路书详情---- j")
                                                            PlanningRouteDetailActivity.start(
                                                                this@PersonalActivityListActivity, bean.routeId,
                                                            )
                                                        })
                                                    }
                                                }
                                            }
                                        } else {
                                            SportsDetailActivity.jump(this@PersonalActivityListActivity, rideId, isSelf = isSelf!!, null, 1)
                                        }
                                    }
                                })
                                // Loading is cleared after the first month's list arrives, before
                                // the list is attached.
                                viewModel.isRequesting().postValue(false)
                                rvActivityList.run {
                                    layoutManager = LinearLayoutManager(context)
                                    adapter = activityAdapter
                                    activityAdapter?.submitList(it)
                                    // Only an idle list syncs the month strip, so the highlight
                                    // does not jump on every frame while scrolling.
                                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                try {
                                                    val layoutManager = recyclerView.layoutManager
                                                    if (layoutManager is LinearLayoutManager) {
                                                        val monthLists = monthList?.map {
                                                            "${it.year}.${it.month}"
                                                        }
                                                        // indexOf compares the first visible row's dateTime
                                                        // with the "year.month" strings; e.g. for months [A,
                                                        // B, C] and a row dated B it yields 1. A dateTime
                                                        // not in the list gives -1, and ?: 0 applies only
                                                        // when monthList is null.
                                                        val targetIndex = monthLists?.indexOf(activityAdapter?.currentList!![layoutManager.findFirstVisibleItemPosition()]?.dateTime) ?: 0
                                                        val targetDate = activityAdapter?.currentList!![layoutManager.findFirstVisibleItemPosition()]?.dateTime
                                                        LogUtils.e("MyActivityList---targetDate = $targetDate")
                                                        // Exactly one month is selected when targetIndex
                                                        // matches, and none when it is -1.
                                                        info.month!!.forEachIndexed { index, it -> it.isSelected = index == targetIndex }
                                                        monthAdapter.notifyDataSetChanged()
                                                        rvMonths.scrollToPosition(targetIndex)
                                                        (rvMonths.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(targetIndex, 0)
                                                    }
                                                } catch (e: Exception) {
                                                    // Any failure in the sync, such as indexing an empty
                                                    // list, is logged and the strip is left unchanged.
                                                    LogUtils.e("Scroll error = ${e.message}")
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    /**
     * Shows a cancelable dialog with a name field: confirm dismisses it and hands the latest text
     * to onConfirm, while cancel only dismisses it.
     */
    fun showRouteNamingDialog(onConfirm: ((String) -> Unit)? = null) {
        // Updated on every text change, so confirming hands over an empty string if nothing was
        // typed.
        var inputName = ""

        val dialog = MaterialDialog(this)
                .customView(R.layout.dialog_route_naming)
                .cancelable(true)


        val view = dialog.getCustomView()

        // The find calls for confirm and cancel use safe calls, so a layout without those ids just
        // skips wiring them.
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm?.setOnClickListener {
            dialog.dismiss()
            onConfirm?.invoke(inputName)
        }

        view.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dialog.dismiss()
        }

        val etName = view.findViewById<ClearableEditText>(R.id.etName)
        etName.setOnTextChangedListener {
            // Confirm is enabled only while the listener's value is above zero, and the stored
            // name is refreshed from the field each time.
            tvConfirm?.isEnabled = it > 0
            inputName = etName.text?.toString() ?: ""
        }

        dialog.show()
    }

    /**
     * Intent extra keys shared by jump, which writes them, and onCreate, which reads them back.
     */
    companion object {
        const val MEMBER_ID = "MEMBER_ID"
        const val USER_NAME = "USER_NAME"
        const val IS_SELF = "IS_SELF"
        const val IS_CREATE_SEGMENT = "IS_CREATE_SEGMENT"
        const val IS_CREATE_ROUTE = "IS_CREATE_ROUTE"

        /**
         * Starts this screen from any Context with all five extras; both creation modes default to
         * false, which means a tap opens the activity detail.
         */
        fun jump(
            context: Context,
            userId: Int,
            userName: String,
            isSelf: Boolean,
            isCreateSegment: Boolean = false,
            isCreateRoute: Boolean = false,
        ) {
            val intent = Intent(context, PersonalActivityListActivity::class.java)
            intent.run {
                putExtra(MEMBER_ID, userId)
                putExtra(USER_NAME, userName)
                putExtra(IS_SELF, isSelf)
                putExtra(IS_CREATE_SEGMENT, isCreateSegment)
                putExtra(IS_CREATE_ROUTE, isCreateRoute)
            }
            context.startActivity(intent)
        }
    }
}
