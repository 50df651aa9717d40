/*
 * Shows the user's collected road books as a paged list, with pull-to-refresh, a search entry and
 * a bottom-sheet filter. Filter bounds are kept as raw strings in the user's length and height
 * units. loadData or the dialog's Done button converts them to metric integers. showFilterData
 * then collects a paged flow from the activity-scoped view model into the adapter, cancelling any
 * earlier collection first. A load-state listener switches between the list and a Compose error
 * view: either an empty-collection prompt or a network retry. The host activity must be a
 * RoadBookAndSegmentActivity that implements OnRoutePlanAndSegmentListListener.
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
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fragment for the collected-routes tab; it holds the current filter selection between dialog
 * openings and reloads the list whenever it resumes.
 */
class CollectedRoadBookFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so every use goes through a safe call in case a
     * callback fires after detach.
     */
    private var listener: OnRoutePlanAndSegmentListListener? = null

    lateinit var binding: FragmentMyRoadBookBinding

    /**
     * Scoped to the activity, so this fragment shares refresh and scroll-to-top flags with the
     * activity and its sibling fragments. It is lazy, so the first access must happen while
     * attached.
     */
    private val viewModel: RoadBookAndSegmentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoadBookAndSegmentViewModel::class.java)
    }

    lateinit var mAdapter: RoadBookListAdapter

    /**
     * Copied from the host activity in onCreate, before onCreateView uses them for the adapter and
     * the dialog's unit labels.
     */
    private var mUnitTypeLength = UnitType.Metric
    private var mUnitTypeHeight = UnitType.Metric

    /**
     * Holds the one active list collection; each new load cancels it so two paging flows never
     * submit data to the adapter at once.
     */
    private var loadJob: Job? = null

    /**
     * Filter bounds as typed by the user, in the current display unit. Null means no bound, and an
     * empty field is stored as null.
     */
    var minDistance: String? = null
    var maxDistance: String? = null

    var minAscent: String? = null
    var maxAscent: String? = null

    /**
     * A null type means "all"; sortType is an index into the dialog's four sort text views.
     */
    var routeType: HotRoadBookFragment.RouteType? = null
    var sportsType: HotRoadBookFragment.SportsType? = null
    var sortType: Int? = null

    /**
     * Both casts throw ClassCastException if the fragment is hosted by any other activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // The spinner shows until the first paging emission clears it in loadData or
        // showFilterData.
        binding.refreshLayout.isRefreshing = true

        val rvList = binding.rvList
        // onAttach runs before onCreateView, so the listener passed here is already set.
        mAdapter = RoadBookListAdapter(
            requireActivity(),
            listener,
            mUnitTypeLength,
            mUnitTypeHeight,
            isRecommend = false,
            isCollectedList = true,
            source = CollectedRoadBookFragment::class.java.name
        )
        mAdapter.setOnItemClickListener(object : RoadBookListAdapter.OnItemClickListener {
            override fun onItemClick(roadId: Int) {
                // Runs on the fragment's lifecycle scope, so the existence check is abandoned if
                // the fragment is destroyed mid-request.
                lifecycleScope.launch {
                    viewModel.isRequesting().postValue(true)
                    // The callback handles the failure case: it clears the busy state and offers
                    // the hidden-route prompt. A null or false result opens nothing.
                    val data = viewModel.checkExistRoutes(roadId, 0) { errorInfo ->
                        viewModel.isRequesting().postValue(false)
                        // The hidden-route prompt's confirm action hands the route id back to the
                        // activity listener; nothing else happens on confirm.
                        val string = getString(R.string.the_road_book_is_hidden)
                        (requireActivity() as RoadBookAndSegmentActivity).showPromptDialog(
                            content = string,
                            onConfirm = {

                                listener?.onCollectRoute(roadId, 4, true)
                            })
                    }
                    // Busy state is cleared for every result; only true opens the detail page.
                    viewModel.isRequesting().postValue(false)
                    // A nullable Boolean: null and false both leave the user on this list.
                    if (data != null) {
                        if (data) {
                            LogUtils.d("进入路书详情---- g")

                            // Records where the detail page was opened from before starting it.
                            RoadBookAnalysis.detailSource = 3
                            PlanningRouteDetailActivity.start(requireActivity(), roadId)
                        }
                    }
                }
            }
        })
        rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Lets the activity hide its add button while the list is dragged or settling. State 0 is
        // RecyclerView.SCROLL_STATE_IDLE, so the button shows again once scrolling stops.
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                listener?.onShowAddButtonVisibility(newState == 0)
            }

        })

        // A true value from the shared view model forces a reload and a jump to the top. Null and
        // false are ignored.
        viewModel.isRefreshingCollectedRoute.observe(viewLifecycleOwner) {
            LogUtils.e("isRefreshing = $it")
            if (it != null) {
                if (it) {
                    binding.refreshLayout.isRefreshing = true
                    loadData()
                    // scrollToPosition alone can leave the first item partly off-screen; the
                    // offset call pins item 0 flush to the top.
                    rvList.scrollToPosition(0)
                    (rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }

        }

        // Only the visible tab scrolls, so hidden fragments sharing the same view model flag keep
        // their positions.
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.e("isVisible = $isVisible")
                if (it && isVisible) {
                    rvList.scrollToPosition(0)
                    (rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Reacts to adapter load states. A finished refresh restores the list, and Loading changes
        // nothing so the spinner stays in control. Errors hide the list and show the Compose error
        // view.
        mAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.flNoData.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.rvList.alpha = 1f
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else {
                if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                    LogUtils.e("LoadState---Error")
                    // NoDataError means the collection is empty: the view offers road-book
                    // creation instead of a retry.
                    if ((it.refresh as LoadState.Error).error is NoDataError
                        && it.refresh is LoadState.Error
                    ) {
                        // flNoData is a Compose host; its content is replaced on each error, so
                        // only the latest error message is shown.
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                errorMessage = getString(R.string.no_data_collect),
                                buttonMessage = getString(R.string.create_road_book),
                                errorImageResourceID = R.mipmap.no_collected,
                                onClick = {
                                    if (Util.isGlobal()) {
                                        (requireActivity() as RoadBookAndSegmentActivity).toCreateRoadBook()
                                    } else {
                                        (requireActivity() as RoadBookAndSegmentActivity).toCreateRoadBook(
                                            true
                                        )
                                    }
                                }
                            )
                        }
                    } else {
                        // Any other error is treated as a network failure; its button reruns
                        // loadData with the current filters.
                        binding.flNoData.setContent {
                            ErrorWithButtonItem(
                                errorMessage = getString(R.string.poor_network),
                                buttonMessage = getString(R.string.reload_content),
                                errorImageResourceID = R.mipmap.ic_no_network,
                                onClick = { loadData() })
                        }
                    }
                    // Alpha 0 on the list keeps it from flashing stale rows behind the error view.
                    binding.flNoData.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    binding.rvList.alpha = 0f
                }
            }
        }

        // Opens search with the Collected source type, passed as the enum ordinal.
        binding.searchBar.llSearch.setOnClickListener {
            RoadBookSearchActivity.jump(
                requireContext(),
                RoadBookSearchActivity.Companion.SourceType.Collected.ordinal
            )
        }
        // Logs an analytics event before opening a freshly built filter dialog.
        binding.searchBar.llFilter.setOnClickListener {
            RoadBookAnalysis.logEvent(34)
            showFilterDialog()
        }
        return binding.root
    }

    /**
     * Chooses between the unfiltered flow and a filtered one. The unfiltered call happens only
     * when every bound, type and sort is null; setting just a sort order already takes the
     * filtered path.
     */
    fun loadData() {
        if (minDistance == null && maxDistance == null && minAscent == null && maxAscent == null && routeType == null && sportsType == null && sortType == null) {
            loadJob?.cancel()
            // The unfiltered collection stops the spinner on each emission and hands the
            // PagingData to the adapter.
            loadJob = lifecycleScope.launch {
                viewModel.getCollectedRoutes().collect {
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.submitData(it)
                }
            }
        } else {
            // The stored strings were already ordered min ≤ max by the Done handler, so no swap is
            // needed here.
            var minDst: Int? = null
            var maxDst: Int? = null
            var minAsc: Int? = null
            var maxAsc: Int? = null
            try {
                minDst = minDistance?.let {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            it.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).roundToInt()
                }

                maxDst = maxDistance?.let {
                    (String.format(
                        Locale.ENGLISH, "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            it.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble() * 1000).roundToInt()
                }

                // Ascent is converted and then truncated toward zero, so 152.9 becomes 152.
                minAsc = minAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(
                        it.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
                }

                maxAsc = maxAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(
                        it.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
                }
            } catch (e: NumberFormatException) {
                // A stored value that will not parse aborts the load quietly, leaving the current
                // list and spinner state as they are.
                return
            }
            // Enum ordinals are what the view model receives as type filters; a null type means no
            // filter.
            val exerciseType = sportsType?.ordinal
            val strRoadBookType = routeType?.ordinal
            showFilterData(minDst, maxDst, minAsc, maxAsc, exerciseType, strRoadBookType, sortType)
        }
    }

    /**
     * All parameters are already metric integers; null means that bound or type is not applied.
     */
    private fun showFilterData(
        minDistance: Int? = null,
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null,
        roadBookType: Int? = null,
        sortType: Int? = null
    ) {
        // Cancelling first stops an older filtered or unfiltered flow from overwriting the new
        // results.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            binding.refreshLayout.isRefreshing = true
            viewModel.getCollectedRoutes(
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                exerciseType = exerciseType,
                roadBookType = roadBookType,
                sortType = sortType
            ).collect {
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(it)
            }
        }
    }

    /**
     * Reloads on every resume, so returning from the detail, search or creation screens shows the
     * current collection with the stored filters.
     */
    override fun onResume() {
        super.onResume()
        RoadBookAnalysis.logEvent(4)

        loadData()
    }

    /**
     * Builds a new bottom sheet each time. Selections live only in the views' isSelected flags
     * until Done copies them into the fields; closing the sheet discards them.
     */
    fun showFilterDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val filterView: View =
            View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)
        filterView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Unit suffixes follow the stored unit types, matching how the entered numbers are
        // converted later.
        filterView.findViewById<TextView>(R.id.tvTitleMileage).text =
            "${getString(R.string.mileage)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        filterView.findViewById<TextView>(R.id.tvTitleClimbing).text =
            "${getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"

        val etMinDst = filterView.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = filterView.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = filterView.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = filterView.findViewById<EditText>(R.id.etMaxAscent)

        // Pre-fills from the stored strings, so the user sees values in the same unit they typed.
        minDistance?.let { etMinDst.setText(it) }
        maxDistance?.let { etMaxDst.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }

        val ivAllLineType = filterView.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = filterView.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = filterView.findViewById<ImageView>(R.id.ivRoundTrip)
        // Each option group is shown as three icons with exactly one selected, mirroring the
        // stored value (null selects "all").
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
        // Tapping a row only changes the icons; the choice is read back from them in Done.
        filterView.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }

        filterView.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }

        filterView.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        val ivAllSportsType = filterView.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = filterView.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = filterView.findViewById<ImageView>(R.id.ivMountainRiding)

        when (sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }

            HotRoadBookFragment.SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false
            }

            HotRoadBookFragment.SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
        }
        filterView.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }

        filterView.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }

        filterView.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }


        // The friends-first and collect-first sort rows are hidden for this list.
        val llFriendsFirst = filterView.findViewById<LinearLayout>(R.id.llFriendsFirst)
        val llCollectFirst = filterView.findViewById<LinearLayout>(R.id.llCollectFirst)

        llFriendsFirst.visibility = View.GONE
        llCollectFirst.visibility = View.GONE

        val tvAscendByTime = filterView.findViewById<TextView>(R.id.tvAscendByTime)
        val tvDescendByTime = filterView.findViewById<TextView>(R.id.tvDescendByTime)
        val tvSortByDistance = filterView.findViewById<TextView>(R.id.tvSortByDistance)
        val tvPopularityFirst = filterView.findViewById<TextView>(R.id.tvPopularityFirst)

        // The list order defines sortType: the index of the selected view is what gets stored and
        // sent.
        val tvList = listOf(
            tvAscendByTime,
            tvDescendByTime,
            tvSortByDistance,
            tvPopularityFirst
        )
        // The stored index selects the matching sort option; with no sort stored, none is
        // highlighted.
        sortType?.run { tvList[sortType!!].isSelected = true }

        // Each sort option makes itself the single selected one through refreshSortStatus.
        tvList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                refreshSortStatus(index, tvList)
            }
        }
        // Reset clears all filters and the highlighted filter icon in both this fragment's and the
        // activity's search bars. loadData then takes the unfiltered path, because every field is
        // null.
        filterView.findViewById<Button>(R.id.btnReset).setOnClickListener {
            bottomSheetDialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookAndSegmentActivity).binding.searchBar.ivFilter.isSelected =
                false
            binding.refreshLayout.isRefreshing = true
            loadData()
        }
        filterView.findViewById<Button>(R.id.btnDone).setOnClickListener {
            RoadBookAnalysis.logEvent(35)
            // Each field is parsed separately so a bad entry marks just that field and keeps the
            // dialog open. The stored filters change only after all four fields parse.
            val strMinDst = etMinDst.text.toString()
            val strMaxDst = etMaxDst.text.toString()
            val strMinAscent = etMinAscent.text.toString()
            val strMaxAscent = etMaxAscent.text.toString()

            var minDst: Int? = null
            var maxDst: Int? = null
            var minAsc: Int? = null
            var maxAsc: Int? = null
            try {
                // Same conversion as in loadData: 12.3456 after conversion becomes 12350. An empty
                // field means no bound.
                minDst = if (strMinDst.isEmpty()) null else (String.format(
                    Locale.ENGLISH, "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(strMinDst.toDouble(), mUnitTypeLength)
                ).toDouble() * 1000).roundToInt()
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                maxDst = if (strMaxDst.isEmpty()) null else (String.format(
                    Locale.ENGLISH, "%.2f",
                    ValueUnitConverter.setDistanceKmInMetric(strMaxDst.toDouble(), mUnitTypeLength)
                ).toDouble() * 1000).roundToInt()
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                minAsc = if (strMinAscent.isEmpty()) null else ValueUnitConverter.setAltitudeInMetric(
                    strMinAscent.toDouble(),
                    mUnitTypeHeight
                ).toInt()
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                maxAsc = if (strMaxAscent.isEmpty()) null else ValueUnitConverter.setAltitudeInMetric(
                    strMaxAscent.toDouble(),
                    mUnitTypeHeight
                ).toInt()
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            // 赋值 ----  start
            minDistance = if (strMinDst.isEmpty()) null else strMinDst
            maxDistance = if (strMaxDst.isEmpty()) null else strMaxDst
            if (minDistance != null && maxDistance != null) {
                if (minDistance?.toDouble()!! > maxDistance?.toDouble()!!) {
                    val temp = minDistance
                    minDistance = maxDistance
                    maxDistance = temp
                }
            }

            minAscent = if (strMinAscent.isEmpty()) null else strMinAscent
            maxAscent = if (strMaxAscent.isEmpty()) null else strMaxAscent
            if (minAscent != null && maxAscent != null) {
                if (minAscent?.toDouble()!! > maxAscent?.toDouble()!!) {
                    val temp = minAscent
                    minAscent = maxAscent
                    maxAscent = temp
                }
            }

            // Reads the choice back from the icons: "all" maps to null. Anything other than all or
            // one-way becomes RoundTrip.
            routeType = when {
                ivAllLineType.isSelected -> {
                    null
                }

                ivOneWay.isSelected -> {
                    HotRoadBookFragment.RouteType.SingleWay
                }

                else -> {
                    HotRoadBookFragment.RouteType.RoundTrip
                }
            }
            sportsType = when {
                ivAllSportsType.isSelected -> {
                    null
                }

                ivRoadRiding.isSelected -> {
                    HotRoadBookFragment.SportsType.Road
                }

                else -> {
                    HotRoadBookFragment.SportsType.MountainBiking
                }
            }
            // With no sort option highlighted, indexOfFirst gives -1, which is stored as no sort
            // order.
            val indexOfFirst = tvList.indexOfFirst {
                it.isSelected
            }
            sortType = if (indexOfFirst == -1) null else indexOfFirst
            // Marks the filter icon as active in both search bars whenever filters are applied,
            // even if every value is "all".
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookAndSegmentActivity).binding.searchBar.ivFilter.isSelected =
                true
            // 赋值 ----  end

            // 最小值大于最大值， 坚持让最大值大于最小值
            if (minDst != null && maxDst != null && minDst > maxDst) {
                val temp = minDst
                minDst = maxDst
                maxDst = temp
            }
            if (minAsc != null && maxAsc != null && minAsc > maxAsc) {
                val temp = minAsc
                minAsc = maxAsc
                maxAsc = temp
            }
            // Loads with the converted values straight away instead of re-parsing the stored
            // strings through loadData.
            showFilterData(
                minDst,
                maxDst,
                minAsc,
                maxAsc,
                sportsType?.ordinal,
                routeType?.ordinal,
                sortType
            )

            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(filterView)
        // The content view's parent is the sheet container. It opens fully expanded and cannot be
        // dragged, so it closes only through its buttons or a tap outside.
        val behavior = BottomSheetBehavior.from(filterView.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.isDraggable = false
        bottomSheetDialog.show()
    }

    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        routeType = null
        sportsType = null
        sortType = null
    }

    /**
     * Tapping the option that is already selected does nothing, so a sort order can be cleared
     * only by Reset. Any other tap leaves exactly one option selected.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected)
            return
        tvList.forEachIndexed { index, textView ->
            textView.isSelected = index == position
        }
    }

    /**
     * Any host that does not implement the listener interface fails immediately at attach time
     * rather than later on a callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnRoutePlanListListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Takes no arguments; the filter state starts empty in every new instance.
     */
    companion object {
        fun newInstance(): CollectedRoadBookFragment = CollectedRoadBookFragment()
    }
}
