/*
 * Shows the device's route plans in a list backed by a view model shared with the hosting
 * DataManagementActivity, with pull-to-refresh and, where the device supports paging for routes,
 * pull-up load-more. onAttach and onCreate fetch the view model and listener from the activity.
 * onCreateView seeds a local list from the view model and hands it to the adapter, then registers
 * observers that keep that list in sync and switch refreshing on or off. Refresh is blocked while
 * any route is selected or any activity file is waiting, downloading or uploading. Each resume
 * re-requests the route list, and the outcomes of set and delete are shown by toast or passed to
 * the listener.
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
import com.melnevel.globalapp.datamanagement.adapter.DeviceRouteListAdapter
import com.melnevel.globalapp.datamanagement.bean.DeviceRouteInfo
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class RoutesFragment : Fragment() {

    private var mAdapter: DeviceRouteListAdapter? = null



    lateinit var dataManagementViewModel: DataManagementViewModel
    /**
     * The adapter holds this same list instance, so updates clear and refill it in place and then
     * call notifyDataSetChanged rather than replacing it.
     */
    private val mData = mutableListOf<DeviceRouteInfo>()

    //create listener
    lateinit var listener: OnDataManagementModuleListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        //save viewmodel
        dataManagementViewModel = (activity as DataManagementActivity).initViewModel()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DataManagementActivity, or this cast throws; the listener set here is
        // passed to the adapter in onCreateView.
        listener=context as DataManagementActivity
        dataManagementViewModel = (context as DataManagementActivity).initViewModel()
    }
    companion object {
        fun newInstance() = RoutesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val itemView = inflater.inflate(R.layout.fragment_route_in_data_management, container, false)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        // routePlanList must already hold a value when the view is built, or the !! throws; the
        // observer below replaces this seed whenever the LiveData delivers a value.
        mData.addAll(dataManagementViewModel.routePlanList.value!!)
        mAdapter = DeviceRouteListAdapter(mData,recyclerView.context,dataManagementViewModel,listener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Alpha 0 hides an empty list while keeping its place in the layout.
        recyclerView.alpha = if (mData.isEmpty()) 0F else 1F

        dataManagementViewModel.routePlanList.observe(viewLifecycleOwner) { routePlanList ->
            routePlanList?.apply {
                mData.clear()
                mData.addAll(this)
                mAdapter?.notifyDataSetChanged()
                itemView.findViewById<RecyclerView>(R.id.recyclerView).alpha = if (mData.isEmpty()) 0F else 1F
                val refreshLayout:SmartRefreshLayout = itemView.findViewById(R.id.refreshLayout)
                // Any selected route disables pull-to-refresh. The activities observer below also
                // sets the enabled state, so whichever observer fires last decides it.
                val result = routePlanList.any { it.isSelectedStatus == true }
                refreshLayout.setEnabled(!result)
            }
        }

        //Disable refreshing while a file is waiting, downloading or uploading, so that the file status can update first
        dataManagementViewModel.activities.observe(viewLifecycleOwner) { acts ->
            acts?.let {

                val refreshLayout:SmartRefreshLayout = itemView.findViewById(R.id.refreshLayout)
                // Only these three transfer states block refreshing; any other file status leaves
                // it enabled.
                val filteredList1 = it.filter { dmi ->
                    dmi.fileStatus == ActivityFileStatus.Downloading || dmi.fileStatus == ActivityFileStatus.Waiting || dmi.fileStatus == ActivityFileStatus.Uploading
                }
                if (filteredList1.isEmpty()) {
                    refreshLayout.setEnabled(true)
                }else{ //grey color, which means refreshLayout are disabled, the export status of the file is not refreshed in the list view
                    refreshLayout.setEnabled(false)
                }
            }
        }

        val refreshLayout:SmartRefreshLayout = itemView.findViewById(R.id.refreshLayout)


        //set up roll down
        // Set pull refresh head
        refreshLayout.setRefreshHeader(MaterialHeader(refreshLayout.context))
        refreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout? ->

            dataManagementViewModel.refreshDeviceRoutePlanList()
        }

        //Set up pull-up
        if(ScanUtil.isSupportPaging(DeviceInformation.PagingInformation.Function.ROUTES, (dataManagementViewModel.deviceInfo.value as ScannedDevice?)?.pbData!!)){
            // Load-more is enabled only when ScanUtil reports paging support for ROUTES from the
            // device's pbData. deviceInfo must hold a ScannedDevice with non-null pbData, or the
            // !! throws.
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnLoadMoreListener {
                dataManagementViewModel.loadMoreDeviceRoutePlanList()
            }
        }else{
            refreshLayout.setEnableLoadMore(false)
        }


        //While a file is being downloaded or uploaded, pull-to-refresh is disabled
        val result = dataManagementViewModel.activities.value!!.any { it.fileStatus == ActivityFileStatus.Downloading|| it.fileStatus == ActivityFileStatus.Waiting|| it.fileStatus == ActivityFileStatus.Uploading }
        // This applies the same transfer check once at creation, before the activities observer
        // first delivers. It needs a non-null activities value.
        refreshLayout.setEnabled(!result)

        dataManagementViewModel.isGetRoutePlanListFinish().observe(viewLifecycleOwner){
            // Both the refresh and the load-more animation are closed, because either gesture may
            // have started the load.
            if (it != null&&it!!) { //data loading completed
                //Close loading status
                itemView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                itemView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

        }

        dataManagementViewModel.isSetRoutePlanSuccess().observe(viewLifecycleOwner){
            if (it != null) {
                val isSetRoutePlanSuccess = it
                // The list is re-requested after every set attempt, whether it succeeded or
                // failed, so the rows show the device's current state.
                dataManagementViewModel.refreshDeviceRoutePlanList()
                Toast.makeText(activity, if (isSetRoutePlanSuccess) R.string.line_set_success else R.string.line_set_error,Toast.LENGTH_SHORT).show()
            }

        }
        dataManagementViewModel.isDeleteRoutePlanSuccess().observe(viewLifecycleOwner){
            if(it!=null){
                if (it) {
                    // On a successful delete, the activity decides how the screen resets. This
                    // fragment only reports failures itself.
                    listener.onRestoreToInitialState()
                } else {
                    Toast.makeText(activity, R.string.delete_failed_pls_try_again, Toast.LENGTH_SHORT).show()
                }
            }

        }
        dataManagementViewModel.isRouteNoMoreData().observe(viewLifecycleOwner){
            if (it != null &&it!!) { //no more data at the back end
                //Close loading status
                itemView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                Toast.makeText(activity, R.string.list_no_more_data , Toast.LENGTH_SHORT).show()
            }

        }
        return itemView
    }
    override fun onResume() {
        super.onResume()
        // The list is re-fetched on every resume, including the first, so it refreshes even though
        // onCreateView already seeded it from the cached value.
        dataManagementViewModel.refreshDeviceRoutePlanList()
    }
}
