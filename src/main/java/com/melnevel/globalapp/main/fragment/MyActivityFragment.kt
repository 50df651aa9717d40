/*
 * Shows the signed-in rider's activity summary (total distance, ride count, moving time and
 * average speed), a horizontal bar of months and the rides of the selected month. The host
 * activity must be MainActivity implementing MainPageInterface; the view model and unit settings
 * come from it in onCreate. On every onResume the summary flow is collected again and both lists
 * are rebuilt. The month bar and the ride list stay in step through
 * mainPageViewModel.selectedDate: a month tap loads that month's rides, and scrolling the ride
 * list until it stops moves the selection to the month of the top visible ride.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.personal_records.PersonalRecordsActivity
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.calendar.CalendarActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentMyActivityBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageInterface
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.adapter.MyActivityListAdapter
import com.melnevel.globalapp.main.adapter.MyActivityMonthAdapter
import com.melnevel.globalapp.share.activity.MyActivityShareActivity
import com.melnevel.globalapp.uic.compose.NetworkStatusItem
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A page with no arguments. Any host that is not MainActivity fails with a ClassCastException in
 * onCreate or on first use of activityAdapter.
 */
class MyActivityFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so statistics clicks after detach do nothing.
     */
    private var listener: MainPageInterface? = null
    /**
     * Assigned in onCreateView. Views are read through it from click handlers, the share path and
     * the summary collector, so none of them may run before the view exists.
     */
    lateinit var binding: FragmentMyActivityBinding
    lateinit var mainPageViewModel: MainPageViewModel
    /**
     * Copy of the loaded month list, kept so the ride-list scroll listener can turn a ride date
     * into a month index. Null until a summary with months arrives; the listener then falls back
     * to index 0.
     */
    var monthList: MutableList<ActivitySummaryAndMonthInfo.MonthInfo>? = null
    /**
     * The ride-list LiveData currently observed for the initial month, kept so the next onResume
     * can detach its observer before observing a new one.
     */
    private var activityMonthData: LiveData<*>? = null

    /**
     * Created once and reused on every resume; only its data is replaced.
     */
    internal val monthAdapter: MyActivityMonthAdapter by lazy {
        MyActivityMonthAdapter()

    }
    /**
     * Reads both unit settings from the host once, on first access, so the adapter keeps the
     * values it was built with.
     */
    internal val activityAdapter: MyActivityListAdapter by lazy {

        MyActivityListAdapter(
            requireActivity(),
            (activity as MainActivity).mUnitTypeLength,
            (activity as MainActivity).mUnitTypeHeight
        )
    }
    /**
     * Metric until onCreate copies the host's setting; used for every distance and speed text.
     */
    var unitTypeLength: UnitType = UnitType.Metric

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shares the host's view model, so selectedDate persists while the fragment is recreated
        // inside the same host.
        mainPageViewModel = (activity as MainActivity).initViewModel()
        unitTypeLength = (activity as MainActivity).mUnitTypeLength
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentMyActivityBinding.inflate(inflater, container, false)
        // 让布局持有 LifecycleOwner
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the shared, static network status. It shows a banner only for NotConnect,
        // TimeOut and Unknown, and shows nothing for other values.
        binding.networkStatusView.setContent {
            val networkState = BaseViewModel.networkStatus.observeAsState()
            when (networkState.value) {
                NetworkStatus.NotConnect -> {
                    NetworkStatusItem(tip = getString(R.string.no_network_currently)) {
                        // Tapping the banner posts Connected, which sends the when to its empty
                        // branch and hides the banner. postValue delivers the value later on the
                        // main thread, not at once.
                        BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
                    }
                }

                NetworkStatus.TimeOut -> {
                    NetworkStatusItem(tip = getString(R.string.poor_network)) {
                        BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
                    }
                }

                NetworkStatus.Unknown -> {
                    NetworkStatusItem(tip = getString(R.string.server_maintenance)) {
                        BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
                    }
                }

                else -> {}
            }
        }
        // Called after the binding exists, because every handler is attached to a bound view.
        initListener()
    }


    private fun initListener() {
        binding.llCalendar.setOnClickListener {
            //跳转到日历
            startActivity(Intent(activity, CalendarActivity::class.java))
        }
        // Opening the share screen requires the full storage permission group.
        binding.llShare.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant still reports onGranted with all false, so it gets the
                        // same warning as a denial.
                        if (all) {
                            // An absent avatar becomes an empty string. The texts passed are
                            // whatever the summary views show now, so sharing before the summary
                            // loads sends their layout defaults.
                            MyActivityShareActivity.jump(
                                requireActivity(),
                                UserIdentity().userInformation?.avatar ?: "",
                                binding.tvNickName.text.toString(),
                                binding.tvGrandTotalMileage.text.toString(),
                                binding.tvGrandTotalMileageUnit.text.toString(),
                                finalPicturePath
                            )
                        } else {
                            Toast.makeText(requireContext(),R.string.warn_enable_permission,Toast.LENGTH_SHORT).show()
                        }
                    }

                    // The never flag is passed to the super call and not used here; the user sees
                    // the same warning in every case.
                    override fun onDenied(permissions: List<String?>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        Toast.makeText(requireContext(),R.string.warn_enable_permission,Toast.LENGTH_SHORT).show()
                    }
                })
        }
        binding.llStatistics.setOnClickListener {
            listener?.onJumpToDataStatisticsActivity()
        }
        binding.rlPersonalRecord.setOnClickListener {
            //跳转到个人记录
            startActivity(Intent(activity, PersonalRecordsActivity::class.java))
        }
    }

    /**
     * Not cached. Each read renders llSummary into a bitmap and saves it through the host, so
     * every share writes a new image, and the view must already be laid out.
     */
    internal val finalPicturePath: String
        get() {
            val createBitmapFromView = (activity as MainActivity).createBitmapFromView(binding.llSummary)
           return (activity as MainActivity).saveBitmapWithTime(createBitmapFromView)
        }


    /**
     * Runs on every resume so profile and summary changes made elsewhere show up. Avatar and
     * nickname are only overwritten when present, so earlier values stay otherwise.
     */
    override fun onResume() {
        super.onResume()
        UserIdentity().userInformation?.let {
            it.avatar?.let { url ->
                Picasso.get().load(url).into(binding.cvAvatar)
            }
            it.nickName?.let { nickName ->
                binding.tvNickName.text = nickName
            }
        }

        // Bound to the fragment's lifecycle, and started again on each resume. Upstream errors are
        // swallowed by catch and failed results are skipped by onSuccess, so on failure the
        // previous figures stay on screen.
        lifecycleScope.launch {
            mainPageViewModel.getActivitySummaryAndMonth()
                .catch { }
                .collect {
                    it.onSuccess { summaryInfo ->
                        LogUtils.e("MyActivityFragment-----SummaryInfo = " + summaryInfo)
                        // Distance is formatted with two decimals in the unit chosen by
                        // unitTypeLength; the label on the next view is chosen from the same
                        // setting.
                        binding.tvGrandTotalMileage.text =
                            ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                                summaryInfo.totalRideDistance,
                                unitTypeLength
                            )
                        binding.tvGrandTotalMileage.typeface =
                            FontUtil.getTypeface(binding.tvGrandTotalMileage.context, "DIN-Medium.otf")
                        binding.tvGrandTotalMileageUnit.text =
                            ValueUnitConverter.getUnitDistanceKm(0.0,unitTypeLength)

                        binding.tvTotalFrequency.text =
                            summaryInfo.totalRideActivityCount.toString()
                        binding.tvTotalFrequency.typeface =
                            FontUtil.getTypeface(binding.tvTotalFrequency.context, "DIN-Medium.otf")

                        // The formatted duration loses any trailing 'h' characters, because the
                        // unit is shown in its own view.
                        val secondToTime = DigitalDisplayUtil.secondToTime(summaryInfo.totalMovingTime)
                        binding.tvTotalTime.text = secondToTime.trimEnd('h')
                        binding.tvTotalTime.typeface =
                            FontUtil.getTypeface(binding.tvTotalTime.context, "DIN-Medium.otf")
                        // 360000 seconds is 100 hours. A total of 359999 hides the unit view and
                        // 360000 shows it.
                        binding.tvTotalTimeUnit.visibility = if (summaryInfo.totalMovingTime < 360000) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // Multiplying by 3.6 treats avgSpeed as metres per second and turns it
                        // into km/h: 5 m/s becomes 18 km/h before the unit conversion.
                        binding.tvAvgSpeed.text = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(summaryInfo.avgSpeed * 3.6f,unitTypeLength)
                        binding.tvAvgSpeed.typeface =
                            FontUtil.getTypeface(binding.tvAvgSpeed.context, "DIN-Medium.otf")
                        binding.tvAvgSpeedUnit.text = ValueUnitConverter.getUnitHorizontalSpeed(0.0,unitTypeLength)
                        // A null or empty month list shows the no-record view and hides both
                        // lists.
                        if (summaryInfo.month.isNullOrEmpty()){
                            binding.rlMonths.visibility = View.GONE
                            binding.llNoRideRecord.visibility = View.VISIBLE
                            binding.rvActivityList.visibility = View.GONE
                        }else{
                            // Stored for the scroll listener, which runs later and only sees this
                            // field, not the local summary.
                            monthList = summaryInfo.month?.toMutableList()
                            binding.rlMonths.visibility = View.VISIBLE
                            binding.llNoRideRecord.visibility = View.GONE
                            binding.rvActivityList.visibility = View.VISIBLE
                            //月份导航
                            val monthRv = binding.rvMonths
                            // A new horizontal layout manager is set on each resume, which also
                            // resets any earlier scroll state.
                            val monthLayoutManager = LinearLayoutManager(monthRv.context)
                            monthLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            monthRv.layoutManager = monthLayoutManager
                            monthRv.adapter = monthAdapter
                            // Month keys everywhere below are built as year, a dot, then month,
                            // and must match selectedDate and each ride's dateTime exactly.
                            monthAdapter.setNewData(summaryInfo.month)
                            //记录滑动
                            val dataList = summaryInfo.month!!.map { "${it.year}.${it.month}" }
                            // Index of the remembered month in the bar; indexOf gives -1 when
                            // selectedDate is null or not in the list.
                            val itemPosition =
                                dataList.indexOf(mainPageViewModel.selectedDate)
                            monthRv.scrollToPosition(itemPosition)
                            (monthRv.layoutManager as  LinearLayoutManager).scrollToPositionWithOffset(itemPosition, 0)
                            // A tap marks only the tapped month as selected, redraws the bar and
                            // scrolls that month to the left edge. It then stores its key as
                            // selectedDate and loads and observes that month's rides.
                            monthAdapter.setOnItemClickListener { adapter, view, position ->
                                summaryInfo.month!!.forEachIndexed { index, monthInfo ->
                                    monthInfo.isSelected = position == index
                                }
                                monthAdapter.notifyDataSetChanged()
                                binding.rvMonths.scrollToPosition(position)
                                (binding.rvMonths.layoutManager as  LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                                //更新activity列表的页面
                                mainPageViewModel.selectedDate =
                                    "${summaryInfo.month!![position].year}.${summaryInfo.month!![position].month}"
                                LogUtils.e("MyActivityFragment----anchor = "+"${summaryInfo.month!![position].year}.${summaryInfo.month!![position].month}")
                                val myActivityList = mainPageViewModel.getActivityMonthList("${summaryInfo.month!![position].year}.${summaryInfo.month!![position].month}")
                                // A null list is ignored and leaves the current rows in place.
                                myActivityList.observe(viewLifecycleOwner) { datalist ->
                                    if (datalist != null) {
                                        // Any ride row opens its detail screen; the segment and
                                        // route flags are not used.
                                        activityAdapter.setOnItemClickListener(object : MyActivityListAdapter.OnItemClick {
                                            override fun onItemClick(rideId: Int,canCreateSegment: Boolean,canCreateRoute: Boolean) {
                                                SportsDetailActivity.jump(requireContext(), rideId,true, source = 1)
                                            }
                                        })
                                        val layoutManager =
                                            LinearLayoutManager(binding.rvActivityList.context)
                                        binding.rvActivityList.layoutManager = layoutManager
                                        binding.rvActivityList.adapter = activityAdapter
                                        activityAdapter.submitList(datalist)

                                    }
                                }
                            }
                            //活动列表 日历组件赋值
                            val myActivityList = mainPageViewModel.getActivityMonthList(
                                mainPageViewModel.selectedDate
                                    ?: "${summaryInfo.month!!.first().year}.${summaryInfo.month!!.first().month}"
                            )
                            // The ride list loads for the remembered month, or for the first month
                            // when nothing is remembered. The previous resume's observer is
                            // removed first, so only this one updates the list.
                            activityMonthData?.removeObservers(viewLifecycleOwner)
                            activityMonthData = myActivityList
                            // Each non-null update resets the item click, the layout manager and
                            // the list contents, then replaces the scroll listener.
                            myActivityList.observe(viewLifecycleOwner) { datalist ->
                                if (datalist != null) {
                                    activityAdapter.setOnItemClickListener(object : MyActivityListAdapter.OnItemClick {
                                        override fun onItemClick(rideId: Int,canCreateSegment: Boolean,canCreateRoute: Boolean) {
                                            LogUtils.e("rideId = " + rideId)
                                            SportsDetailActivity.jump(requireContext(), rideId,true, source = 1)
                                        }
                                    })
                                    val layoutManager =
                                        LinearLayoutManager(binding.rvActivityList.context)
                                    binding.rvActivityList.layoutManager = layoutManager
                                    binding.rvActivityList.adapter = activityAdapter
                                    activityAdapter.submitList(datalist)

                                    //记录滑动
                                    binding.rvActivityList.clearOnScrollListeners()
                                    // The clearOnScrollListeners call just before this keeps
                                    // exactly one scroll listener after each data update.
                                    binding.rvActivityList.addOnScrollListener(object :
                                        RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int
                                        ) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            // The month bar only follows the list once scrolling
                                            // has stopped, not on every scrolled pixel.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                try {
                                                    val layoutManager =
                                                        recyclerView.layoutManager as? LinearLayoutManager
                                                            ?: return

                                                    //获取历史滚动时，最上方的item的日期
                                                    val dataList =
                                                        monthList?.map { "${it.year}.${it.month}" }
                                                    // Finds the month whose key equals the top visible
                                                    // ride's dateTime. For example, if that ride's
                                                    // dateTime equals the key at index 2 in monthList,
                                                    // month 2 becomes selected and the bar scrolls to
                                                    // it.
                                                    val itemPosition =
                                                        if (dataList == null) 0 else dataList.indexOf(activityAdapter.currentList!![layoutManager.findFirstVisibleItemPosition()]?.dateTime)
                                                    LogUtils.e(
                                                        "MyActivityList---targetDate = " + activityAdapter.currentList!![layoutManager.findFirstVisibleItemPosition()]?.dateTime
                                                    )
                                                    //更新日历组件，并切换
                                                    summaryInfo.month?.forEachIndexed { index, monthInfo ->
                                                        monthInfo.isSelected = itemPosition == index
                                                    }
                                                    // The whole bar is redrawn because the selected flag
                                                    // may have moved between any two months.
                                                    monthAdapter.notifyDataSetChanged()
                                                    //滚动日历组件
                                                    mainPageViewModel.selectedDate =
                                                        "${summaryInfo.month!![itemPosition].year}.${summaryInfo.month!![itemPosition].month}"

                                                    // The month bar scrolls so that the month now
                                                    // selected sits at its left edge.
                                                    binding.rvMonths.scrollToPosition(itemPosition)
                                                    (binding.rvMonths.layoutManager as LinearLayoutManager)
                                                        .scrollToPositionWithOffset(itemPosition, 0)

                                                } catch (e: Exception) {
                                                    LogUtils.e("MyActivityList scroll error = " + e.message)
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

    /**
     * Fails fast with a RuntimeException when the host does not implement MainPageInterface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is MainPageInterface) {
            context
        } else {
            throw RuntimeException("$context must implement MainPageInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    companion object {
        /**
         * Takes no arguments; all data is loaded from the host's view model on resume.
         */
        fun newInstance() = MyActivityFragment()
    }
}
