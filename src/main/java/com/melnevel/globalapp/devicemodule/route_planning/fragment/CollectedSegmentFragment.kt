/*
 * Shows the user's collected segments (find type 2) as a paged list inside
 * RoadBookAndSegmentActivity, with pull-to-refresh, a search entry and a filter dialog. Filter
 * criteria are kept as the strings the user typed. loadData either requests the unfiltered list or
 * converts those strings to metric integers and hands them to showFilterData. Both paths cancel
 * loadJob before launching a new collection, so one PagingData stream at a time feeds mAdapter,
 * whose refresh load state switches between the list and a Compose empty or error view. The host
 * must implement OnRoutePlanAndSegmentListListener and be a RoadBookAndSegmentActivity, because
 * onAttach, onCreate and the filter dialog depend on both.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentMyRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.SegmentSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.personal.PersonalActivityListActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * 收藏的赛段
 */
class CollectedSegmentFragment : Fragment() {

    /**
     * Scoped to the activity, so sibling fragments share this instance and its
     * isRefreshingCollectedSegment and isSegmentScrollToTop flags; lazy so requireActivity is not
     * called before the fragment is attached.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]
    }

    /**
     * Set in onAttach and cleared in onDetach; the adapter gets whatever value it holds when
     * onCreateView runs.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    lateinit var binding: FragmentMyRoadBookBinding

    lateinit var mAdapter: SegmentListAdapter

    /**
     * Current collection coroutine; cancelling it before every new load stops an older flow from
     * submitting data after a newer one.
     */
    private var loadJob: Job? = null

    // 搜索过滤条件
    private var minDistance: String? = null// 最小里程
    private var maxDistance: String? = null// 最大里程
    /**
     * Filter strings stay in the units the user typed, per mUnitTypeLength and mUnitTypeHeight;
     * loadData converts them to metric, and all seven fields null means no filter.
     */
    private var minAscent: String? = null
    private var maxAscent: String? = null
    /**
     * Only the ordinal is sent to the view model, so reordering the enum constants changes the
     * values requested.
     */
    private var segmentsType: HotSegmentFragment.SegmentsType? = null
    private var roadType: HotSegmentFragment.RoadType? = null
    private var sortType: Int? = null
    /**
     * Copied from the activity once in onCreate; later changes in the activity are not picked up
     * here or by the adapter.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when hosted by any other activity.
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // The spinner shows at once and is cleared by the collector when the first PagingData
        // arrives.
        binding.refreshLayout.isRefreshing = true
        binding.rvList.apply {
            mAdapter = SegmentListAdapter(
                requireActivity(),
                listener,
                mUnitTypeLength,
                mUnitTypeHeight,
                isCollectedPage = true
            )
            layoutManager = LinearLayoutManager(context)
            this.adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The host's add button is shown only while the list is idle and hidden while
                    // it is dragged or settling.
                    listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }


        // A true value reloads with the current filters and jumps to the top;
        // scrollToPositionWithOffset(0, 0) also aligns the first item's top edge. The flag is not
        // reset here.
        viewModel.isRefreshingCollectedSegment.observe(viewLifecycleOwner) { isRefreshing ->
            LogUtils.e("isRefreshing = $isRefreshing")
            if (isRefreshing == true) {
                binding.refreshLayout.isRefreshing = true
                loadData()
                binding.rvList.scrollToPosition(0)
                (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
            }
        }

        // Null is ignored, and only a visible fragment scrolls, so a hidden tab sharing the view
        // model stays where it is.
        viewModel.isSegmentScrollToTop.observe(viewLifecycleOwner) { isSegmentScrollToTop ->
            if (isSegmentScrollToTop == null) return@observe
            LogUtils.e("isVisible = $isVisible")
            if (isSegmentScrollToTop && this.isVisible) {
                // 滚动到顶部
                binding.rvList.scrollToPosition(0)
                (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Only the refresh state is handled; append and prepend states never change the views
        // here.
        mAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    binding.flNoData.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.rvList.alpha = 1.0f
                }

                is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }

                is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    val error = (loadState.refresh as LoadState.Error).error

                    // NoDataError means the collection is empty, so the button opens
                    // PersonalActivityListActivity for the current user; any other error is shown
                    // as a network problem whose button retries loadData.
                    if (error is NoDataError && loadState.refresh is LoadState.Error) {
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(getString(R.string.no_stage_yet), getString(R.string.create_a_stage), R.mipmap.no_collected) {
                                PersonalActivityListActivity.jump(requireContext(), UserIdentity().userId, "", true, true)
                            }
                        }
                    } else {
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(getString(R.string.poor_network), getString(R.string.reload_content), R.mipmap.ic_no_network) {
                                loadData()
                            }
                        }
                    }

                    binding.flNoData.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    // The list is also made fully transparent while the error content is shown.
                    binding.rvList.alpha = 0f
                }
            }
        }

        // 搜索过滤
        binding.searchBar.tvHint.text = getString(R.string.search_for_stages)
        binding.searchBar.llSearch.setOnClickListener {
            // Passes 2, the same find type this fragment loads with.
            SegmentSearchActivity.jump(requireContext(), 2)
        }
        binding.searchBar.llFilter.setOnClickListener {
            showFilterDialog()
        }

        return binding.root
    }

    /**
     * With no filter set, it collects the plain type-2 list. Otherwise each distance string is
     * converted, rounded to two decimals, multiplied by 1000 to metres and rounded, e.g. a
     * converted 5.678 becomes "5.68", then 5680.0, then 5680; ascents are truncated, so 150.9
     * becomes 150.
     */
    fun loadData() {
        if (minDistance == null && maxDistance == null && minAscent == null && maxAscent == null && segmentsType == null && roadType == null && sortType == null) {
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                viewModel.getSegmentFindList(2).collect { pagingData ->
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.submitData(pagingData)
                }
            }
        } else {
            var minDistanceInt: Int? = null
            var maxDistanceInt: Int? = null
            var minAscentInt: Int? = null
            var maxAscentInt: Int? = null
            try {
                minDistanceInt = minDistance?.let {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)).toDouble() * 1000
                }?.roundToInt()
                maxDistanceInt = maxDistance?.let {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)).toDouble() * 1000
                }?.roundToInt()

                minAscentInt = minAscent?.let { ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight) }?.toInt()
                maxAscentInt = maxAscent?.let { ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight) }?.toInt()
            } catch (e: NumberFormatException) {
                // A string that is not a number ends the call without starting any load, so the
                // current list stays.
                return
            }

            showFilterData(
                minDistanceInt,
                maxDistanceInt,
                minAscentInt,
                maxAscentInt,
                segmentsType?.ordinal,
                roadType?.ordinal,
                sortType
            )
        }
    }

    /**
     * Also called straight from the dialog's onFilter with values it has already converted. The
     * spinner is turned on inside the coroutine and off on each emitted PagingData.
     */
    private fun showFilterData(
        minDistance: Int? = null,// 最低赛段里程-米
        maxDistance: Int? = null,// 最高赛段里程-米
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentType: Int? = null,// 起终点类型
        roadSurfaceStatus: Int? = null,// 地面状态
        sortType: Int? = null
    ) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            binding.refreshLayout.isRefreshing = true
            viewModel.getSegmentFindList(
                findType = 2,
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                segmentsType = segmentType,
                roadSurfaceStatus = roadSurfaceStatus,
                sortType = sortType
            ).collect { pagingData ->
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(pagingData)
            }
        }
    }

    /**
     * Reloads with the current filters on every resume, which also makes the first load after the
     * view is created.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * The getters and setters only store or return values; none of them starts a load.
     */
    fun getMinDistance(): String? {
        return minDistance
    }

    fun setMinDistance(minDistance: String?) {
        this.minDistance = minDistance
    }

    fun getMaxDistance(): String? {
        return maxDistance
    }

    fun setMaxDistance(maxDistance: String?) {
        this.maxDistance = maxDistance
    }

    fun getMinAscent(): String? {
        return minAscent
    }

    fun setMinAscent(minAscent: String?) {
        this.minAscent = minAscent
    }

    fun getMaxAscent(): String? {
        return maxAscent
    }

    fun setMaxAscent(maxAscent: String?) {
        this.maxAscent = maxAscent
    }

    fun getSegmentsType(): HotSegmentFragment.SegmentsType? {
        return segmentsType
    }

    fun setSegmentsType(segmentsType: HotSegmentFragment.SegmentsType?) {
        this.segmentsType = segmentsType
    }

    fun getRoadType(): HotSegmentFragment.RoadType? {
        return roadType
    }

    fun setRoadType(roadType: HotSegmentFragment.RoadType?) {
        this.roadType = roadType
    }

    fun getSortType(): Int? {
        return sortType
    }

    fun setSortType(sortType: Int?) {
        this.sortType = sortType
    }

    /**
     * The dialog is prefilled with the current strings. onFilter stores the strings, marks the
     * filter icon selected and loads with the dialog's own integers rather than converting again.
     * onReset clears every field so loadData takes the unfiltered branch.
     */
    private fun showFilterDialog() {
        (requireActivity() as RoadBookAndSegmentActivity).showSegmentFilterDialog(
            minDistance,
            maxDistance,
            minAscent,
            maxAscent,
            segmentsType,
            roadType,
            sortType,
            onFilter = { minDistance, minDistanceInt, maxDistance, maxDistanceInt, minAscent, minAscentInt, maxAscent, maxAscentInt, segment, roadType, sortType ->
                setMinDistance(minDistance)
                setMaxDistance(maxDistance)
                setMinAscent(minAscent)
                setMaxAscent(maxAscent)
                setSegmentsType(segment)
                setRoadType(roadType)
                setSortType(sortType)
                binding.searchBar.ivFilter.isSelected = true
                showFilterData(
                    minDistanceInt,
                    maxDistanceInt,
                    minAscentInt,
                    maxAscentInt,
                    segment?.ordinal,
                    roadType?.ordinal,
                    sortType
                )
            },
            onReset = {
                reset()
                binding.searchBar.ivFilter.isSelected = false
                binding.refreshLayout.isRefreshing = true
                loadData()
            })
    }

    /**
     * Clearing all seven fields is what makes the all-null check in loadData pass.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        segmentsType = null
        roadType = null
        sortType = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener interface fails at attach time rather than when a callback
        // is first used.
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnRoutePlanAndSegmentListListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Takes no arguments; every filter starts null and the first load is unfiltered.
         */
        fun newInstance() = CollectedSegmentFragment()
    }
}
