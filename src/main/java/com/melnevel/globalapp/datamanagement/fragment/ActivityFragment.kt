/*
 * Shows a device's activity list inside the data management screen, driven by a
 * DataManagementViewModel taken from the host activity. onCreateView builds the list and a
 * pull-to-refresh layout, then observes the view model's LiveData. Status updates drive the
 * refresh animation, the list contents and the empty or error placeholder. Finish, delete and
 * no-more-data signals end a pending refresh or load-more, reset the host, or show a toast. The
 * host must be a DataManagementActivity that also implements OnDataManagementModuleListener.
 * refreshUI lets the host close any pending animation and show the placeholder when no activities
 * are loaded.
 */
package com.melnevel.globalapp.datamanagement.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.datamanagement.activity.DataManagementActivity
import com.melnevel.globalapp.datamanagement.activity.OnDataManagementModuleListener
import com.melnevel.globalapp.datamanagement.adapter.DeviceActivityListAdapter
import com.melnevel.globalapp.datamanagement.bean.DeviceActivityInfo
import com.melnevel.globalapp.datamanagement.model.DataManagementViewModel
import com.melnevel.globalapp.devicemodule.scan.ScanUtil
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus
import com.melnevel.globalapp.devicemodule.service.RequestActivitiesStatus
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlin.concurrent.thread

class ActivityFragment : Fragment() {
    /**
     * The list handed to the adapter; the fragment only changes it in place with clear and addAll,
     * each time followed by notifyDataSetChanged.
     */
    private val mData = mutableListOf<DeviceActivityInfo>()
    private var mAdapter: DeviceActivityListAdapter? = null

    lateinit var dataManagementViewModel: DataManagementViewModel
    var listener: OnDataManagementModuleListener? = null

    /**
     * Kept so refreshUI can reach the views after onCreateView has returned; it stays null until
     * onCreateView runs, and refreshUI then does nothing.
     */
    private var convertView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // onAttach runs before onCreate and already assigns this field, so it is set by the time
        // onCreateView reads it.
        dataManagementViewModel = (activity as DataManagementActivity).initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as DataManagementActivity
        // Both casts throw ClassCastException if the host is not a DataManagementActivity
        // implementing the listener interface; onCreateView relies on listener being non-null.
        listener = activity as OnDataManagementModuleListener
        dataManagementViewModel = activity.initViewModel()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so refreshUI returns early once the fragment is no longer attached.
        listener = null
    }

    @SuppressLint("StringFormatMatches")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_activity_in_data_management, container, false)
        convertView = view
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Seeds the list with activities loaded before this view existed, so they show before the
        // first status emission arrives.
        val list = dataManagementViewModel.activities.value
        if (list != null) {
            mData.addAll(list)
            recyclerView.alpha = 1F

        }
        // mAdapter is created only here, also while the list has not loaded yet, so later updates
        // reach the list through notifyDataSetChanged on this adapter.
        mAdapter = DeviceActivityListAdapter(mData, recyclerView.context, dataManagementViewModel, listener!!)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Each emission is a pair of a RequestActivitiesStatus and the activity list. Both parts
        // are dereferenced with !!, so a non-null pair with a null part throws. Pull-to-refresh is
        // disabled while any item is busy or selected: a list with one Waiting item gives any()
        // true, so isEnabled becomes false.
        dataManagementViewModel.statusActivityData.observe(viewLifecycleOwner) {
            if (it != null) {
                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
                    //禁用下拉刷新
                    isEnabled = !it.second!!.any { data ->
                        data.fileStatus == ActivityFileStatus.Downloading
                                || data.fileStatus == ActivityFileStatus.Waiting
                                || data.fileStatus == ActivityFileStatus.Uploading
                                || data.isSelectedStatus == true
                    }
                }
                LogUtils.d("isLoadFitInitialed=${dataManagementViewModel.isLoadFitInitialed}   list:${dataManagementViewModel.activities.value?.isEmpty() == true}")

                when (it.first!!) {
                    // While a fetch is in progress, the header's refresh animation is started from
                    // code with no delay, so the user sees loading even without pulling.
                    RequestActivitiesStatus.NotStarted, RequestActivitiesStatus.FetchingFromDevice, RequestActivitiesStatus.FetchingFromAPI -> {
                        //刷新
                        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(0, 5, 1F, true)
                    }

                    RequestActivitiesStatus.DeviceError, RequestActivitiesStatus.APIError -> {
                        // The refresh is closed one second later from a background thread and
                        // posted back to the UI thread. activity?. skips this if the fragment has
                        // been detached by then.
                        thread {
                            Thread.sleep(1000)
                            activity?.runOnUiThread {
                                //刷新完成
                                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                            }
                        }
                        // The list is hidden through alpha, not visibility, and the placeholder is
                        // set to the no-network icon and text.
                        recyclerView.alpha = 0F
                        //TODO 错误显示友好点
                        view.findViewById<ImageView>(R.id.iv_error_status).setImageResource(R.mipmap.ic_no_network)
                        view.findViewById<TextView>(R.id.tv_tip_msg).text = requireContext().getString(R.string.the_network_condition_is_not_good)
                    }

                    RequestActivitiesStatus.Success -> {
                        thread {
                            Thread.sleep(1000)
                            activity?.runOnUiThread {
                                //刷新完成
                                view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                            }
                        }
                        // On success, the list content is replaced as a whole. The list is hidden
                        // when empty and shown otherwise, and an empty result switches the
                        // placeholder to the no-data icon and text.
                        mData.clear()
                        mData.addAll(it.second!!)
                        mAdapter?.notifyDataSetChanged()
                        recyclerView.alpha = if (mData.isEmpty()) {
                            0F
                        } else {
                            1F
                        }

                        if (mData.isEmpty()) {
                            //TODO 错误显示友好点
                            view.findViewById<ImageView>(R.id.iv_error_status).setImageResource(R.mipmap.ic_no_data)
                            view.findViewById<TextView>(R.id.tv_tip_msg).text = requireContext().getString(R.string.no_data)
                        }
                    }

                    else -> {}
                }
            }
        }

        //下拉刷新（重新从设备获取活动列表），上拉加载更多
        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            //设置 Header
            setRefreshHeader(MaterialHeader(context))
            // Pulling down asks the view model to fetch the list from the device again.
            setOnRefreshListener {
                //刷新
                dataManagementViewModel.refreshDeviceActivityList()
            }
            // Load-more is enabled only when the device's pbData reports paging support for
            // activities. A null deviceInfo gives null pbData, but any non-null value that is not
            // a ScannedDevice makes the cast throw.
            if (ScanUtil.isSupportPaging(
                    DeviceInformation.PagingInformation.Function.ACTIVITIES,
                    (dataManagementViewModel.deviceInfo.value as ScannedDevice?)?.pbData
                )
            ) {
                isEnableLoadMore = true
                //加载更多
                setOnLoadMoreListener {
                    dataManagementViewModel.loadMoreDeviceActivityList()
                }
            } else {
                isEnableLoadMore = false
            }
            //禁用下拉刷新
            isEnabled = !(dataManagementViewModel.activities.value?.any {
                // Sets the starting pull-to-refresh state from the already-loaded list, checking
                // only the three busy file statuses. A null list gives null == true, which is
                // false, so refresh stays enabled.
                it.fileStatus == ActivityFileStatus.Downloading
                        || it.fileStatus == ActivityFileStatus.Waiting
                        || it.fileStatus == ActivityFileStatus.Uploading
            } == true)
        }
        // When loading finishes, the layout's current state picks which animation to close:
        // Refreshing gets finishRefresh and Loading gets finishLoadMore, while any other state is
        // left alone.
        dataManagementViewModel.isGetActivityListFinish.observe(viewLifecycleOwner) {
            if (it == true) {
                when (view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).state) {
                    RefreshState.Refreshing -> {
                        //刷新完成
                        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                    }

                    RefreshState.Loading -> {
                        view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }

                    else -> {}
                }
            }
        }

        // A null value is ignored. True asks the host to return to its initial state, and false
        // shows a retry toast.
        dataManagementViewModel.isDeleteActivitySuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    listener?.onRestoreToInitialState()
                } else {
                    Toast.makeText(activity, R.string.delete_failed_pls_try_again, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Only true acts: it closes the load-more animation and tells the user there is nothing
        // more to load. False and null do nothing.
        dataManagementViewModel.isActivityNoMoreData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    view.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

                    Toast.makeText(activity, R.string.list_no_more_data, Toast.LENGTH_SHORT).show()
                }
            }
        }


        return view
    }

    companion object {
        const val TAG = "ActivityFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment ActivityFragment.
         */
        fun newInstance() =
            ActivityFragment()
    }

    /**
     * Does nothing when detached or before onCreateView. Otherwise it closes whichever refresh or
     * load-more animation is running. If activities is null or empty, it hides the list and shows
     * the no-network placeholder. A non-null listener means the fragment is attached, so
     * requireContext has a context to return.
     */
    fun refreshUI() {
        if (listener == null) return
        convertView?.apply {
            if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.Refreshing) {
                //刷新完成
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            } else if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.Loading) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

            dataManagementViewModel.activities.value.let {
                if (it.isNullOrEmpty()) {
                    findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).alpha = 0F
                    //TODO 错误显示友好点
                    findViewById<ImageView>(R.id.iv_error_status).setImageResource(R.mipmap.ic_no_network)
                    findViewById<TextView>(R.id.tv_tip_msg).text = requireContext().getString(R.string.the_network_condition_is_not_good)
                }
            }
        }

    }
}
