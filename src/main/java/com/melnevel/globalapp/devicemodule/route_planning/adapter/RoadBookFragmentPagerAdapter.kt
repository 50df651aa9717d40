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
        // The first call fills all three fragments; later calls put a new instance at position.
        // Position indexes the entries, so this order must match the tab order.
        if (array.isEmpty()) {
            array.apply {
                add(HotRoadBookFragment.newInstance())
                add(MyRoadBookListFragment.newInstance())
                add(CollectedRoadBookFragment.newInstance())
            }
        } else {
            array[position] = when (position) {
                0 -> HotRoadBookFragment.newInstance()
                1 -> MyRoadBookListFragment.newInstance()
                else -> CollectedRoadBookFragment.newInstance()
            }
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
