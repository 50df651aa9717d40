package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Search screen for segments. The list it searches (0 all, 1 the rider's own, 2 collected) is fixed
 * by the SOURCE_TYPE extra; a search runs on the keyboard's search key. An empty result offers to
 * create a stage, a failed one to reload.
 */
class SegmentSearchActivity : BaseActivity<RoadBookAndSegmentViewModel>(), OnRoutePlanAndSegmentListListener {

    companion object {
        const val SOURCE_TYPE = "SOURCE_TYPE"

        @JvmStatic
        fun jump(packageContext: Context, sourceType: Int) {
            val intent = Intent(packageContext, SegmentSearchActivity::class.java)
            intent.putExtra(SOURCE_TYPE, sourceType)
            packageContext.startActivity(intent)
        }
    }

    override fun initViewModel(): RoadBookAndSegmentViewModel {
        val model: RoadBookAndSegmentViewModel by viewModels()
        return model
    }

    private var sourceType = 0
    private var loadJob: Job? = null
    private lateinit var adapter: SegmentListAdapter
    private lateinit var etSearch: EditText
    private lateinit var noData: ComposeView
    private lateinit var rvList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_segment_search)
        sourceType = intent.getIntExtra(SOURCE_TYPE, 0)
        etSearch = findViewById(R.id.etSearch)
        noData = findViewById(R.id.flNoData)
        rvList = findViewById(R.id.rvList)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finish() }
        adapter = SegmentListAdapter(this, this, viewModel.mUnitTypeLength, viewModel.mUnitTypeHeight, sourceType == 1, sourceType == 2)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        adapter.addLoadStateListener {
            val refresh = it.refresh
            if (refresh is LoadState.Error) {
                noData.setContent { NoDataPageContent(refresh.error is NoDataError, this) }
                noData.visibility = View.VISIBLE
                rvList.visibility = View.GONE
            } else if (refresh is LoadState.NotLoading) {
                noData.visibility = View.GONE
                rvList.visibility = View.VISIBLE
            }
        }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData()
                true
            } else false
        }
    }

    /** Searches the list again for the text in the search field. */
    fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getSegmentFindList(sourceType, etSearch.text.toString().trim()).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean) {}

    override fun onDeleteRoute(routeId: Int) {}

    override fun onSendRoute(item: RouteInfo) {}

    override fun onUseRoute(item: RouteInfo) {}

    override fun onCollectSegment(bean: SegmentMemberActionOperationRequestBean, isCollectedPage: Boolean) {
        lifecycleScope.launch {
            viewModel.segmentUserBehaviorAction(bean)
            if (isCollectedPage) adapter.refresh()
        }
    }

    override fun onDeleteSegment(id: String) {
        viewModel.deleteSegment(id).observe(this) { if (it == true) adapter.refresh() }
    }

    override fun isFinishOnBluetoothError(): Boolean = false
}
