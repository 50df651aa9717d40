/*
 * Shows the signed-in user's own segments in a paged list, with pull-to-refresh, a search entry
 * and a filter dialog. Filter state is kept as user-entered text for distance and ascent, plus two
 * type enums and a sort value. loadData either requests the unfiltered list or converts that text
 * to metric integers and hands off to showFilterData. Every load cancels the previous loadJob, so
 * only one collector submits pages to the adapter at a time. The adapter's refresh load state
 * switches the screen between the list and an empty-state or network-error panel built with
 * Compose. The host must be a RoadBookAndSegmentActivity that implements
 * OnRoutePlanAndSegmentListListener.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

class MySegmentFragment : Fragment() {

      //延迟加载，并且采用线程安全方式，保证只有在 Activity 的 Fragment 获取时才会初始化
      private val viewModel: RoadBookAndSegmentViewModel by lazy {
            // Scoping to requireActivity() shares one view model with the host and its other
            // fragments, which is how the refresh and scroll-to-top flags reach this fragment.
            // Because of lazy, the first access must come after the fragment is attached.
            ViewModelProvider(requireActivity()).get(RoadBookAndSegmentViewModel::class.java)
        }

      /**
       * Assigned in onCreateView. The load-state listener and the collectors in loadData and
       * showFilterData both touch it, so a load must not start before the view exists.
       */
      lateinit var binding: FragmentMyRoadBookBinding

      /**
       * Set in onAttach and cleared in onDetach. The adapter receives whatever value it holds when
       * onCreateView runs.
       */
      private var listener: OnRoutePlanAndSegmentListListener? = null

      /**
       * Raw filter text in the user's length unit, or null when unset. loadData converts it to
       * metric metres.
       */
      private var minDistance: String? = null
      private var maxDistance: String? = null

      /**
       * Raw ascent text in the user's height unit, or null when unset.
       */
      private var minAscent: String? = null
      private var maxAscent: String? = null

  /**
   * Only the ordinal is sent to the server, so reordering the enum changes the request values.
   */
  private var segmentsType: HotSegmentFragment.SegmentsType? = null

  private var roadType: HotSegmentFragment.RoadType? = null

  private var sortType: Int? = null

    /**
     * Metric until onCreate copies the host's setting. The adapter and the distance conversion
     * both depend on it.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric

    lateinit var mAdapter: SegmentListAdapter

    /**
     * The coroutine currently collecting a paging flow. It is cancelled before each new load so
     * that two flows never submit to one adapter.
     */
    private var loadJob: Job? = null

      private var mUnitTypeHeight: UnitType = UnitType.Metric

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host of any other class fails here with a ClassCastException. This runs before
        // onCreateView, so the adapter is built with the host's units.
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyRoadBookBinding.inflate(inflater, container, false)
        // Shows the spinner straight away. The first emitted page clears it inside the collectors.
        binding.refreshLayout.isRefreshing = true
        val rvList = binding.rvList
        // 创建适配器
        mAdapter = SegmentListAdapter(requireActivity(), listener, mUnitTypeLength, mUnitTypeHeight, true)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

          rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
              override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                  super.onScrollStateChanged(recyclerView, newState)
                  // The add button is shown only while scrolling is idle and hidden while dragging
                  // or settling.
                  listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
              }
          })
        // 这是刷新事件的代码
        viewModel.isRefreshingMySegment.observe(viewLifecycleOwner) {
            LogUtils.e("isRefreshing = $it")
            // Comparing with true also ignores a null value, not just false.
            if(it == true){
                binding.refreshLayout.isRefreshing = true
                loadData()
                // scrollToPosition only brings the first item into view; the offset call then pins
                // its top edge to the top of the list.
                binding.rvList.scrollToPosition(0)
                val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }

        viewModel.isSegmentScrollToTop.observe(viewLifecycleOwner) {
            if(it != null) {
                LogUtils.e("isVisible = $isVisible")
                // Only the visible fragment scrolls, so a page hidden behind another tab keeps its
                // position.
                if(it && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Only the refresh state is inspected, so errors while appending later pages leave the
        // panel unchanged.
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    //释放刷新，但不隐藏布局
                    binding.flNoData.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.rvList.alpha = 1f
                }

                is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                    //正在刷新，因为靠外部调用，所以此处不做处理
                }

                is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    //释放刷新，如果list中没有数据则显示网络错误或内容为空
                    if (it.refresh is LoadState.Error) {
                        // A NoDataError shows an empty state whose button opens the current user's
                        // activity list. Every other error shows a network error whose button
                        // calls loadData.
                        if( (it.refresh as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                            binding.flNoData.setContent {
                                ErrorWithButtonItem(
                                    getString(R.string.no_stage_yet),
                                    getString(R.string.create_a_stage),
                                    R.mipmap.icon_bg_no_activity,
                                    {
                                        PersonalActivityListActivity.jump(
                                            requireContext(),
                                            UserIdentity().getUserId(),
                                            "",
                                            true,
                                            true
                                        )
                                    }
                                )
                            }
                        }else{
                            binding.flNoData.setContent {
                                ErrorWithButtonItem(
                                    getString(R.string.poor_network),
                                    getString(R.string.reload_content),
                                    R.mipmap.ic_no_network,
                                    {
                                        loadData()
                                    }
                                )
                            }
                        }
                        // The list is hidden and made fully transparent until a later refresh
                        // reaches NotLoading.
                        binding.flNoData.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.GONE
                        binding.rvList.alpha = 0f
                    }
                }
            }
        }
        // 设置hint
        binding.searchBar.tvHint.text = getString(R.string.search_for_stages)

          binding.searchBar.llSearch.setOnClickListener {
            SegmentSearchActivity.jump(requireContext(), 1)
        }

        binding.searchBar.llFilter.setOnClickListener {
            showFilterDialog()
        }

        return binding.root
    }

      /**
       * Called from onResume, pull-to-refresh, the view model's refresh flag, the error retry
       * button and filter reset. When every filter field is null, it requests the unfiltered first
       * page. Otherwise it converts the text fields and delegates to showFilterData.
       */
      fun loadData() {
      if(minDistance == null &&
          maxDistance == null &&
          minAscent == null &&
          maxAscent == null &&
          segmentsType == null &&
          roadType == null &&
          sortType == null) {
          // 无筛选条件时获取数据
          loadJob?.cancel()
          // This branch does not set the spinner itself. It relies on the caller having done so,
          // and clears it on the first emission.
          loadJob = lifecycleScope.launch {
              viewModel.getSegmentFindList(1).collect {
                  binding.refreshLayout.isRefreshing = false
                  //叫Adapter展示
                  mAdapter.submitData(it)
              }
          }
      }else{
          var minDistanceInt: Int? = null
          var maxDistanceInt: Int? = null
          var minAscentInt: Int? = null
          var maxAscentInt: Int? = null
          val segmentsTypeInt: Int?
          val roadSurfaceStatus: Int?

          try {
              minDistanceInt = minDistance?.let {
                  // The converted value is cut to two decimals through an English-locale format so
                  // that it parses back with a dot, then multiplied by 1000 and rounded. For
                  // example, 12.3456 becomes "12.35", then 12350.000000000002, then 12350.
                  var value = ValueUnitConverter.setDistanceKmInMetric(it.toDouble() , mUnitTypeLength)
                  ((String.format(Locale.ENGLISH, "%.2f", value).toDouble() * 1000).roundToInt())
              }

              maxDistanceInt = maxDistance?.let {
                  var value = ValueUnitConverter.setDistanceKmInMetric(it.toDouble() , mUnitTypeLength)
                  ((String.format(Locale.ENGLISH, "%.2f", value).toDouble() * 1000).roundToInt())
              }

              minAscentInt = minAscent?.let {
                  // toInt truncates toward zero, so 99.9 becomes 99, unlike the rounding used for
                  // distance.
                  ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
              }
              maxAscentInt = maxAscent?.let {
                  ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
              }
          }catch (e: NumberFormatException) {
              // If any text is not a number, nothing is requested and the spinner keeps its
              // current state.
              return
          }
          segmentsTypeInt = segmentsType?.ordinal
          roadSurfaceStatus = roadType?.ordinal
          showFilterData(
              minDistanceInt,
              maxDistanceInt,
              minAscentInt,
              maxAscentInt,
              segmentsTypeInt,
              roadSurfaceStatus,
              sortType
          )
      }
    }

      /**
       * Shared by loadData and the filter dialog's submit callback. The dialog supplies its own
       * integers, so on that path the conversion in loadData is skipped.
       */
      private fun showFilterData(minDistance: Int? = null,
                                 maxDistance: Int? = null,
                                 minAscent: Int? = null,
                                 maxAscent: Int? = null,
                                 segmentsType: Int? = null,
                                 roadSurfaceStatus: Int? = null,
                                 sortType: Int? = null){
          loadJob?.cancel()
          loadJob = lifecycleScope.launch {
              // This launches a new collector on each call, replacing the previous one.
              binding.refreshLayout.isRefreshing = true
              // Always starts from page 1 with the given filters. Null parameters are passed
              // through as they are.
              viewModel.getSegmentFindList(
                  1,
                  minDistance = minDistance,
                  maxDistance = maxDistance,
                  minAscent = minAscent,
                  maxAscent = maxAscent,
                  segmentsType = segmentsType,
                  roadSurfaceStatus = roadSurfaceStatus,
                  sortType = sortType
              ).collect {
                  binding.refreshLayout.isRefreshing = false
                  //叫Adapter展示
                  mAdapter.submitData(it)
              }
          }
      }

      override fun onResume() {
        super.onResume()
        // Reloads with the current filters every time the fragment resumes, including after
        // returning from search or the activity list.
        loadData()
    }

      /**
       * These accessors let other code read and replace filter state. The setters only store
       * values; nothing loads until loadData or showFilterData runs.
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
   * The dialog is seeded with the current filter values. It reports back through one of two
   * callbacks: submit, with both text and integer forms, or reset.
   */
  private fun showFilterDialog() {
      (requireActivity() as RoadBookAndSegmentActivity).showSegmentFilterDialog(minDistance,
          maxDistance,
          minAscent,
          maxAscent,
          segmentsType,
          roadType,
          sortType,
          { minDistance,
                       minDistanceInt,
                       maxDistance,
                       maxDistanceInt,
                       minAscent,
                       minAscentInt,
                       maxAscent,
                       maxAscentInt,
                       segmentsType,
                       roadType,
                       sortType->
              // 处理用户提交的筛选条件
              this.setMinDistance(minDistance)
              this.setMaxDistance(maxDistance)
              this.setMinAscent(minAscent)
              this.setMaxAscent(maxAscent)
              this.setSegmentsType(segmentsType)
              this.setRoadType(roadType)
              this.setSortType(sortType)
              // Every submit marks the filter icon as active, whatever values were chosen.
              binding.searchBar.ivFilter.isSelected = true
              // Uses the dialog's integers directly rather than the conversion in loadData. The
              // type enums are reduced to their ordinals here as well.
              showFilterData(
                  minDistanceInt,
                  maxDistanceInt,
                  minAscentInt,
                  maxAscentInt,
                  segmentsType?.ordinal,
                  roadType?.ordinal,
                  sortType
              )
          },
          {
              // 处理用户重置操作
              reset()
              // After reset, every field is null, so loadData takes the unfiltered branch.
              binding.searchBar.ivFilter.isSelected = false
              binding.refreshLayout.isRefreshing = true
              loadData()
          }
      )
  }

  /**
   * Clearing all seven fields is what makes loadData treat the list as unfiltered.
   */
  private fun reset() {
      this.minDistance = null
      this.maxDistance = null
      this.minAscent = null
      this.maxAscent = null
      this.segmentsType = null
      this.roadType = null
      this.sortType = null
  }

  /**
   * A host that does not implement the listener fails on attach with a RuntimeException instead of
   * later at a null listener.
   */
  override fun onAttach(context: Context) {
      super.onAttach(context)
      // 获得宿主Activity，如果没有实现指定接口，抛出异常
      if (context is OnRoutePlanAndSegmentListListener) listener = context
      else throw RuntimeException("$context must implement OnRoutePlanAndSegmentListListener")
  }

  /**
   * Clearing the reference means scroll callbacks after detach do nothing.
   */
  override fun onDetach() {
      super.onDetach()
      // 释放资源
      this.listener = null
  }

      companion object {
        /**
         * Takes no arguments. All filter state starts null and the units come from the host.
         */
        fun newInstance(): MySegmentFragment {
            return MySegmentFragment()
        }
    }
  }
