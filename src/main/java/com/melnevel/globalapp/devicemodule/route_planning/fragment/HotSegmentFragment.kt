/*
 * Shows a paged list of segments, either recommendations near the user's cached position or
 * results from a filter search. The fragment runs at most one paging flow at a time through
 * `loadJob` and feeds each page to `SegmentListAdapter`. `onResume` and pull-to-refresh go through
 * `loadData`, which picks the mode from the seven filter fields. The filter dialog's confirm
 * callback stores those fields and calls `showFilterData`, and its reset callback clears them and
 * reloads. A load-state listener switches between the list and a Compose empty or error panel.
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
import com.melnevel.globalapp.common.manager.LocalCacheManager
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

class HotSegmentFragment : Fragment() {

    companion object {
        fun newInstance() = HotSegmentFragment()
    }

    /**
     * 最短距离 km
     */
    var minDistance: String? = null

    /**
     * 最长距离 km
     */
    var maxDistance: String? = null

    /**
     * 最小海拔高度 m
     */
    var minAscent: String? = null

    /**
     * 最大海拔高度 m
     */
    var maxAscent: String? = null
    /**
     * 路段类型
     */
    var segmentsType: SegmentsType? = null

    /**
     * 路面类型
     */
    var roadType: RoadType? = null

    /**
     * 排序方式
     */
    var sortType: Int? = null

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view and is created
     * on first access.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]
    }

    /**
     * These stay Metric until `onCreate` copies the activity's units, which happens before
     * `onCreateView` passes them to the adapter.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric

    private var listener: OnRoutePlanAndSegmentListListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a `RoadBookAndSegmentActivity`, otherwise this cast throws.
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // The spinner shows from the start and is cleared when the first `PagingData` arrives in
        // `loadData` or `showFilterData`.
        binding.refreshLayout.isRefreshing = true
        val recyclerView = binding.rvList

        // `listener` is already set here because `onAttach` runs before `onCreateView`.
        mAdapter = SegmentListAdapter(
            requireActivity(),
            listener,
            mUnitTypeLength,
            mUnitTypeHeight
        ).apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = this
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is `SCROLL_STATE_IDLE`, so the add button is shown only while the list
                // is at rest and hidden while dragging or settling.
                listener?.onShowAddButtonVisibility(newState == 0)
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // A `NotLoading` refresh shows the list and a `Loading` refresh changes nothing. An error
        // picks the panel by type: `NoDataError` gets an empty state whose button opens the
        // activity list, and any other error gets a network message whose button reloads.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.flNoData.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.rvList.alpha = 1f
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                if ((it.refresh as LoadState.Error).error is NoDataError) {
                    if (it.refresh is LoadState.Error) {
                        binding.flNoData.setContent {
                            val title = getString(R.string.no_stage_yet)
                            val btnName = getString(R.string.create_a_stage)
                            ErrorWithButtonItem(errorMessage = title, buttonMessage = btnName, errorImageResourceID = R.mipmap.icon_bg_no_activity) {
                                PersonalActivityListActivity.jump(
                                    requireContext(),
                                    UserIdentity().getUserId(),
                                    "",
                                    true,
                                    true
                                )
                            }
                        }
                    }
                } else {
                    binding.flNoData.setContent {
                        val title = getString(R.string.poor_network)
                        val btnName = getString(R.string.reload_content)
                        ErrorWithButtonItem(errorMessage = title, buttonMessage = btnName, errorImageResourceID = R.mipmap.ic_no_network) {
                            loadData()
                        }

                    }
                }
                // Besides swapping visibility, the list is made fully transparent while the panel
                // is up, and `NotLoading` sets the opacity back to 1.
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.rvList.alpha = 0f
            }
        }
        // Bound to the view lifecycle. The jump to the top happens only while this fragment is
        // visible, so a hidden instance keeps its scroll position.
        viewModel.isSegmentScrollToTop.observe(viewLifecycleOwner) {
            it?.also { isScrollToTop ->
                LogUtils.e("isVisible = $isVisible")
                if (isScrollToTop && isVisible) {
                    recyclerView.scrollToPosition(0)
                    ((recyclerView.layoutManager) as (LinearLayoutManager)).scrollToPositionWithOffset(0, 0)
                }
            }
        }
        val searchBar = binding.searchBar
        searchBar.tvHint.text = getString(R.string.search_for_stages)
        searchBar.llSearch.setOnClickListener {
            SegmentSearchActivity.jump(requireContext(), 0)
        }
        searchBar.llFilter.setOnClickListener {
            showFilterDialog()
        }
        return binding.root
    }

    /**
     * Assigned in `onCreateView`. Any use before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentMyRoadBookBinding
    lateinit var mAdapter: SegmentListAdapter
    /**
     * Holds the coroutine that is collecting into `mAdapter`. Each new load cancels it so that
     * only the latest flow submits data.
     */
    private var loadJob: Job? = null

    private fun loadData() {
        // With all seven filter fields null, the fragment shows recommendations around the cached
        // latitude and longitude. Otherwise it runs a filtered search.
        if (minDistance == null && maxDistance == null
            && minAscent == null && maxAscent == null
            && segmentsType == null && roadType == null
            && sortType == null) {
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                val lat = LocalCacheManager.getInstance().getUserLat().toDouble()
                val lng = LocalCacheManager.getInstance().getUserLng().toDouble()
                viewModel.getRecommendSegmentList(
                    latitude = lat,
                    longitude = lng
                ).collect {
                    // Cleared on every emission, not only the first, which is harmless once the
                    // spinner is already off.
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.submitData(it)
                }
            }
        } else {
            // The stored filter values are raw user strings in the display units. Here they become
            // whole metres for the search.
            var miniDist: Int? = null
            var maxiDist: Int? = null
            var mixAlti: Int? = null
            var maxAlti: Int? = null
            try {
                // distances are rounded to two decimals in km before converting to metres
                minDistance?.also {
                    val min = String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                    ).toDouble()
                    // `roundToInt` rather than `toInt` absorbs floating-point error. For example,
                    // a converted 16.0934 km formats to 16.09, and 16.09 * 1000 may come out as
                    // 16089.999…, which rounds to 16090.
                    miniDist = (min * 1000).roundToInt()
                }
                maxDistance?.also {
                    val max = String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)
                    ).toDouble()
                    maxiDist = (max * 1000).roundToInt()
                }
                minAscent?.also {
                    val min = ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight)
                    // Altitudes are truncated toward zero, not rounded, so 304.8 m becomes 304.
                    mixAlti = min.toInt()
                }
                maxAscent?.also {
                    val max = ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight)
                    maxAlti = max.toInt()
                }
            } catch (e: NumberFormatException) {
                // Any unparsable filter string abandons the load, and the adapter keeps whatever
                // it last showed.
                return
            }
            // The enum ordinal is what gets sent, so reordering the constants of `SegmentsType` or
            // `RoadType` changes the values passed to the search.
            val st = segmentsType?.ordinal
            val rt = roadType?.ordinal
            showFilterData(miniDist, maxiDist, mixAlti, maxAlti, st, rt, sortType)
        }
    }

    /**
     * Filter values must already be in metres. `loadData` and the dialog's confirm callback both
     * convert them before calling.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        segmentsType: Int? = null, // 路段类型
        roadSurfaceStatus: Int? = null, //路面
        sortType: Int? = null,//排序
    ) {
        // Each call replaces the previous collector in lifecycleScope and shows the spinner until
        // the first page arrives.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Set inside the coroutine so the spinner appears even when this is reached from the
            // dialog rather than a refresh gesture.
            binding.refreshLayout.isRefreshing = true
            viewModel.getSegmentFindList(
                0,
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                segmentsType = segmentsType,
                roadSurfaceStatus = roadSurfaceStatus,
                sortType = sortType
            ).collect {
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(it)
            }
        }
    }

    /**
     * Reloads on every resume with the current filter fields, so the list refreshes after
     * returning from search or another screen.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * The host must implement `OnRoutePlanAndSegmentListListener`, or attaching fails with a
     * `RuntimeException`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanAndSegmentListListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped here, after which the scroll callback's safe call does nothing.
        listener = null
    }

    //段落类型对应的下标
    enum class SegmentsType {
        //爆发力
        Sprint,

        //爬坡
        Climb,

        //下坡
        Downhill,

        //其他
        Other,
    }

    // 路面
    enum class RoadType {
        //铺装
        Pavement,

        //非铺装
        OffRoad,

        //土壤
        Soil,

        //混合路面
        Mix
    }

    /**
     * Passes the current raw filter values to the activity's dialog along with two callbacks, one
     * to apply the chosen filters and one to reset them.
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
            { typeMinDist: String?, miniDist: Int?, typeMaxDist: String?, maxiDist: Int?,
              typeMinAlti: String?, mixAlti: Int?, typeMaxAlti: String?, maxAlti: Int?,
              typeSegmentsType: SegmentsType?, typeRoadType: RoadType?,
              sort: Int? ->
                minDistance = typeMinDist
                // The raw strings are kept so that later `loadData` calls (resume, refresh) can
                // convert them again. This confirm path, by contrast, searches directly with the
                // integers the dialog supplies.
                maxDistance = typeMaxDist
                minAscent = typeMinAlti
                maxAscent = typeMaxAlti
                segmentsType = typeSegmentsType
                roadType = typeRoadType
                sortType = sort
                // A selected filter icon shows that a filter is active. The reset callback clears
                // it.
                binding.searchBar.ivFilter.isSelected = true
                showFilterData(
                    miniDist, maxiDist, mixAlti, maxAlti,
                    typeSegmentsType?.ordinal, typeRoadType?.ordinal,
                    sortType
                )
            },
            {
                reset()
                binding.searchBar.ivFilter.isSelected = false
                // The spinner is set before `loadData` because the recommendation branch does not
                // set it itself.
                binding.refreshLayout.isRefreshing = true
                loadData()
            }
        )
    }

    /**
     * Clearing all seven fields is what makes `loadData` take the recommendation branch.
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
}
