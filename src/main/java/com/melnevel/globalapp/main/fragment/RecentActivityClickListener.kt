/*
 * Opens the sports details for a tapped recent activity by passing its rideID to MainActivity, and
 * does nothing if the host activity is not a MainActivity.
 */
package com.melnevel.globalapp.main.fragment

import androidx.fragment.app.FragmentActivity
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.adapter.MainActivityAdapter

class RecentActivityClickListener(
    private val activity: FragmentActivity,
    private val activitiesList: List<RecentActivityBean>
) : MainActivityAdapter.OnItemClick {
    /**
     * The position indexes the list captured at construction, so it must be valid for that list.
     */
    override fun onItemClick(position: Int) {
        (activity as? MainActivity)?.onJumpToSportsDetailActivity(
            activitiesList[position].rideID
        )
    }
}
