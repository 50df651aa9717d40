package com.melnevel.globalapp.devicemodule.route_planning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment

class RoadBookFragmentPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    val array = arrayListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Every call appends all three fragments. Position indexes the first three entries, so
        // this order must match the tab order.
        array.apply {
            add(HotRoadBookFragment.newInstance())
            add(MyRoadBookListFragment.newInstance())
            add(CollectedRoadBookFragment.newInstance())
        }
        return array[position]
    }

    /**
     * Fixed at three, so position is always 0 to 2.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
