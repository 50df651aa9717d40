/*
 * Shows the connected device's workout list in a pull-to-refresh RecyclerView, mirroring the list
 * held by the host activity's shared DataManagementViewModel. onAttach takes the listener and view
 * model from the host. onCreateView then seeds mData, gives that same list to the adapter, and
 * observes the view model's LiveData to replace its contents in place. Refresh and load-more
 * gestures call back into the view model, whose finish, no-more-data, use and delete results stop
 * spinners, show toasts or reset the host through the listener. The host must be a
 * DataManagementActivity, and workoutList, activities and deviceInfo must hold values before the
 * view is built.
 */
package com.melnevel.globalapp.datamanagement.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.datamanagement.activity.DataManagementActivity
import com.melnevel.globalapp.datamanagement.activity.OnDataManagementModuleListener
import com.melnevel.globalapp.datamanagement.adapter.DeviceTrainingListAdapter
import com.melnevel.globalapp.datamanagement.bean.DeviceTrainingInfo
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TrainingFragment : Fragment() {
    lateinit var listener: OnDataManagementModuleListener
    lateinit var dataManagementViewModel: DataManagementViewModel
    private var mAdapter: DeviceTrainingListAdapter? = null
    /**
     * The adapter keeps this same list instance, so observers clear and refill it rather than
     * assigning a new list, then call notifyDataSetChanged.
     */
    private var mData: MutableList<DeviceTrainingInfo> = mutableListOf()

    companion object {
        fun newInstance() =
            TrainingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

        val dataManagementActivity = activity as DataManagementActivity
        dataManagementViewModel = dataManagementActivity.initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than DataManagementActivity throws ClassCastException here; onAttach runs
        // before onCreate, so listener and view model are set before any view work.
        val activity = context as DataManagementActivity
        listener = activity
        dataManagementViewModel = activity.initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_workout_in_data_management, container, false)
        val revView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The !! throws if workoutList has no value yet when the view is created.
        mData.addAll(dataManagementViewModel.workoutList.value!!)

        mAdapter = DeviceTrainingListAdapter(mData, revView.context, dataManagementViewModel, listener)

        revView.layoutManager = LinearLayoutManager(revView.context)
        revView.adapter = mAdapter
        // An alpha of 0 hides an empty list while it keeps its place in the layout.
        revView.alpha = if (mData.isEmpty()) 0f else 1f

        dataManagementViewModel.workoutList.observe(viewLifecycleOwner) {
            if (it != null) {
                mData.clear()
                mData.addAll(it)

                mAdapter?.notifyDataSetChanged()

                view.findViewById<RecyclerView>(R.id.recyclerView).alpha = if (mData.isEmpty()) 0f else 1f
                val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // Refresh is off while any workout is selected; the activities observer also
                // writes isEnabled, so whichever emits last decides.
                refreshLayout.isEnabled = !(it.any { t -> t.isSelectedStatus })
            }
        }

        // Pull-to-refresh is disabled while any activity file is being transferred
        dataManagementViewModel.activities.observe(viewLifecycleOwner) {
            if (it != null) {
                val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refreshLayout.isEnabled = !(it.any {
                    t -> t.fileStatus == ActivityFileStatus.Downloading ||
                         t.fileStatus == ActivityFileStatus.Waiting ||
                         t.fileStatus == ActivityFileStatus.Uploading
                })
            }
        }
        
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setRefreshHeader(MaterialHeader(refreshLayout.context))
        refreshLayout.setOnRefreshListener {
            dataManagementViewModel.refreshDeviceWorkoutList()
        }

        // Load-more is only offered when the device's paging data lists WORKOUTS; pbData!! throws
        // if deviceInfo or its pbData is null.
        if (ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.WORKOUTS,
                dataManagementViewModel.deviceInfo.value?.pbData!!)) {
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnLoadMoreListener {
                dataManagementViewModel.loadMoreDeviceWorkoutList()
            }
        }
        else {
            refreshLayout.setEnableLoadMore(false)
        }
        // Sets the starting state from the current activities value, so refresh is blocked at once
        // if a transfer is already running; the !! requires activities to hold a value.
        refreshLayout.isEnabled = !(dataManagementViewModel.activities.value!!.any {
            t -> t.fileStatus == ActivityFileStatus.Downloading ||
                 t.fileStatus == ActivityFileStatus.Waiting ||
                 t.fileStatus == ActivityFileStatus.Uploading })

        dataManagementViewModel.isGetWorkoutListFinish().observe(viewLifecycleOwner) {
            if (it == true) {
                // One finish flag ends both gestures, since either a refresh or a load-more may
                // have started the fetch.
                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        }
        // Any non-null result reloads the list; true shows set_success and false shows set_failed.
        dataManagementViewModel.isUseWorkoutSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                //集合刷新
                dataManagementViewModel.refreshDeviceWorkoutList()
                Toast.makeText(activity, view.context.getString(if (it == true) R.string.set_success else R.string.set_failed), Toast.LENGTH_SHORT).show()
            }
        }
        dataManagementViewModel.isDeleteWorkoutSuccess().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    // A successful delete returns the host to its initial state through the
                    // listener, while a failure only shows a toast.
                    listener.onRestoreToInitialState()
                } else {
                    Toast.makeText(activity, R.string.delete_failed_pls_try_again, Toast.LENGTH_SHORT).show()
                }
            }
        }
        dataManagementViewModel.isWorkoutNoMoreData().observe(viewLifecycleOwner) {
            if (it == true) {
                // Stops the load-more spinner, which would otherwise keep spinning when the device
                // has no further pages.
                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                Toast.makeText(activity, R.string.list_no_more_data, Toast.LENGTH_SHORT).show()
            }
        }
        
        return view
    }
}
