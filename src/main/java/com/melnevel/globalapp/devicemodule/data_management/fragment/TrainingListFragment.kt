/*
 * Shows the workout list held by the activity-scoped DataManagementViewModel in a pull-to-refresh
 * RecyclerView, and sends taps, long presses and refresh gestures to that view model. Because the
 * view model comes from the host activity, its adapter, list, edit flag and sync flag are shared
 * with whatever else in the activity uses them. In edit mode a tap toggles selection. Otherwise a
 * tap asks the web API for the workout's details and opens the detail screen only on a zero
 * response code. Long press offers use and delete, and the empty-state layout follows the list's
 * emptiness after each load.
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
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.FragmentTrainingListBinding
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfoResponse
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceTrainingInfo
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrainingListFragment : Fragment() {

    private lateinit var binding: FragmentTrainingListBinding

    /**
     * Null when the fragment has no activity, so uses go through ?. and the !! uses in the click
     * listener assume the fragment is attached.
     */
    private val viewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(DataManagementViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and set only here; every helper called from onViewCreated reads it,
        // so they must run after this assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_training_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initRefreshLayout()
        liveDataObserver()
    }

    private fun liveDataObserver() {
        // Tied to viewLifecycleOwner, so it stops once the view is destroyed. Only Finish or
        // DataTransError end the first automatic load; other statuses leave the layout unchanged.
        viewModel?.currBleManagerHandler?.firstAutoGetTrainingListStatusLiveData?.observe(
            viewLifecycleOwner
        ) {
            LogUtils.d("firstAutoGetTrainingListStatusLiveData 训练列表页liveData--  首次自动获取训练列表 ${it.name}")
            if (it == TransmissionStatus.Finish || it == TransmissionStatus.DataTransError) {
                showNoDataLayout()
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(MaterialHeader(context))
            // Load-more is enabled only if the device info lists a WORKOUTS paging entry that
            // supports paging; a missing device info, list or entry gives false.
            setEnableLoadMore(viewModel?.pbDeviceInfo?.pagingInformationList?.firstOrNull { it.function == DeviceInformation.PagingInformation.Function.WORKOUTS }?.isSupportPaging ?: false)
            setOnRefreshListener {
                lifecycleScope.launch {
                    // While an activity sync runs, the refresh ends at once with no delay and
                    // nothing is read, so the list keeps its current content.
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishRefresh(0)
                        return@launch
                    }
                    // finishRefresh and the empty-state check run only after readWorkoutList
                    // returns inside this coroutine.
                    viewModel?.readWorkoutList()
                    finishRefresh()
                    showNoDataLayout()
                }
            }

            setOnLoadMoreListener {
                lifecycleScope.launch {
                    if (viewModel?.isSynchronizingActivity == true) {
                        finishLoadMore(0)
                        return@launch
                    }
                    // Only a NotData result shows the no-more-data toast; any other status, or a
                    // null view model, ends the load silently.
                    val loadDataStatus = viewModel?.readWorkoutList(true)
                    finishLoadMore()
                    if (loadDataStatus == DataManagementViewModel.LoadDataStatus.NotData) {
                        Toast.makeText(activity, R.string.list_no_more_data, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }



    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = viewModel?.trainingListAdapter
        viewModel?.trainingListAdapter?.setOnItemClickListener { _, _, position ->
                val singleWorkout = viewModel?.trainingListAdapter?.getItem(position)
                    ?: return@setOnItemClickListener
                // Reads the edit flag at tap time, so toggling edit mode on the view model changes
                // what the next tap does without re-registering the listener.
                if (viewModel!!.isEditStatus) {
                    if (viewModel?.isSynchronizingActivity == true) {
                        return@setOnItemClickListener
                    }
                    // Indexes trainingLists with the adapter position, so the two must hold items
                    // in the same order.
                    viewModel!!.trainingLists!!.apply {
                        // selNum is the count before this tap. With 20 already selected, tapping
                        // an unselected row does nothing, while tapping a selected one drops the
                        // count to 19.
                        var selNum = 0
                        count { it.isSelected }.also { selNum += it }
                        if (get(position).isSelected) {
                            get(position).isSelected = false
                        } else {
                            // At most 20 trainings can be selected at once
                            if (selNum < 20) get(position).isSelected = true
                        }
                    }
                    // Only the tapped row is rebound to show its new selection state.
                    viewModel!!.trainingListAdapter.notifyItemChanged(position)
                    // Posts the count recomputed after the toggle, so observers receive 20 after
                    // the twentieth pick.
                    viewModel?.trainingSelectedNumChangeLiveData?.apply {
                        postValue(viewModel!!.trainingLists!!.count { it.isSelected })
                    }
                } else {
                    // Both callbacks clear this flag before the isAdded check, so it is reset even
                    // when the fragment has left its activity.
                    viewModel?.isRequesting?.postValue(true)
                    val apiService = NewApiService.create()
                    apiService.getCustomWorkoutInfo(
                        viewModel?.mUserIdentity!!.userIdEncrypted,
                        singleWorkout.fileId.toLong()
                    )
                        .enqueue(object : Callback<CustomWorkoutInfoResponse> {
                            override fun onResponse(
                                call: Call<CustomWorkoutInfoResponse>,
                                response: Response<CustomWorkoutInfoResponse>
                            ) {
                                viewModel?.isRequesting?.postValue(false)
                                // The response can arrive after the fragment is detached;
                                // requireActivity and getString would throw then, so the callback
                                // stops here.
                                if (!isAdded) return
                                if (response.isSuccessful) {
                                    val infoRsp = response.body()
                                    // Only an HTTP success with a body whose code is 0 opens the
                                    // detail screen. A missing body, a non-zero code or an HTTP
                                    // error falls through to the same dialog as a network failure.
                                    if (infoRsp != null && infoRsp.code == 0) {
                                        // Details of this template are obtained, and details are viewed on the page
                                        LogUtils.d("进入训练详情----" + " a")
                                        // The fetched body is not passed on; the detail screen
                                        // gets only the file id and the true flag.
                                        WorkoutDetailActivity.jump(
                                            requireActivity(),
                                            singleWorkout.fileId.toLong(),
                                            true
                                        )
                                        return
                                    }
                                }
                                // Details of this template cannot be obtained
                                promptNoThisFile(getString(R.string.no_this_file_in_web))
                            }

                            override fun onFailure(
                                call: Call<CustomWorkoutInfoResponse>,
                                t: Throwable
                            ) {
                                viewModel?.isRequesting?.postValue(false)
                                if (!isAdded) return
                                promptNoThisFile(getString(R.string.no_this_file_in_web))
                            }
                        })
                }
        }

        // Returning true consumes the long press so no click fires after it.
        viewModel?.trainingListAdapter?.setOnItemLongClickListener { _, view, position ->
            showPop(view, position)
            true
        }
    }

    private fun showPop(view: View, position: Int) {
        // No menu appears while an activity sync is running.
        if (viewModel?.isSynchronizingActivity == true) return
        val singleWorkout = viewModel?.trainingListAdapter?.getItem(position) ?: return
        val popupMenu = PopupMenu(requireContext(), view, Gravity.END, 0, R.style.OverflowMenuStyle96px)
        popupMenu.menuInflater.inflate(R.menu.menu_operate_route, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.use -> {
                    lifecycleScope.launch {
                        // finally clears isRequesting whether useWorkout returns or throws
                        // CommandError; other exceptions are not caught here and still pass
                        // through finally.
                        try {
                            viewModel?.useWorkout(singleWorkout)
                        } catch (e: CommandError) {
                            LogUtils.d("CommandError = $e")
                        } finally {
                            viewModel?.isRequesting?.postValue(false)
                        }
                    }
                }
                // Deletion goes through a confirmation dialog instead of running straight from the
                // menu.
                R.id.delete -> showDeletePromptDialog(singleWorkout)
            }
            true
        }
        popupMenu.show()
    }

    private fun showDeletePromptDialog(singleWorkout: DeviceTrainingInfo) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.cannot_recover_after_deletion))
            .setNegativeButton(
                getString(R.string.no)
            ) { dialog1, _ -> dialog1.dismiss() }
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog12, _ ->
                dialog12.dismiss()
                // Runs in the fragment's lifecycleScope, so the delete coroutine is cancelled if
                // the fragment is destroyed first.
                lifecycleScope.launch {
                    try {
                        // isRequesting is raised before the delete and always cleared in finally,
                        // even when CommandError is thrown.
                        viewModel?.isRequesting?.postValue(true)
                        viewModel?.deleteWorkout(listOf(singleWorkout))
                    } catch (e: CommandError) {
                        LogUtils.d("CommandError = $e")
                    } finally {
                        viewModel?.isRequesting?.postValue(false)
                    }
                }
            }
            .create()
        dialog.show()
        // AlertDialog creates its buttons only on show, so the colours can be set only after
        // dialog.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.black_alpha_87))
    }

    private fun promptNoThisFile(msg: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ -> dialog.dismiss() }
            .create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    private fun showNoDataLayout() {
        // A null list counts as not empty, so the recycler stays visible and the empty layout
        // hidden.
        if (viewModel?.trainingLists?.isEmpty() == true) {
            binding.flNoData.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.flNoData.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance(): TrainingListFragment {
            return TrainingListFragment()
        }
    }
}
