/*
 * Shows the user's own road books as a paged list, with a bottom-sheet filter dialog and
 * swipe-to-refresh. Filter choices are kept as fields: distance and climb bounds as the raw
 * strings typed in the user's units, plus route type, sport type, favourites-first and a sort
 * index. loadData turns those fields into metric integers and starts one paging collection that
 * feeds RoadBookListAdapter, cancelling any earlier one. Loads are started from onResume, swipe
 * refresh, shared view-model flags, delete success, the retry button and the dialog's Reset and
 * Done buttons. A load-state listener switches between the list and a no-data or network-error
 * placeholder.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentMyRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 我的路书列表
 */
class MyRoadBookListFragment : Fragment() {
    companion object {
        fun newInstance() = MyRoadBookListFragment()
    }

    /**
     * Inflated in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: FragmentMyRoadBookBinding
    /**
     * Host activity callback set in onAttach and cleared in onDetach; it is handed to the adapter
     * and told when the add button should show.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    lateinit var mAdapter: RoadBookListAdapter

    /**
     * The single running paging collection; every new load cancels it first so an older flow
     * cannot keep submitting pages over the newer one.
     */
    private var loadJob: Job? = null

    /**
     * Filter bounds hold the text exactly as typed, in km/mile and m/ft, so the dialog can show it
     * again unchanged; null means no bound on that side.
     */
    var minDistance: String? = null
    var maxDistance: String? = null
    var minAscent: String? = null
    var maxAscent: String? = null
    /**
     * Null means "all"; the non-null values are sent to the view model as their ordinal.
     */
    var routeType: HotRoadBookFragment.RouteType? = null
    var sportsType: HotRoadBookFragment.SportsType? = null

    /**
     * Scoped to the activity, so any other requireActivity() lookup of this view-model class gets
     * this same instance and its LiveData flags.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoadBookAndSegmentViewModel::class.java)
    }

    /**
     * Unit systems copied from the host activity in onCreate; they pick the dialog labels and how
     * typed values are converted.
     */
    private var mUnitTypeLength = UnitType.Metric
    private var mUnitTypeHeight = UnitType.Metric

    /**
     * true and null are the defaults that reset() restores and that loadData treats as "no
     * filter".
     */
    var isFavoritesFirst: Boolean = true
    /**
     * Index into the dialog's four sort options: 0 time ascending, 1 time descending, 2 distance,
     * 3 popularity.
     */
    var sortType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting requireActivity() throws unless the host is a RoadBookAndSegmentActivity.
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // Shows the spinner at once; the first load itself comes from onResume.
        binding.refreshLayout.isRefreshing = true
        /**
         * 真实使用这个列表的 Fragment
         */
        val name = MyRoadBookListFragment::class.java.name
        mAdapter = RoadBookListAdapter(
            requireActivity(), listener, mUnitTypeLength, mUnitTypeHeight,
            isRecommend = false,
            source = name

        )
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The add button is shown only while the list is at rest and hidden during any
                    // drag or fling.
                    listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }
        // A true value from the shared view model forces a reload with the current filter and
        // jumps to the top of the list.
        viewModel.isRefreshingMyRoute.observe(viewLifecycleOwner,{
            LogUtils.e("isRefreshing = $it")
            if (it == true) {
                binding.refreshLayout.isRefreshing = true
                loadData()
                // scrollToPositionWithOffset with offset 0 also lines the first item's top up with
                // the list's top edge.
                binding.rvList.scrollToPosition(0)
                (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        })

        // 收到滚动至顶部的通知，可见时滚动至顶部
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner, {
            // Only acts while this fragment is visible, so a hidden page keeps its scroll
            // position.
            if (it != null) {
                LogUtils.e("isVisible = $isVisible")
                if (it && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Maps the paging load state to the screen: NotLoading shows the list, Loading only logs,
        // and an error replaces the list with a placeholder.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                // 不是 Loading 状态
                LogUtils.e("LoadState---NotLoading")
                binding.flNoData.isVisible = false
                binding.refreshLayout.isVisible = true
                // The list is faded to 0 alpha on error and restored here, so a later successful
                // load always makes it visible again.
                binding.rvList.alpha = 1f
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                // NoDataError means the user has no road books, so the placeholder offers to
                // create one instead of retrying.
                if ((it.refresh as LoadState.Error).error is NoDataError && (it.refresh is LoadState.Error)) {
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            errorMessage = getString(R.string.no_data),
                            buttonMessage = getString(R.string.create_road_book),
                            errorImageResourceID = R.mipmap.no_content,
                        ) {
                            // Both branches open road-book creation; outside the global build the
                            // activity is called with true.
                            if (Util.isGlobal()){
                                (requireActivity() as RoadBookAndSegmentActivity)
                                        .toCreateRoadBook()
                            }else{
                                (requireActivity() as RoadBookAndSegmentActivity)
                                        .toCreateRoadBook(true)
                            }

                        }
                    }
                    binding.flNoData.isVisible = true
                    binding.refreshLayout.isVisible = false
                    binding.rvList.alpha = 0f
                } else {
                    // 点击重新加载
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            errorMessage = getString(R.string.poor_network),
                            buttonMessage = getString(R.string.reload_content),
                            errorImageResourceID = R.mipmap.ic_no_network,
                        ) {
                            loadData()
                        }
                    }
                    binding.flNoData.isVisible = true
                    binding.refreshLayout.isVisible = false
                    binding.rvList.alpha = 0f
                }
            }
        }

        // After a delete succeeds the list is reloaded so the removed item disappears.
        viewModel.isDeleteSuccess.observe(viewLifecycleOwner, {
            if (it == true) {
                loadData()
            }
        })

        binding.searchBar.llSearch.setOnClickListener {
            // The search screen is told the search comes from the user's own list through the Mine
            // ordinal.
            RoadBookSearchActivity.jump(requireContext(), RoadBookSearchActivity.Companion.SourceType.Mine.ordinal)
        }

        // 筛选按钮
        binding.searchBar.llFilter.setOnClickListener {
            RoadBookAnalysis.logEvent(32)
            showFilterDialog()
        }

        return binding.root
    }

    /**
     * Chooses between the plain list and a filtered query. When every filter field still holds its
     * reset value it collects getFindRouteList(false) directly; otherwise it converts the stored
     * strings and passes them to showFilterData.
     */
    private fun loadData() {
        if (minDistance == null
            && maxDistance == null
            && minAscent == null
            && maxAscent == null
            && routeType == null
            && sportsType == null
            && isFavoritesFirst
            && sortType == null
        ) {
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                viewModel.getFindRouteList(false).collect {
                    // The spinner stops at the first emitted page, not when loading ends.
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.submitData(it)
                }
            }
        } else {
            // Distances become whole metres and climbs whole metric units before they are sent.
            var str_min_distance: String? = null
            var str_max_distance: String? = null
            var str_min_ascent: String? = null
            var str_max_ascent: String? = null
            var min_distance: Int? = null
            var max_distance: Int? = null
            var min_ascent: Int? = null
            var max_ascent: Int? = null
            try {
                // The converted kilometre value is rounded to two decimals first; 12.3456 becomes
                // "12.35".
                str_min_distance =
                    minDistance?.let {
                        String.format(
                            Locale.ENGLISH, "%.2f",
                            ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                        )
                    }
                str_max_distance =
                    maxDistance?.let {
                        String.format(
                            Locale.ENGLISH, "%.2f",
                            ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                        )
                    }
                // Altitude is converted and kept as a string so it goes through the same parse
                // step as the distances.
                str_min_ascent = minAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toString()
                }
                str_max_ascent = maxAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toString()
                }

                // "12.35" × 1000 gives 12350, so distances are sent as metres in steps of 10;
                // roundToInt absorbs floating error such as 12349.999.
                min_distance = str_min_distance?.let { it.toDouble().times(1000).roundToInt() }
                max_distance = str_max_distance?.let { it.toDouble().times(1000).roundToInt() }
                // toInt truncates, so a climb of 152.9 becomes 152.
                min_ascent = str_min_ascent?.let { it.toDouble().toInt() }
                max_ascent = str_max_ascent?.let { it.toDouble().toInt() }
            } catch (e: NumberFormatException) {
                // On a parse failure it returns without starting any load and leaves the fields as
                // they are.
                return
            }
            showFilterData(
                min_distance,
                max_distance,
                min_ascent,
                max_ascent,
                sportsType?.ordinal,
                routeType?.ordinal,
                isFavoritesFirst, sortType
            )
        }

    }

    /**
     * Cancels the previous collection and starts a filtered one; its parameters are already metric
     * integers or null for "no bound".
     */
    private fun showFilterData(
        minDistance: Int?,
        maxDistance: Int?,
        minAscent: Int?,
        maxAscent: Int?,
        exerciseType: Int?,
        roadBookType: Int?,
        isCollectPriority: Boolean?,
        sortType: Int?
    ) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Set inside the coroutine so the spinner shows even when the caller did not turn it
            // on.
            binding.refreshLayout.isRefreshing = true
            viewModel.getFindRouteList(
                isAll = false,
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                exerciseType = exerciseType,
                roadBookType = roadBookType,
                isCollectPriority = isCollectPriority,
                sortType = sortType
            ).collect {
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("我的路书列表  onResume")
        RoadBookAnalysis.logEvent(3)
        // Reloads on every resume, with whatever filter is currently stored.
        loadData()
    }

    /**
     * Builds a fresh bottom-sheet dialog each time it is called and prefills it from the stored
     * filter fields. Nothing is stored until Done passes validation or Reset clears everything.
     */
    fun showFilterDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val view = View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        // The unit shown in each label matches the unit the typed value will be converted from.
        view.findViewById<TextView>(R.id.tvDstTip).text =
            "${getString(R.string.mileage)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        view.findViewById<TextView>(R.id.tvAscentTip).text =
            "${getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"

        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)
        // Prefills the exact strings saved by the last Done, so the user sees the values they
        // typed.
        minDistance?.let {
            etMinDst.setText(it)
        }
        maxDistance?.let {
            etMaxDst.setText(it)
        }
        minAscent?.let {
            etMinAscent.setText(it)
        }
        maxAscent?.let {
            etMaxAscent.setText(it)
        }

        val ivAllLineType = view.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = view.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = view.findViewById<ImageView>(R.id.ivRoundTrip)
        // The three route images work as a radio group: the current value selects one, and each
        // row's click selects it and clears the other two.
        when (routeType) {
            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.SingleWay -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = true
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.RoundTrip -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        // The sport images use the same one-of-three selection as the route images.
        val ivAllSportsType = view.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = view.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainBiking = view.findViewById<ImageView>(R.id.ivMountainRiding)
        when (sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainBiking.isSelected = false
            }
            HotRoadBookFragment.SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainBiking.isSelected = false
            }
            HotRoadBookFragment.SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainBiking.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainBiking.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainBiking.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainBiking.isSelected = true
        }

        // 优先显示好友路书、优先显示收藏路书
        view.findViewById<LinearLayout>(R.id.llFriendsFirst).isVisible = false
        // Only the favourites-first option applies to the user's own list; the friends option
        // stays hidden.
        view.findViewById<LinearLayout>(R.id.llCollectFirst).isVisible = true
        val cbCollectFirst = view.findViewById<AppCompatCheckBox>(R.id.cbCollectFirst)
        cbCollectFirst.isChecked = isFavoritesFirst

        // 以下为一些排序方式
        val tvAscendByTime = view.findViewById<TextView>(R.id.tvAscendByTime) // 按时间升序
        val tvDescendByTime = view.findViewById<TextView>(R.id.tvDescendByTime) // 按时间降序
        val tvSortByDistance = view.findViewById<TextView>(R.id.tvSortByDistance) // 按距离排序
        val tvPopularityFirst = view.findViewById<TextView>(R.id.tvPopularityFirst) //热度优先排序

        val tvList = listOf(tvAscendByTime, tvDescendByTime, tvSortByDistance, tvPopularityFirst)
        // Marks the stored sort option; with null no option is highlighted.
        sortType?.let {
            tvList[it].isSelected = true
        }
        tvList.forEachIndexed { i, tv ->
            tv.setOnClickListener {
                // Tapping an option selects only that one; see refreshSortStatus.
                refreshSortStatus(i, tvList)
            }
        }

        // Clears all filters to their defaults, turns off the filter icon in this fragment and in
        // the activity's search bar, then reloads through loadData's unfiltered branch.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookAndSegmentActivity)
                .binding.searchBar.ivFilter.isSelected = false
            binding.refreshLayout.isRefreshing = true
            loadData()
        }

        // Each of the four inputs is parsed on its own; the first one that fails gets an inline
        // error and the handler returns with the dialog open and no field changed.
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            RoadBookAnalysis.logEvent(33)

            // 判断输入值与单位是否符合情况
            val str_min_distance = etMinDst.text.toString()
            val str_max_distance = etMaxDst.text.toString()
            val str_min_ascent = etMinAscent.text.toString()
            val str_max_ascent = etMaxAscent.text.toString()
            var min_distance: Int? = null
            var max_distance: Int? = null
            var min_ascent: Int? = null
            var max_ascent: Int? = null
            try {
                // An empty box means no bound; otherwise it uses the same km-to-metres rounding as
                // loadData, e.g. 12.3456 km gives 12350.
                min_distance = if (str_min_distance.isEmpty()) null else
                    String.format(Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(str_min_distance.toDouble(), mUnitTypeLength)
                    ).toDouble().times(1000).roundToInt()
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                max_distance = if (str_max_distance.isEmpty()) null else
                    String.format(Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(str_max_distance.toDouble(), mUnitTypeLength)
                    ).toDouble().times(1000).roundToInt()
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                min_ascent = if (str_min_ascent.isEmpty()) null else
                        ValueUnitConverter.setAltitudeInMetric(str_min_ascent.toDouble(), mUnitTypeHeight).toInt()
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            try {
                max_ascent = if (str_max_ascent.isEmpty()) null else
                        ValueUnitConverter.setAltitudeInMetric(str_max_ascent.toDouble(), mUnitTypeHeight).toInt()
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            minDistance = if (str_min_distance.isEmpty()) null else str_min_distance
            maxDistance = if (str_max_distance.isEmpty()) null else str_max_distance
            // If the bounds are reversed the stored strings are swapped, so min "20" and max "5"
            // are saved as min "5" and max "20".
            if (minDistance != null && maxDistance != null && minDistance!!.toDouble() > maxDistance!!.toDouble()
            ) {
                maxDistance = if (str_min_distance.isEmpty()) null else str_min_distance
                minDistance = if (str_max_distance.isEmpty()) null else str_max_distance
            }
            minAscent = if (str_min_ascent.isEmpty()) null else str_min_ascent
            maxAscent = if (str_max_ascent.isEmpty()) null else str_max_ascent
            if (minAscent != null && maxAscent != null && minAscent!!.toDouble() > maxAscent!!.toDouble()
            ) {
                minAscent = if (str_max_ascent.isEmpty()) null else str_max_ascent
                maxAscent = if (str_min_ascent.isEmpty()) null else str_min_ascent
            }
            // The click handlers keep exactly one route image selected, so anything other than
            // "all" or one-way falls to RoundTrip.
            routeType = when {
                ivAllLineType.isSelected -> null
                ivOneWay.isSelected -> HotRoadBookFragment.RouteType.SingleWay
                else -> {
                    HotRoadBookFragment.RouteType.RoundTrip
                }
            }
            sportsType = when {
                ivAllSportsType.isSelected -> null
                ivRoadRiding.isSelected -> HotRoadBookFragment.SportsType.Road
                else -> HotRoadBookFragment.SportsType.MountainBiking
            }

            isFavoritesFirst = cbCollectFirst.isChecked
            // indexOfFirst returns -1 when no sort option is highlighted, and that is stored as
            // null.
            sortType = tvList.indexOfFirst { it.isSelected }
            if (sortType == -1)
                sortType = null

            // 筛选图标是否激活状态
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookAndSegmentActivity)
                .binding.searchBar.ivFilter.isSelected = true

            // The converted integers are ordered again here, so the request always gets min ≤ max
            // even though they were computed before the strings were swapped.
            showFilterData(
                if (min_distance != null && max_distance != null && min_distance > max_distance) max_distance else min_distance,
                if (min_distance != null && max_distance != null && min_distance > max_distance) min_distance else max_distance,
                if (min_ascent != null && max_ascent != null && min_ascent > max_ascent) max_ascent else min_ascent,
                if (min_ascent != null && max_ascent != null && min_ascent > max_ascent) min_ascent else max_ascent,
                sportsType?.ordinal,
                routeType?.ordinal,
                isCollectPriority = isFavoritesFirst, sortType
            )
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The sheet's parent only exists after setContentView, so the behaviour is looked up
        // afterwards. It opens fully expanded and cannot be dragged closed.
        val behavior = BottomSheetBehavior.from<View>(view.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.show()
    }

    /**
     * Restores exactly the values loadData checks for its unfiltered branch.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        isFavoritesFirst = true
        sortType = null
    }

    /**
     * Selecting an option that is already selected is ignored, so a tap can never leave all four
     * options cleared.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) {
            return
        }
        tvList.forEachIndexed { i, tv ->
            tv.isSelected = i == position
        }
    }

    /**
     * The host must implement OnRoutePlanAndSegmentListListener; otherwise attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is OnRoutePlanAndSegmentListListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanListListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops pointing at the activity after detaching.
        listener = null
    }
}
