/*
 * Feeds a ViewPager2 with fragments the caller has already built. The page count is the list size,
 * and page n returns the nth instance unchanged.
 */
package com.melnevel.globalapp.broadcast.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageFullScreenPageFragmentAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
