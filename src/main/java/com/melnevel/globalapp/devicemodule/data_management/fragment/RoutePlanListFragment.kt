/*
 * Shows the route plans stored on a connected device as a list, using an adapter and route data
 * from the activity-scoped DataManagementViewModel. Pull-to-refresh reloads the list. Load-more
 * fetches further pages only when the device's paging information marks routes as pageable. Both
 * are skipped while an activity sync is running. In edit mode a tap toggles selection, capped at
 * 20; otherwise a tap opens the route detail after an existence check. A long press on a route not
 * in use offers delete or use, and the empty-state layout follows the view model's route list.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRoutePlanListBinding
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch

class RoutePlanListFragment : Fragment() {

    companion object {
        fun newInstance(): RoutePlanListFragment {
            return RoutePlanListFragment()
        }
    }

    /**
     * Because of lazy, the value is resolved on first access. If no activity is attached then,
     * null is cached for the fragment's lifetime and every viewModel call below quietly does
     * nothing.
     */
    private val viewModel: DataManagementViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(DataManagementViewModel::class.java)
        }
    }


    private lateinit var binding: FragmentRoutePlanListBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_route_plan_list, container, false
        )
        return binding.root
    }

    /**
     * The adapter is attached before the refresh listeners and the observer, so their updates land
     * on a bound list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initRefreshLayout()
        liveDataObserver()
    }

    private fun liveDataObserver() {
        // Observes with viewLifecycleOwner, so the callback stops when the view is destroyed.
        viewModel?.currBleManagerHandler?.firstAutoGetRoutePlanListStatusLiveData?.observe(
            viewLifecycleOwner
        ) {
            LogUtils.d("firstAutoGetRoutePlanListStatus 线路导航列表页liveData--  首次自动获取线路导航列表 ${it.name}")
            // Only the Finish and DataTransError statuses update the empty-state layout; any other
            // status is just logged.
            if (TransmissionStatus.Finish == it || TransmissionStatus.DataTransError == it) {
                showNoDataLayout()
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(context))

            // 是否启用上拉加载功能
            val isSupportPaging =
                viewModel?.pbDeviceInfo?.pagingInformationList?.find { it.function == DeviceInformation.PagingInformation.Function.ROUTES }?.isSupportPaging
                    ?: false
            setEnableLoadMore(isSupportPaging)


            setOnRefreshListener {
                this@RoutePlanListFragment.lifecycleScope.launch {
                    // During a sync the refresh header is closed at once (0 ms delay) and no read
                    // is started.
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishRefresh(0)
                        return@launch
                    }
                    viewModel?.readRoutePlanList()
                    // finishRefresh and the empty-state check run only after readRoutePlanList
                    // returns inside this coroutine.
                    finishRefresh()
                    showNoDataLayout()
                }
            }

            setOnLoadMoreListener {
                this@RoutePlanListFragment.lifecycleScope.launch {
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishLoadMore(0)
                        return@launch
                    }
                    // Passing true asks for the next page. A NotData status means nothing more was
                    // returned, and the user is told so with a toast.
                    val loadMoreStatus = viewModel?.readRoutePlanList(true)
                    finishLoadMore()
                    if (loadMoreStatus === DataManagementViewModel.LoadDataStatus.NotData) {
                        Toast.makeText(
                            activity,
                            R.string.list_no_more_data,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel?.routePlanListAdapter

        // A null item returns early, so a stale position does nothing.
        viewModel?.routePlanListAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = viewModel?.routePlanListAdapter?.getItem(position) ?: return@setOnItemClickListener

            if (viewModel!!.isEditStatus) {
                if (viewModel?.isSynchronizingActivity == true) {
                    return@setOnItemClickListener
                }
                // The count is taken before toggling. Deselecting is always allowed; selecting
                // only when fewer than 20 are selected. For example, with 20 selected, a tap on an
                // unselected row changes nothing and 20 is posted again. The adapter position is
                // used as the index into routeLists.
                val selectedRouteNum = viewModel!!.routeLists!!.count { it.isSelected }
                val isSelected = viewModel?.routeLists?.get(position)?.isSelected == true
                if (isSelected) {
                    viewModel!!.routeLists?.get(position)?.isSelected = false
                } else {
                    if (selectedRouteNum < 20) {
                        viewModel!!.routeLists?.get(position)?.isSelected = true
                    }
                }
                viewModel!!.routePlanListAdapter.notifyItemChanged(position)
                // Posts the total recounted after the toggle, so observers get the current
                // selection size.
                viewModel?.routePlanSelectedNumChangeLiveData?.postValue(
                    viewModel!!.routeLists!!.count { it.isSelected }
                )
                return@setOnItemClickListener
            }

            // 进入路线详情
            val routeId = item.routeId.toInt()
            this@RoutePlanListFragment.lifecycleScope.launch {
                // The busy flag is raised before the check and cleared afterwards whatever the
                // result.
                viewModel?.isRequesting?.postValue(true)
                // The callback clears the busy flag and shows the message itself; the flag is
                // cleared below for every result too.
                val b = viewModel?.checkExistRoutes(routeId, 1) {
                    viewModel?.isRequesting?.postValue(false)
                    (requireActivity() as DataManagementActivity).showPromptDialog(
                        null,
                        it,
                        R.string.i_know,
                        0,
                        false,
                    )
                }

                viewModel?.isRequesting?.postValue(false)
                // Only an explicit true opens the detail; false, or null when there is no view
                // model, does not.
                if (b == true) {
                    LogUtils.d("进入路书详情---- b")
                    PlanningRouteDetailActivity.start(requireActivity(), routeId)
                }
            }
        }
        viewModel?.routePlanListAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val singleRoute = viewModel?.routePlanListAdapter?.getItem(position)
            // Routes flagged isUsing get no menu. Returning true for every position marks the long
            // press as handled.
            if (singleRoute != null && !singleRoute.isUsing) {
                showPop(view, position)
            }
            true
        }
    }

    private fun showPop(view: View, position: Int) {
        // Checked again here because both menu actions change data on the device.
        if (viewModel?.isSynchronizingActivity == true) {
            return
        }

        val singleRoute = viewModel?.routePlanListAdapter?.getItem(position) ?: return
        // Gravity.END aligns the popup with the end edge of the pressed row.
        val popMenu = PopupMenu(requireContext(), view, Gravity.END, 0, R.style.OverflowMenuStyle96px)
        popMenu.menuInflater.inflate(R.menu.menu_operate_route, popMenu.menu)
        popMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> {
                    showDeletePromptDialog(singleRoute)
                }
                R.id.use -> {
                    this@RoutePlanListFragment.lifecycleScope.launch {
                        // Both the route id and its type are passed to the use request.
                        viewModel?.useRoutePlanFile(singleRoute.routeId, singleRoute.routeType)
                    }
                }
            }
            true
        }
        popMenu.show()
    }

    /**
     * Asks for confirmation because the deletion message says it cannot be undone. The route is
     * deleted through the list-based call as a one-element list.
     */
    private fun showDeletePromptDialog(singleRoute: DeviceRouteInfo) {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.cannot_recover_after_deletion))
            setNegativeButton(getString(R.string.no)) { dialog, which ->
                dialog.dismiss()
            }
            setPositiveButton(getString(R.string.yes)) { dialog, which ->
                dialog.dismiss()
                this@RoutePlanListFragment.lifecycleScope.launch {
                    viewModel?.deleteRoutePlanFile(listOf(singleRoute))
                }
            }
            // Button colours are set after show() because AlertDialog.getButton returns null until
            // the dialog has been shown.
            create().also { dialog ->
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.black_alpha_87))
            }
        }
    }

    private fun showNoDataLayout() {
        // The empty layout appears only for a non-null, empty routeLists. A null view model or
        // null list keeps the recycler view visible.
        val bool = viewModel != null && viewModel?.routeLists != null && viewModel?.routeLists!!.isEmpty()
        if (bool) {
            binding.flNoData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.flNoData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
