/*
 * Shows the device's activity list with pull-to-refresh, optional load-more, an auto-sync switch
 * and placeholder screens for empty, no-network and command-error states. onViewCreated wires the
 * switch, the list, the refresh layout and then the status observer, so binding and the view
 * model's adapter are in place before any status arrives. Refresh, load-more, retry and delete
 * actions each launch a coroutine in lifecycleScope that hands this fragment to a helper. The view
 * model is the shared state: its adapter, activityLists, isEditStatus and isSynchronizingActivity
 * decide what a tap does. The first automatic fetch status, observed through LiveData, drives the
 * refresh spinner and picks which placeholder appears.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentActivityListBinding
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.uic.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * 活动列表页
 */
class ActivityListFragment : Fragment() {

    companion object {
        fun newInstance(): ActivityListFragment {
            return ActivityListFragment()
        }
    }

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException; the helpers that receive this fragment reach the views
     * through it.
     */
    internal lateinit var binding: FragmentActivityListBinding
    /**
     * Built on first access by invoking ActivityViewModelProvider with this fragment; being
     * nullable, every use below either safe-calls it or asserts it with !!.
     */
    internal val viewModel: DataManagementViewModel? by lazy { ActivityViewModelProvider(this)() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the Fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activity_list, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initRecyclerView()
        initRefreshLayout()
        liveDataObserver()
        // The tip text is only enabled by the no-network and command-error layouts, so a tap here
        // acts as a retry after an error and does nothing on the plain no-data screen.
        binding.tvTipMsg.setOnClickListener {
            LogUtils.d("点击重新获取活动  ${binding.refreshLayout.state}")
            // Skipping while a refresh runs avoids launching a second refresh task on top of the
            // current one; autoRefresh fires the refresh listener set in initRefreshLayout.
            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                return@setOnClickListener
            }
            binding.refreshLayout.autoRefresh()
        }
    }


    private fun initListener() {
        // Every read and write of the auto-sync flag goes through this object, built from the BLE
        // handler, or from null when the view model or service is missing.
        val configData = ConstantConfigData(viewModel?.igpDeviceService?.bleManagerHandler)
        // The initial state is set before the listener is attached, so restoring it does not open
        // the confirmation dialog.
        binding.switchAutoSync.isChecked = configData.isAutoSync
        binding.switchAutoSync.setOnCheckedChangeListener { buttonView, isChecked ->
            LogUtils.d("isChecked = $isChecked")
            // Turning sync off needs confirmation; turning it on is stored at once in the else
            // branch.
            if (!isChecked) {
                //关闭的提示框
                val dialog = AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.do_you_want_to_cancel_the_sync))
                    setMessage(getString(R.string.when_turned_off_the_device_will_not_sync_the_latest_data_to_the_app_when_connected_to_bluetooth))
                    // isChecked is false inside this branch, so confirming stores auto-sync as
                    // off.
                    setPositiveButton(getString(R.string.sure)) { dialog: DialogInterface, which: Int ->
                        configData.isAutoSync = isChecked
                    }
                    // Cancel flips the switch back on, which re-enters this listener with
                    // isChecked true and writes true again, leaving the stored flag unchanged.
                    setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                        binding.switchAutoSync.isChecked = true

                    }
                }.create()
                // Back and outside taps are blocked; otherwise the switch could stay off while the
                // stored flag is still on.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // AlertDialog only creates its buttons in show(), so the colour must be set after
                // that call.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            } else {
                configData.isAutoSync = isChecked
            }
        }
    }

    private fun onListenerClick2(view: View) {
        lifecycleScope.launch {
            ClearRideActivityTask(this@ActivityListFragment)()
        }
    }


    private fun onListenerClick3(view: View) {
        lifecycleScope.launch {
            ClearRideActivityRefreshTask(this@ActivityListFragment)()
        }
    }


    /**
     * 监听 IGPDeviceService 中 首次自动获取活动列表 的状态
     */
    private fun liveDataObserver() {
        // If any link in this chain is null, no observer is registered and the page never reacts
        // to fetch status. Using viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel?.currBleManagerHandler?.firstAutoGetActivityListStatusLiveData?.observe(
            viewLifecycleOwner,
            { status: TransmissionStatus ->
                LogUtils.d("firstAutoGetActivityListStatus 活动列表页liveData--  首次自动获取活动列表 ${status.name}")
                when (status) {
                    // autoRefreshAnimationOnly shows the spinner without firing the refresh
                    // listener, so no manual refresh task starts; it is skipped when a refresh is
                    // already running.
                    TransmissionStatus.NotStarted, TransmissionStatus.Synchronizing -> {
                        val state = binding.refreshLayout.state
                        if (state != RefreshState.Refreshing) {
                            binding.refreshLayout.autoRefreshAnimationOnly()
                        }
                        lifecycleScope.launch {
                            autoFetchStatus(status, this@ActivityListFragment)
                        }
                    }
                    TransmissionStatus.Finish -> {
                        lifecycleScope.launch {
                            showNoDataAfterRefresh(this@ActivityListFragment)

                        }
                    }
                    // With nothing to show, the full no-network screen is used; with activities
                    // already listed, the spinner stops and showNoDataLayout, given a non-empty
                    // list, just hides the placeholder and keeps the list visible.
                    TransmissionStatus.NetworkError -> {
                        if (viewModel?.activityLists.isNullOrEmpty()) {
                            lifecycleScope.launch {
                                showNoNetworkAfterRefresh(this@ActivityListFragment)
                            }
                        } else {
                            binding.refreshLayout.finishRefresh()
                            showNoDataLayout()
                        }
                    }

                    // Same split as NetworkError, using the command-error screen when the list is
                    // null or empty.
                    TransmissionStatus.DataTransError -> {
                        if (viewModel?.activityLists.isNullOrEmpty()) {
                            lifecycleScope.launch {
                                showCommandErrorAfterRefresh(this@ActivityListFragment)
                            }
                        } else {
                            binding.refreshLayout.finishRefresh()
                            showNoDataLayout()
                        }
                    }
                    else -> {}
                }

            })
    }


    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            isEnabled = true
            //设备不支持分页 活动不允许加载更多
            setEnableLoadMore(
                viewModel?.pbDeviceInfo?.pagingInformationList?.firstOrNull { it.function == DeviceInformation.PagingInformation.Function.ACTIVITIES }?.isSupportPaging
                    ?: false
            )
            setRefreshHeader(MaterialHeader(context))
            setOnRefreshListener {
               lifecycleScope.launch() {
                   // this@apply passes the refresh layout itself to the helper, along with this
                   // fragment.
                   RefreshActivityListLambda(this@ActivityListFragment, this@apply)()
               }
            }
            setOnLoadMoreListener {
               lifecycleScope.launch() {
                   loadMoreActivityList(this@ActivityListFragment, this@apply)
               }
            }
        }
    }


    private fun initRecyclerView() {
        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(context)
        LogUtils.d("666666 activityLists = ${viewModel?.adapter?.data?.size}")
        // The adapter comes from the view model instead of being created here; with a null view
        // model the list has no adapter and no click listeners.
        binding.recyclerView.adapter = viewModel?.adapter
        viewModel?.adapter?.setOnItemClickListener { adapter, itemView, position ->
            val item = viewModel?.adapter?.getItem(position) ?: return@setOnItemClickListener
            // Edit mode toggles selection; normal mode acts on the item's file status below.
            if (viewModel!!.isEditStatus) {
                //在编辑模式，以及同步期间 无法更换状态
                if (viewModel?.isSynchronizingActivity == true) return@setOnItemClickListener
                // The count is taken before toggling, and indexing activityLists by the adapter
                // position assumes both hold items in the same order. Example: with 20 selected,
                // tapping an unselected item changes nothing, while tapping a selected one drops
                // the count to 19.
                val selectedNum = viewModel!!.activityLists!!.count { it.isSelected }
                if (viewModel!!.activityLists?.get(position)?.isSelected == true) {
                    viewModel!!.activityLists?.get(position)?.isSelected = false
                } else {
                    if (selectedNum < 20) {
                        viewModel!!.activityLists?.get(position)?.isSelected = true
                    }
                }
                viewModel!!.adapter.notifyItemChanged(position)
                // Posts the recounted total, so observers see the count after the toggle.
                viewModel?.activitySelectedNumChangeLiveData?.postValue(
                    viewModel!!.activityLists!!.count { it.isSelected }
                )
            } else {
                when (item.fileStatus) {
                    ActivityFileStatus.NotStart -> {
                        LogUtils.d("item  = " + item.activity.displayTime + "      " + item.activity.localTime)
                        // Starts syncing only this item through the BLE handler.
                        viewModel?.igpDeviceService?.bleManagerHandler?.syncSingleActivity(item)
                    }
                    ActivityFileStatus.Uploaded -> {
                        // A missing rideId is passed as 0.
                        SportsDetailActivity.jump(requireActivity(), item.rideId ?: 0, true, source = 2)
                    }
                    // An empty or null errorMsg shows the generic fail text and retries through
                    // RetrySyncOnDownloadFail; otherwise the device message is shown and
                    // RetrySyncOnDownloadErrorMsg runs. Retry only happens when the user taps the
                    // retry button.
                    ActivityFileStatus.DownloadError -> {
                        //dialog来提示错误信息
                        if (item.errorMsg.isNullOrEmpty()) promptSyncingActivityError(getString(R.string.fail)) {
                            RetrySyncOnDownloadFail(this, item)()
                        } else {
                            promptSyncingActivityError(item.errorMsg!!) {
                                RetrySyncOnDownloadErrorMsg(this, item)()
                            }
                        }
                    }
                    // Same two-way split as DownloadError, using the upload retry helpers.
                    ActivityFileStatus.UploadError -> {
                        LogUtils.d("ActivityFileStatus---上传给后台 失败了 （网络问题、后台解析失败等） errorMsg:${item.errorMsg}")
                        if (item.errorMsg.isNullOrEmpty()) {
                            promptSyncingActivityError(getString(R.string.fail)) {
                                RetrySyncOnUploadFail(this, item)()
                            }
                        } else {
                            promptSyncingActivityError(item.errorMsg!!) {
                                RetrySyncOnUploadErrorMsg(this, item)()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // In edit mode the long press is not consumed (false); otherwise it is consumed (true)
        // even when deleteSingleActivity returns early during sync.
        viewModel?.adapter?.setOnItemLongClickListener { adapter, itemView, position ->
            if (viewModel!!.isEditStatus) return@setOnItemLongClickListener false
            deleteSingleActivity(position, itemView)


            true

        }


    }

    private fun deleteSingleActivity(position: Int, itemView: View) {
        // No delete menu appears while activities are syncing.
        if (viewModel?.isSynchronizingActivity == true) return
        LogUtils.d("--------- onItemLongClick  position = $position")
        val menu = PopupMenu(context, itemView, Gravity.END, 0, R.style.OverflowMenuStyle96px)
        menu.menuInflater.inflate(R.menu.simple_delete, menu.menu)
        menu.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.delete -> {
                    val rideBean = viewModel?.adapter?.getItem(position)
                    // The item's activity.localTime serves as the id passed to deletion; the item
                    // is read again at menu-click time by position.
                    showDeletePromptDialog(rideBean!!.activity.localTime)

                }
            }
            true
        }
        menu.show()
    }


    /**
     * Deletion takes two steps, the popup menu and then this yes/no dialog; only "yes" starts the
     * delete.
     */
    private fun showDeletePromptDialog(singleActivityId: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.cannot_recover_after_deletion))
            .setNegativeButton(getString(R.string.no)) { di: DialogInterface, which: Int ->
                di.dismiss()
            }
            .setPositiveButton(getString(R.string.yes)) { di: DialogInterface, which: Int ->
                di.dismiss()
                lifecycleScope.launch {
                    // These arguments (fragment, Long) match the helper, not the private
                    // deleteSingleActivity(Int, View) member above.
                    deleteSingleActivity(this@ActivityListFragment, singleActivityId)
                }
            }
            .create().apply {
                show()
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black_alpha_87)
                )
            }
    }


    /**
     * Every caller in this class keeps isNotFitFile false, so they all get Retry and Cancel; with
     * true the dialog has only OK and never calls callBack.
     */
    private fun promptSyncingActivityError(
        msg: String,
        isNotFitFile: Boolean = false,
        callBack: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(msg)
            if (!isNotFitFile) {
                setPositiveButton(getString(R.string.retry)) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // Dismissing first and then calling callBack runs the retry helper after the
                    // dialog closes; a null callBack just closes it.
                    callBack?.invoke()
                }
                setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
            } else {
                setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
            }
        }.create().apply {
            show()
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            // The negative button exists only when it was added above, so colouring it is guarded
            // by the same condition.
            if (!isNotFitFile) {
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black_alpha_87)
                )
            }
        }
    }

    internal fun showNoDataLayout() {
        // The placeholder shows only when activityLists is non-null and empty; a null list takes
        // the else branch, hiding the placeholder and showing the recycler view.
        binding.flNoData.visibility = if (viewModel?.activityLists?.isEmpty() == true) {
            binding.ivErrorStatus.setImageResource(R.mipmap.icon_bg_no_activity)
            binding.tvTipMsg.text = getString(R.string.no_data)
            binding.tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_494A4E))
            binding.tvTipMsg.setBackgroundResource(R.color.white)
            // Disabled so a tap on "no data" does not trigger the retry click handler.
            binding.tvTipMsg.isEnabled = false
            binding.recyclerView.visibility = View.GONE
            View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            View.GONE
        }
    }


    internal fun showNoNetworkLayout() {
        // Always replaces the list with the error placeholder, whatever the list holds; callers
        // decide when that is wanted.
        binding.flNoData.visibility = View.VISIBLE
        binding.ivErrorStatus.setImageResource(R.mipmap.ic_no_network)
        binding.tvTipMsg.text = getString(R.string.no_network) + ", " + getString(R.string.obtain)
        binding.tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvTipMsg.setBackgroundResource(R.drawable.shape_ff3c1f_8dp)
        // Enabling the tip makes it the retry button handled in onViewCreated.
        binding.tvTipMsg.isEnabled = true
        binding.recyclerView.visibility = View.GONE
    }


    internal fun showCommandErrorLayout() {
        binding.flNoData.visibility = View.VISIBLE
        binding.ivErrorStatus.setImageResource(R.mipmap.ic_no_network)
        // Same layout as the no-network screen, but only the "obtain" text is shown.
        binding.tvTipMsg.text = getString(R.string.obtain)
        binding.tvTipMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvTipMsg.setBackgroundResource(R.drawable.shape_ff3c1f_8dp)
        binding.tvTipMsg.isEnabled = true
        binding.recyclerView.visibility = View.GONE
    }


    internal fun testSyncAll() {
        // Both checks are null when activityLists is null, and then neither branch runs.
        val canCancelSync = viewModel!!.activityLists?.any { it.fileStatus == ActivityFileStatus.Waiting }
        val canSync = viewModel!!.activityLists?.any { it.fileStatus == ActivityFileStatus.NotStart }
        LogUtils.d("-------- canCancelSync = $canCancelSync   canSync =$canSync")
        // Cancelling takes priority: a list with one Waiting item and three NotStart items stops
        // syncing instead of starting more.
        if (canCancelSync == true) {
            LogUtils.d("--------取消后续同步")
            viewModel!!.stopSyncActivity()
        } else if (canSync == true) {
            // No new batch starts while a sync is already running; only NotStart items are passed
            // on.
            if (viewModel!!.isSynchronizingActivity) return
            LogUtils.d("--------处于正常模式时，上传所有的未上传的数据")
            viewModel!!.syncNotUploadedActivityFitFile(
                viewModel!!.activityLists?.filter { it.fileStatus == ActivityFileStatus.NotStart }
            )
        }
    }


}
