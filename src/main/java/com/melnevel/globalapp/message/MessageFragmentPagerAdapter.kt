/*
 * Feeds a two-page ViewPager2: notices at position 0 and messages at position 1, with a new
 * fragment for each page.
 */
package com.melnevel.globalapp.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageFragmentPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return NoticeFragment.newInstance()
            1 -> return MessageFragment.newInstance()
        }
        // Any other position falls back to the notice page.
        return NoticeFragment.newInstance()
    }
}
