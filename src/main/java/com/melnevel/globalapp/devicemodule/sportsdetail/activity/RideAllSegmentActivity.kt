/*
 * Shows a paged list of one ride's segments, with pull-to-refresh and a retry view when loading
 * fails. The ride id comes in as an intent extra set by jump and is passed both to the adapter and
 * to the view model's paged flow. loadData collects that flow and hands each PagingData to the
 * adapter. The adapter's load-state listener switches between the list and the error view, while
 * the refresh spinner is turned off once the first page data arrives.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityRideAllSegmentBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.RideAllSegmentAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.RideAllSegmentViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RideAllSegmentActivity : BaseTitleBarActivity<RideAllSegmentViewModel>() {

    companion object {
        const val RIDE_ID = "RIDE_ID"
        /**
         * Puts rideId under RIDE_ID, the key that onCreate reads back with a default of 0 when the
         * extra is missing.
         */
        fun jump(context: Context, rideId: Int) {
            val intent = Intent(context, RideAllSegmentActivity::class.java)
            intent.putExtra(RIDE_ID, rideId)
            context.startActivity(intent)
        }
    }

    override fun isFinishOnDeviceTimeout(): Boolean =
        false

    override fun isFinishOnBluetoothError(): Boolean=false

    /**
     * Stays null only until onCreate reads the extra, so the non-null assertion in loadData
     * depends on onCreate having run first.
     */
    private var rideId: Int? = null
    lateinit var binding: ActivityRideAllSegmentBinding
    override fun initViewModel(): RideAllSegmentViewModel {
        val viewModel by viewModels<RideAllSegmentViewModel>()
        return viewModel
    }

    lateinit var mAdapter: RideAllSegmentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_all_segment)

        // getIntExtra falls back to 0 when no extra was set, so rideId is never null after this
        // line.
        rideId = intent.getIntExtra(RIDE_ID, 0)
        initTitle(binding.include, titleStr = getString(R.string.all_segments), titleBarType = TYPE_WHITE_COLOR)
        // The spinner shows before the first load and is cleared when the flow emits, not when the
        // load state changes.
        binding.refreshLayout.isRefreshing = true
        binding.rvList.apply {
            mAdapter = RideAllSegmentAdapter(mUnitTypeLength, mUnitTypeHeight, rideId ?: 0)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Visibility follows the refresh state: NotLoading shows the list, Loading changes
        // nothing, and an error hides the list behind flNoData.
        mAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.flNoData.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.rvList.alpha = 1f
            } else if (loadState.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (loadState.append is LoadState.Error || loadState.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                // A NoDataError leaves the no-data view's content unchanged
                if (
                    ((loadState.refresh as LoadState.Error).error is NoDataError)
                    && loadState.refresh is LoadState.Error
                ) {

                } else {
                    // Any error other than NoDataError replaces the view with a poor-network
                    // message whose button runs loadData again.
                    binding.flNoData.setContent {
                        ErrorWithButtonItem(
                            getString(R.string.poor_network),
                            getString(R.string.reload_content),
                            R.mipmap.ic_no_network
                        ) {
                            loadData()
                        }
                    }
                }
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                // The list is hidden both by visibility and by alpha, and the NotLoading branch
                // restores both.
                binding.rvList.alpha = 0f
            }
        }
        loadData()
    }

    private var loadJob: Job? = null

    fun loadData() {
        // Each call cancels the previous collection and starts a new one in lifecycleScope,
        // cancelled when the activity is destroyed.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getRideAllSegments(rideId!!).collect {
                // Every emission turns the spinner off, including the ones that follow a
                // pull-to-refresh.
                binding.refreshLayout.isRefreshing = false
                // submitData suspends until a newer PagingData arrives, so each emission replaces
                // the adapter's previous paging stream.
                mAdapter.submitData(it)
            }
        }
    }
}
