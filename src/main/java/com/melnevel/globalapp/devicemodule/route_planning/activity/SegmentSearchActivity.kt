/*
 * Runs a segment search when the keyboard's search key is pressed and feeds the paged results into
 * SegmentListAdapter. onCreate reads the find type and wires up the list, the load-state listener
 * and the search field. Each loadData cancels the previous search job and starts collecting a new
 * paging flow from RoadBookAndSegmentViewModel. The load-state listener switches between the list
 * and a composed no-data page. Collecting a segment from the list goes through the view model
 * first, and on the collected list the search then runs again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Search screen for segments, on the route search layout. The list it queries is fixed by the
 * SOURCE_TYPE extra, the find type of the segment tabs: 0 recommended, 1 own, 2 collected.
 */
class SegmentSearchActivity :
    BaseActivity<RoadBookAndSegmentViewModel>(), OnRoutePlanAndSegmentListListener {
    override fun initViewModel(): RoadBookAndSegmentViewModel {
        val model: RoadBookAndSegmentViewModel by viewModels()
        return model
    }

    companion object {
        /**
         * Starts the screen for one find type. sourceType should be 0, 1 or 2, and onCreate reads
         * it back under SOURCE_TYPE.
         */
        fun jump(packageContext: Context, sourceType: Int) {
            val intent = Intent(packageContext, SegmentSearchActivity::class.java)
            intent.putExtra(SOURCE_TYPE, sourceType)
            packageContext.startActivity(intent)
        }

        const val SOURCE_TYPE = "SOURCE_TYPE"
    }

    /**
     * Stays 0 (recommended) when the extra is missing, because getIntExtra also defaults to 0.
     */
    private var sourceType = 0
    lateinit var binding: ActivityRoadBookSearchBinding
    private lateinit var mAdapter: SegmentListAdapter
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sourceType = intent.getIntExtra(SOURCE_TYPE, 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_road_book_search)
        binding.llSearchHistory.visibility = View.GONE
        binding.searchBar.llFilter.visibility = View.GONE
        binding.ivBack.setOnClickListener { finish() }
        // The two flags are true only for find type 1 and for find type 2, so at most one of them
        // is set.
        mAdapter = SegmentListAdapter(this, this, mUnitTypeLength, mUnitTypeHeight, sourceType == 1, sourceType == 2)
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = mAdapter
        // Loading states change nothing here, so the previous list or no-data page stays up until
        // the refresh ends.
        mAdapter.addLoadStateListener {
            val refresh = it.refresh
            // An empty result comes back as NoDataError and gets the create-stage page; any other
            // error gets the reload page.
            if (refresh is LoadState.Error) {
                showNoDataPage(refresh.error is NoDataError)
            } else if (refresh is LoadState.NotLoading) {
                // Undoes showNoDataPage: the no-data page goes away and the list becomes opaque
                // again.
                binding.flNoData.visibility = View.GONE
                binding.rvData.alpha = 1f
            }
        }
        binding.searchBar.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData()
            }
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs after the search starts.
            false
        }
    }

    fun loadData() {
        // Cancelling first stops the previous search's collect, so pages of an older query can no
        // longer reach the adapter once a new query starts.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // The query text is read when the coroutine starts, and an empty field is sent as it
            // is.
            val content = binding.searchBar.etContent.text.toString()
            closeKeyboard(binding.searchBar.etContent)
            // The collect keeps this job running for as long as the flow emits, which is why the
            // next loadData has to cancel it.
            viewModel.getSegmentFindList(sourceType, content).collect { mAdapter.submitData(it) }
        }
    }

    private fun showNoDataPage(isNoData: Boolean) {
        binding.flNoData.setContent { NoDataPageContent(isNoData, this@SegmentSearchActivity) }
        binding.flNoData.visibility = View.VISIBLE
        // The list is made transparent rather than removed, so it keeps its layout; a later
        // NotLoading sets alpha back to 1.
        binding.rvData.alpha = 0f
    }

    // This screen lists segments only; the route callbacks of the shared listener never fire.
    override fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean) {}

    override fun onDeleteRoute(routeId: Int) {}

    override fun onSendRoute(item: RouteInfo) {}

    override fun onUseRoute(item: RouteInfo) {}

    override fun onCollectSegment(bean: SegmentMemberActionOperationRequestBean, isCollectedPage: Boolean) {
        lifecycleScope.launch {
            // The action is awaited before the rerun, so the new search runs after the collect or
            // un-collect request has returned.
            viewModel.segmentUserBehaviorAction(bean)
            // On the collected list an un-collected segment must drop out, so the search reruns.
            if (isCollectedPage) {
                loadData()
            }
        }
    }
}
