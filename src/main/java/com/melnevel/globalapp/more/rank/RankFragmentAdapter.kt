/*
 * Supplies a ViewPager2 with two ranking pages, passing each page position, 0 or 1, to
 * RankFragment as its type.
 */
package com.melnevel.globalapp.more.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RankFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return RankFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
