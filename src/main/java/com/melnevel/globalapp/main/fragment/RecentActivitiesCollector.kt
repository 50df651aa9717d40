/*
 * Fills the home screen's recent activities list from each emitted result. Failed results, and
 * emissions while the fragment has no activity, change nothing. A null or empty list shows the
 * no-activity view and hides the list. Otherwise a new adapter and layout manager are built on
 * every emission and the list is made visible.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.main.adapter.MainActivityAdapter
import com.melnevel.globalapp.uic.ScrollLinearLayoutManager
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

class RecentActivitiesCollector(private val fragment: HomeFragment) : FlowCollector<Result<List<RecentActivityBean>>> {
    override suspend fun emit(value: Result<List<RecentActivityBean>>) {
        if (value.isSuccess) {
            val recentActivityList = value.getOrNull()
            fragment.activity?.let { activity ->
                if (recentActivityList.isNullOrEmpty()) {
                    //无活动显示
                    fragment.binding.rlNoActivity.visibility =
                        View.VISIBLE
                    fragment.binding.recentActivitiesList.visibility = View.GONE
                } else {
                    fragment.binding.rlNoActivity.visibility = View.GONE
                    // Only the first item decides the heading: official gives the example-activity
                    // title, anything else gives the latest-activity title. The empty branch
                    // leaves the title as it was.
                    fragment.binding.tvActivityTitle.text =
                        if (recentActivityList.firstOrNull()?.isOfficial == true) {
                            fragment.getString(R.string.example_activity)
                        } else {
                            fragment.getString(R.string.latest_activity)
                        }

                    val distanceUnit = CommonUtils.getUnitType("distance")
                    val altitudeUnit = CommonUtils.getUnitType("altitude")
                    val adapter = MainActivityAdapter(
                        recentActivityList,
                        activity,
                        distanceUnit,
                        altitudeUnit
                    )
                    // The click listener receives the same list instance that the adapter
                    // displays.
                    adapter.setOnItemClickListener(RecentActivityClickListener(activity, recentActivityList))
                    fragment.binding.recentActivitiesList.let {
                        it.setHasFixedSize(true)
                        // A fresh manager with setScrollEnable(false) is attached each time, while
                        // nested scrolling is set to true below.
                        val manager = ScrollLinearLayoutManager(fragment.requireContext())
                        manager.setScrollEnable(false)
                        it.layoutManager = manager
                        it.adapter = adapter
                        it.isNestedScrollingEnabled = true
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
