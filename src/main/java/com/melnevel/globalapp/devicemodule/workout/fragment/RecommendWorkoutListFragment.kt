/*
 * Shows a list of recommended workouts, fetched through the host activity's view model for the
 * language code passed in the arguments. The adapter wraps dataList directly. Three observers
 * (first load, error-screen retry and pull-to-refresh) replace the list's contents and notify the
 * adapter when a non-empty list arrives. A separate observer on isNetworkError switches between
 * the error compose view and the refresh layout. The host must be a WorkoutActivity, because
 * onAttach casts its context to that type.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBeanData
import com.melnevel.globalapp.devicemodule.workout.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutActivity
import com.melnevel.globalapp.devicemodule.workout.adapter.WorkoutItemRecyclerViewAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis

class RecommendWorkoutListFragment : Fragment() {

    lateinit var workoutViewModel: WorkoutViewModel

    /**
     * Stays 1 when there are no arguments, or when the key is missing from them.
     */
    private var langValue: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            langValue = it.getInt(LANG_VALUE_ARG, 1)
            Log.e(TAG, "langValue = $langValue")
        }

        workoutViewModel = (activity as WorkoutActivity).initViewModel()
    }


    lateinit var listener: OnListFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException for any other host; that activity is both the list
        // listener and the source of the view model.
        this.listener = context as WorkoutActivity
        workoutViewModel = context.initViewModel()
    }

    lateinit var recommendWorkoutAdapter: WorkoutItemRecyclerViewAdapter
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; reassigning
     * it would leave the adapter showing the old list.
     */
    private var dataList = mutableListOf<WorkoutListBeanData>()
    override fun onResume() {
        super.onResume()
        LogUtils.d("推荐训练-- onResume")
        // Reports an analytics event each time the fragment resumes.
        TrainingAnalysis.logEvent(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.workout_fragment_item_list, container, false)

        view.findViewById<ComposeView>(R.id.networkErrorComposeView).setContent {
            ErrorWithButtonItem(getString(R.string.reload_content), R.mipmap.ic_no_network) {
                // Each tap calls getWorkoutList again and adds a new observer tied to the view
                // lifecycle, so repeated taps leave several observers all writing to dataList.
                workoutViewModel.getWorkoutList(langValue)
                    .observe(viewLifecycleOwner) { list ->
                        view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                            false
                        // Null or empty results keep the previous items on screen; the spinner is
                        // stopped before this check so it cannot stay spinning.
                        if (list.isNullOrEmpty()) return@observe

                        dataList.clear()
                        dataList.addAll(list)
                        recommendWorkoutAdapter.notifyDataSetChanged()
                    }

            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // 设置适配器
        with(recyclerView) {
            // Built before any observer is registered, so the lateinit adapter is set when
            // callbacks call notifyDataSetChanged.
            recommendWorkoutAdapter =
                WorkoutItemRecyclerViewAdapter(dataList, listener)
            layoutManager = LinearLayoutManager(context)
            adapter = recommendWorkoutAdapter
        }
        // The first load; unlike retry and refresh, it does not touch the refresh spinner.
        workoutViewModel.getWorkoutList(langValue)
            .observe(viewLifecycleOwner) { list ->

                if (list.isNullOrEmpty()) return@observe

                dataList.clear()
                dataList.addAll(list)
                recommendWorkoutAdapter.notifyDataSetChanged()


            }

        workoutViewModel.isNetworkError.observe(viewLifecycleOwner) {
            // True shows the error view and hides the refresh layout, false does the reverse, so
            // exactly one of the two is visible.
            if (it) {
                view.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility =
                    View.VISIBLE
                view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            } else {
                view.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility = View.GONE
                view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).visibility =
                    View.VISIBLE
            }
        }


        view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // As with retry, each pull registers another observer on a fresh getWorkoutList
            // result.
            workoutViewModel.getWorkoutList(langValue)
                .observe(viewLifecycleOwner) { list ->
                    view.findViewById<VpSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    if (list.isNullOrEmpty()) return@observe
                    dataList.clear()
                    dataList.addAll(list)
                    recommendWorkoutAdapter.notifyDataSetChanged()


                }
        }



        return view
    }

    companion object {

        /**
         * Stores langValue in the arguments so onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(langValue: Int) =
            RecommendWorkoutListFragment().apply {
                arguments = Bundle().apply {
                    putInt(LANG_VALUE_ARG, langValue)

                }
            }

        private const val LANG_VALUE_ARG = "LANG_VALUE_ARG"


        private const val TAG = "RecommendWorkoutListFragment"
    }
}
