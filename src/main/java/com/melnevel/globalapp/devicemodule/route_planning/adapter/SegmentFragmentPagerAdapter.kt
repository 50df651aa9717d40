/*
 * Supplies three fixed pages to a ViewPager2 by creating a new hot, my or collected segment
 * fragment for each position.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedSegmentFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotSegmentFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MySegmentFragment

class SegmentFragmentPagerAdapter constructor(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(
        fragmentActivity
    ) {
    override fun createFragment(position: Int): Fragment {
        // Position 0 is hot, 1 is mine, and any other position is collected, which is position 2
        // because getItemCount returns 3.
        return when (position) {
            0 -> {
                HotSegmentFragment.newInstance()
            }

            1 -> {
                MySegmentFragment.newInstance()
            }

            else -> {
                CollectedSegmentFragment.newInstance()
            }
        }


    }

    override fun getItemCount(): Int {
        // This count must stay in step with the branches in createFragment.
        return 3
    }

}
