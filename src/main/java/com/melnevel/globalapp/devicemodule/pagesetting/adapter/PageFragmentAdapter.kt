/*
 * Feeds ViewPager2 from a ready-made fragment list and returns the stored instance at each
 * position instead of creating a new one, so the page count equals the list size.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
): FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
