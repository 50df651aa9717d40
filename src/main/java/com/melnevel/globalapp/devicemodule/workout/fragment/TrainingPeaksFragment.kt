/*
 * Shows a list of workouts from a linked third-party training platform for one date, and switches
 * the layout between an authorization prompt, an empty state and the list. onAttach ties the
 * fragment to its host WorkoutActivity, which supplies both the view model and the interaction
 * listener. onCreateView then builds the adapter over the shared mData list and starts the first
 * load. Every load path (first show, pull-to-refresh, the network-error reload button and
 * refreshTPWorkoutList) copies a non-empty result into mData, refreshes the adapter with the view
 * model's token and calls refreshUI with one of the three companion state codes. Separate
 * observers on isNetworkError and isAuthored swap in the error view or the authorization panel.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.TPWorkoutListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis

/**
 * 对接三方平台 训练峰。
 *
 */
class TrainingPeaksFragment : Fragment() {
    /**
     * Kept so refreshUI can reach the layout outside onCreateView; refreshUI does nothing while
     * this is still null.
     */
    private var currentView: View? = null
    lateinit var mAdapter: TPWorkoutListAdapter
    lateinit var workoutViewModel: WorkoutViewModel
    lateinit var listener: OnListFragmentInteractionListener
    /**
     * The adapter holds this same list instance, so each load clears and refills it in place and
     * then asks the adapter to refresh, instead of assigning a new list.
     */
    private val mData = mutableListOf<TPWorkoutInfo>()
    /**
     * Set in onCreateView and read with !! by every fetch, so refreshTPWorkoutList must only be
     * called after the view has been created.
     */
    internal var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { }
        // The host must be a WorkoutActivity, or the cast throws ClassCastException.
        workoutViewModel = (activity as WorkoutActivity).initViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as WorkoutActivity
        // The listener must be ready before onCreateView, because the adapter is constructed with
        // it there.
        listener = activity as OnListFragmentInteractionListener
        workoutViewModel = activity.initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_training_peaks, container, false)
        currentView = view
        val swipeRefreshLayout = view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The spinner starts before the first fetch; refreshUI turns it off in each of its three
        // states.
        swipeRefreshLayout.isRefreshing = true
        val composeView =view.findViewById<ComposeView>(R.id.networkErrorComposeView)
        // The reload button fetches again for the stored date and, on a non-null result, stops the
        // spinner itself before applying the data or empty state.
        composeView.setContent {
            ErrorWithButtonItem(getString(R.string.reload_content), R.mipmap.ic_no_network){
                workoutViewModel.getTrainingPeaksWorkoutList(date!!)
                    .observe(this@TrainingPeaksFragment.viewLifecycleOwner) { workoutList: List<TPWorkoutInfo>? ->
                        workoutList?.let {
                            val swipeRefreshLayout = view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                            swipeRefreshLayout.isRefreshing = false
                            if (workoutList.isEmpty()) {
                                refreshUI(NO_DATA)
                                return@observe
                            }
                            mData.clear()
                            mData.addAll(it)
                            // Requires the view model's token to be non-null whenever a non-empty
                            // list arrives.
                            mAdapter.refresh(workoutViewModel.token!!)
                            /** 数据不为空，显示列表数据  */
                            refreshUI(HAVE_DATA)
                        }
                    }
            }
        }
        // Only swaps the error view and the refresh layout; the authorization panel and the
        // empty-state frame are left as they were.
        workoutViewModel.isNetworkError.observe(this.viewLifecycleOwner) { isNetworkError: Boolean ->
            if (isNetworkError) {
                //显示网络异常添加 错误布局
                view.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility = View.VISIBLE
                //隐藏 page layout布局
                view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
            } else {
                //显示 page layout
                view.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility = View.GONE
                view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
            }
        }
        // Set the adapter

        val recyclerView =
            view.findViewById<RecyclerView>(R.id.rl_training_list)
        // Set the mAdapter
        mAdapter = TPWorkoutListAdapter(
            mData, listener
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Built from DateUtils' year, month and day before the first fetch; the reload button and
        // pull-to-refresh reuse this value later.
        date = DateUtils.getDateOfYearMonthDay(DateUtils.year, DateUtils.month, DateUtils.day)
        /** 展示列表数据 */

        workoutViewModel.getTrainingPeaksWorkoutList(date!!)
            .observe(viewLifecycleOwner) { workoutList: List<TPWorkoutInfo>? ->
                workoutList?.let {
                    // An empty list leaves mData and the adapter untouched, so rows from an
                    // earlier load are still bound. NO_DATA hides them by making the list
                    // transparent. A null emission is skipped and changes nothing.
                    if (workoutList.isEmpty()) {
                        refreshUI(NO_DATA)
                        return@observe
                    }
                    mData.clear()
                    mData.addAll(it)
                    mAdapter.refresh(workoutViewModel.token!!)
                    /** 数据不为空，显示列表数据  */
                    refreshUI(HAVE_DATA)
                }
            }
        /* 监听 数据是否授权 */workoutViewModel.isAuthored
            .observe(viewLifecycleOwner) { isAuthored: Boolean? ->
                if (isAuthored != null) {
                    // Only an explicit false shows the authorization prompt; true or null leaves
                    // the layout to the list observers.
                    if (!isAuthored) {
                        /** 未授权 显示 授权按钮  */
                        refreshUI(UNAUTHORIZED)
                    }
                }
            }
        // 点击授权按钮，绑定 TrainingPeaks
        view.findViewById<Button>(R.id.btn_authorization)
            .setOnClickListener {
                // Records event 12, then hands binding to the host; this fragment does not reload
                // by itself afterwards.
                TrainingAnalysis.logEvent(12)
                listener.onBindTrainingPeaks()
            }
        //刷新
        view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // Each pull fetches again for the same stored date and stops the spinner once a
            // non-null result arrives.
            workoutViewModel.getTrainingPeaksWorkoutList(date!!)
                .observe(viewLifecycleOwner) { workoutList: List<TPWorkoutInfo>? ->
                    workoutList?.let {
                        val swipeRefreshLayout = view.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                        swipeRefreshLayout.isRefreshing = false
                        if (workoutList.isEmpty()) {
                            refreshUI(NO_DATA)
                            return@observe
                        }
                        mData.clear()
                        mData.addAll(it)
                        mAdapter!!.refresh(workoutViewModel.token!!)
                        /** 数据不为空，显示列表数据  */
                        refreshUI(HAVE_DATA)
                    }
                }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Records event 11 every time the fragment resumes, including on returns from other
        // screens.
        TrainingAnalysis.logEvent(11)
    }

    /**
     * Unlike the view-bound loads, this one observes with the fragment itself as lifecycle owner.
     * It needs date to have been set by onCreateView.
     */
    fun refreshTPWorkoutList() {
        workoutViewModel.getTrainingPeaksWorkoutList(date!!)
            .observe(this) { workoutList: List<TPWorkoutInfo>? ->
                workoutList?.let {
                    if (workoutList.isEmpty()) {
                        refreshUI(NO_DATA)
                        return@observe
                    }
                    mData.clear()
                    mData.addAll(it)
                    mAdapter.refresh(workoutViewModel.token!!)
                    /** 数据不为空，显示列表数据  */
                    refreshUI(HAVE_DATA)
                }
            }
    }

    /**
     * visibility: 0,未授权 隐藏列表，显示授权，否则显示列表
     */
    internal fun refreshUI(visibility: Int) {
        // Silently skips the update when no view has been created yet.
        val currentView = this.currentView ?: return
        // Each branch sets the authorization panel, the empty frame, the refresh layout and the
        // list together. For example, NO_DATA gives panel GONE, frame VISIBLE, list VISIBLE at
        // alpha 0, while HAVE_DATA returns the list to alpha 1. Unknown codes are ignored.
        when (visibility) {
            UNAUTHORIZED -> {
                currentView.findViewById<LinearLayout>(R.id.ll_tp_authorization).visibility =
                    View.VISIBLE
                currentView.findViewById<FrameLayout>(R.id.fl_no_data).visibility = View.GONE
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                    View.GONE
                currentView.findViewById<RecyclerView>(R.id.rl_training_list).visibility =
                    View.GONE
            }
            NO_DATA -> {
                currentView.findViewById<LinearLayout>(R.id.ll_tp_authorization).visibility =
                    View.GONE
                currentView.findViewById<FrameLayout>(R.id.fl_no_data).visibility =
                    View.VISIBLE
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                    View.VISIBLE
                // The list stays VISIBLE but fully transparent, so the refresh layout still has
                // content to pull on while stale rows stay hidden.
                currentView.findViewById<RecyclerView>(R.id.rl_training_list).alpha = 0f
                currentView.findViewById<RecyclerView>(R.id.rl_training_list).visibility =
                    View.VISIBLE
            }
            HAVE_DATA -> {
                currentView.findViewById<LinearLayout>(R.id.ll_tp_authorization).visibility =
                    View.GONE
                currentView.findViewById<FrameLayout>(R.id.fl_no_data).visibility = View.GONE
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                currentView.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility =
                    View.VISIBLE
                currentView.findViewById<RecyclerView>(R.id.rl_training_list).alpha = 1f
                currentView.findViewById<RecyclerView>(R.id.rl_training_list).visibility =
                    View.VISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * State codes passed to refreshUI to pick one of its three layouts.
         */
        const val UNAUTHORIZED = 0 // 未授权
        const val NO_DATA = 1 // 授权但没数据
        const val HAVE_DATA = 2 // 有数据

        const val IS_JUMPED_FORM_TP_WORKOUT: String = "IS_JUMPED_FORM_TP_WORKOUT"
        const val WEB_URL: String = "WEB_URL"

        /**
         * Creates the fragment without arguments; onCreateView sets the date it loads.
         */
        fun newInstance(): TrainingPeaksFragment {
            return TrainingPeaksFragment()
        }
    }
}
