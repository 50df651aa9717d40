/*
 * Shows the custom workouts from the view model in a paged list, with pull-to-refresh and a
 * Compose placeholder for empty or error results. The hosting WorkoutActivity supplies both the
 * item listener and the shared WorkoutViewModel in onAttach, and onCreateView connects the
 * adapter, spinner and load-state handling to them. Data enters only through loadData, which runs
 * on every resume, pull-to-refresh, retry click and successful delete. The adapter's refresh state
 * then decides whether the list or the placeholder is shown.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.CustomWorkListAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.lineplan.ErrorItem
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.lineplan.NoDataError
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomTrainingFragment : Fragment() {
    lateinit var listener: OnListFragmentInteractionListener
    lateinit var mAdapter: CustomWorkListAdapter
    lateinit var workoutViewModel: WorkoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Runs before onCreateView, so listener and workoutViewModel are already set when the adapter
     * and observers are built there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because of this cast, the fragment can only be attached to a WorkoutActivity; any other
        // host throws ClassCastException.
        listener=(context as WorkoutActivity)
        workoutViewModel=context.initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_custom_training, container, false)
        val rv=root.findViewById<RecyclerView>(R.id.rl_data)
        mAdapter= CustomWorkListAdapter(listener)
        rv.layoutManager=LinearLayoutManager(rv.context)
        rv.adapter=mAdapter
        workoutViewModel.isRefreshing.observe(viewLifecycleOwner) {
            LogUtils.e("isRefreshing = ${it}")
            root.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
        }
        // Shows the spinner from the start. Only the first emission in loadData's collector clears
        // it, and the observer registered above is the one that reacts.
        workoutViewModel.isRefreshing.postValue(true)
        root.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadData()
        }

        // Branch order matters: when refresh is NotLoading, the list is shown even if append has
        // failed.
        mAdapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            when {
                loadStates.refresh is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    root.findViewById<ComposeView>(R.id.fl_no_data).visibility=View.GONE
                    root.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility=View.VISIBLE
                    root.findViewById<RecyclerView>(R.id.rl_data).alpha=1.0f

                }
                // Loading only logs, so whichever view was visible before stays visible.
                loadStates.refresh is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }
                loadStates.append is LoadState.Error || loadStates.refresh is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    // By this branch refresh can only be Error, since NotLoading and Loading
                    // matched above, so the cast holds. NoDataError gets a plain empty message,
                    // and any other error gets a reload button that calls loadData.
                    if ((loadStates.refresh as LoadState.Error).error is NoDataError
                        && loadStates.refresh is LoadState.Error
                    ) {
                        root.findViewById<ComposeView>(R.id.fl_no_data).setContent {
                            ErrorItem(
                                getString(R.string.no_data),
                                R.mipmap.no_collected,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    } else {
                        root.findViewById<ComposeView>(R.id.fl_no_data).setContent {
                            ErrorWithButtonItem(
                                getString(R.string.reload_content),
                                R.mipmap.ic_no_network,
                                onClick = {
                                    loadData()
                                })
                        }
                    }
                    // Swaps the list out for the placeholder; the NotLoading branch undoes exactly
                    // these three steps.
                    root.findViewById<ComposeView>(R.id.fl_no_data).visibility=View.VISIBLE
                    root.findViewById<VpSwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility=View.GONE
                    root.findViewById<RecyclerView>(R.id.rl_data).alpha=0.0f

                }
            }
        }

        // Only true reloads; false or null leaves the list unchanged.
        workoutViewModel.isDeleteSuccess.observe(viewLifecycleOwner) {
            if (it==true) loadData()
        }

        return root
    }


    companion object {

        fun newInstance(
        ) =
            CustomTrainingFragment()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list whenever the user comes back to this
        // screen.
        TrainingAnalysis.logEvent(15)
        loadData()
    }

    /**
     * Current collector, kept so loadData can cancel it; null before the first load.
     */
    private var loadJob: Job? = null

    ///加载自定义训练
    fun loadData() {
        // Each call replaces the previous collector, which lives until this view is destroyed.
        loadJob?.cancel()
        // Uses viewLifecycleOwner and mAdapter, so loadData must only run after onCreateView and
        // while the view exists.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            workoutViewModel.getCustomWorkout().collect {
                //收到数据后隐藏刷新框
                workoutViewModel.isRefreshing.postValue(false)
                // Pages loaded from here drive the load-state listener set up in onCreateView.
                mAdapter.submitData(it)
            }
        }
    }
}
