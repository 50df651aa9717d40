/*
 * Shows a paged, pull-to-refresh list of third-party routes from the view model, lets the user
 * select routes one by one or all at once, and imports the selected ones. Selection is stored on
 * the ThirdPartyRouteInfo items of viewModel.dataList; each toggle changes those items, recomputes
 * the sync and select-all controls from the whole list, then redraws the adapter. Observers on
 * dataList, isNoMoreData and isError switch between the list and a Compose no-data or error view.
 * Loading begins with autoRefresh at the end of onCreate, which triggers the refresh listener and
 * so loadData.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.core.SelectStatus
import com.melnevel.globalapp.core.ThirdPartyRouteInfo
import com.melnevel.globalapp.databinding.ActivityThirdPartyRoadBookListBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.ThirdPartyRoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.ThirdPartyRoadBookViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch

class ThirdPartyRoadBookListActivity : BaseActivity<ThirdPartyRoadBookViewModel>() {

    private lateinit var binding: ActivityThirdPartyRoadBookListBinding
    lateinit var mAdapter: ThirdPartyRoadBookListAdapter


    override fun initViewModel(): ThirdPartyRoadBookViewModel {
        val model: ThirdPartyRoadBookViewModel by viewModels()
        return model
    }

    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun isFinishOnBluetoothError(): Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_third_party_road_book_list)

        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(context))
            // A refresh clears the select-all icon and disables sync before new data arrives, so
            // no earlier selection can enable an import.
            setOnRefreshListener {
                loadData()
                binding.ivCheckStatus.isSelected = false
                binding.ivSync.isEnabled = false
                binding.llSync.isEnabled = false
            }
            // Load-more passes isRefresh = false; pull-to-refresh and the retry buttons use the
            // default of true.
            setOnLoadMoreListener {
                loadData(false)
            }
        }

        binding.llBack.setOnClickListener { finish() }

        binding.ivCheckStatus.isSelected = false
        binding.llCheckStatus.setOnClickListener {
            // With a null or empty list the tap is ignored, so the select-all icon never toggles
            // when there is nothing to select.
            if (viewModel.dataList.value == null || viewModel.dataList.value!!.isEmpty()) {
                return@setOnClickListener
            }

            val list = viewModel.dataList.value
            binding.ivCheckStatus.isSelected = !binding.ivCheckStatus.isSelected

            list?.forEach {

                // Items with isTransition keep their current status, which is why hasSelect is
                // recomputed from the list: an isTransition item that is already Selected stays
                // Selected after deselect-all, and sync stays enabled.
                if (!it.isTransition) {
                    it.selectStatus = if (binding.ivCheckStatus.isSelected) {
                        SelectStatus.Selected
                    } else {
                        SelectStatus.NotSelected
                    }
                }
            }

            mAdapter.notifyDataSetChanged()

            val hasSelect = list?.any { it.selectStatus == SelectStatus.Selected } ?: false
            binding.ivSync.isEnabled = hasSelect
            binding.llSync.isEnabled = hasSelect
        }

        binding.ivSync.isEnabled = false
        binding.llSync.isEnabled = false
        binding.llSync.setOnClickListener {
            // Sends the roadIds of every Selected item, or an empty list if dataList is null; the
            // fail callback clears isRequesting itself and shows the message in a one-button
            // dialog.
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                val result = viewModel.syncStravaRoutes(
                    viewModel.dataList.value?.filter { it.selectStatus == SelectStatus.Selected }
                        ?.map { it.roadId }
                        ?: emptyList(),
                    fail = {
                        viewModel.isRequesting.postValue(false)
                        showPromptDialog(null, it, R.string.i_know, isShowNegativeButton = false)
                    })
                // Only a non-null result clears isRequesting on this path; a false result shows
                // nothing further.
                if (result != null) {
                    viewModel.isRequesting.postValue(false)
                    // On success, confirming closes the two route activities through their static
                    // instance fields, opens RoadBookAndSegmentActivity on its own page, and
                    // finishes this screen; cancelling asks for a review instead.
                    if (result)
                        showPromptDialog(
                            null,
                            getString(R.string.route_imported_successfully),
                            R.string.check,
                            R.string.off, onConfirm = {
                                RoadBookThirdPartyAppsActivity.instance?.finish()
                                RoadBookAndSegmentActivity.instance?.finish()
                                RoadBookAndSegmentActivity.jump(
                                    this@ThirdPartyRoadBookListActivity,
                                    isJumpToMinePage = true,
                                    isFromThirdPartyList = true
                                )
                                finish()
                            }, onCancel = {
                                triggerReviewDialog(RecordScene.ImportThirdPartyRoadBook)
                            })
                }

            }
        }

        binding.rvList.apply {

            // dataList.value must already be non-null here, and the adapter receives the list
            // instance that is current at this moment.
            mAdapter = ThirdPartyRoadBookListAdapter(
                viewModel.dataList.value!!, mUnitTypeLength, mUnitTypeHeight
            )


            mAdapter.setOnItemSelectListener(object :
                ThirdPartyRoadBookListAdapter.OnItemSelectListener {
                override fun onItemSelect(roadId: Long, currentStatus: SelectStatus) {
                    viewModel.dataList.value?.let {
                        binding.apply {
                            // Assumes the roadId is present in the list; filter(...)[0] throws if
                            // no item matches.
                            val item = it.filter { it.roadId == roadId }[0]
                            // Any status other than NotSelected becomes NotSelected, so the toggle
                            // always ends in one of the two states.
                            item.selectStatus =
                                if (item.selectStatus == SelectStatus.NotSelected) SelectStatus.Selected else SelectStatus.NotSelected
                            if (it.any { it.selectStatus == SelectStatus.Selected }) {
                                ivSync.isEnabled = true
                                llSync.isEnabled = true
                            } else {
                                ivSync.isEnabled = false
                                llSync.isEnabled = false
                            }

                            // The select-all icon is checked only when no item is NotSelected:
                            // with three items all Selected it is checked, and if one is
                            // NotSelected it is not.
                            ivCheckStatus.isSelected =
                                it.any { it.selectStatus == SelectStatus.NotSelected }.not()

                        }

                    }
                    mAdapter.notifyDataSetChanged()
                }
            })

            layoutManager = LinearLayoutManager(this@ThirdPartyRoadBookListActivity)
            adapter = mAdapter

        }

        // Emissions are ignored while isGetData is false, so the no-data view cannot appear before
        // the view model reports that it has fetched data.
        viewModel.dataList.observe(this) { it: MutableList<ThirdPartyRouteInfo>? ->


            if (!viewModel.isGetData) {
                return@observe
            }

            if (it == null || it.isEmpty()) {
                // The retry action restores the list views before reloading, which undoes the
                // hiding done just below.
                binding.flNoData.setContent {
                    ErrorWithButtonItem(getString(R.string.no_data), getString(R.string.refresh), R.mipmap.no_content) {
                        binding.apply {
                            flNoData.visibility = View.GONE
                            refreshLayout.visibility = View.VISIBLE
                            rvList.alpha = 1f
                            loadData()

                        }
                    }
                }
                binding.flNoData.visibility = View.VISIBLE
                binding.refreshLayout.apply {
                    finishRefresh()
                    visibility = View.GONE
                }
                // Alpha 0 hides the RecyclerView without changing its visibility or layout.
                binding.rvList.alpha = 0f
                return@observe
            }


            binding.flNoData.visibility = View.GONE
            binding.refreshLayout.apply {
                visibility = View.VISIBLE
                // finishRefresh stops the header spinner that autoRefresh or a pull started.
                finishRefresh()
            }
            binding.rvList.alpha = 1f
            mAdapter.notifyDataSetChanged()

        }




        // Any emission, even false, marks the end of paging, because the value is never checked.
        viewModel.isNoMoreData.observe(this) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        viewModel.isError.observe(this) {
            // Only a true value switches to the network-error view; null and false leave the
            // screen as it is.
            if (it == null || it == false) return@observe

            binding.flNoData.setContent {
                ErrorWithButtonItem(
                    getString(R.string.poor_network),
                    getString(R.string.reload_content),
                    R.mipmap.ic_no_network
                ) {
                    binding.apply {
                        flNoData.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                        rvList.alpha = 1f
                        loadData()

                    }
                }
            }
            // Uses the same layout switch as the empty-data case, with a retry that reloads from
            // the first page.
            binding.flNoData.visibility = View.VISIBLE
            binding.refreshLayout.apply {
                finishRefresh()
                visibility = View.GONE
            }
            binding.rvList.alpha = 0f
        }
        // 开始加载数据
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Runs inside lifecycleScope, so a pending fetch is cancelled when the activity is destroyed.
     */
    private fun loadData(isRefresh: Boolean = true) {
        lifecycleScope.launch {
            viewModel.getStravaRoutesList(isRefresh)
        }
    }
}
