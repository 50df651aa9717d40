/*
 * Feeds a ViewPager2 from a fixed, caller-built fragment list. The page count is the list size,
 * and each position returns the fragment already at that index.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DataManagementFragmentPageAdapter(
    fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
