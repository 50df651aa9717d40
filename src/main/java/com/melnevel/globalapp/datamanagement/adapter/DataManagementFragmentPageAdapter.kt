/*
 * Hands ViewPager2 a fixed list of already-built fragments, returning the same instance for each
 * page index; the page count equals the list size.
 */
package com.melnevel.globalapp.datamanagement.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 数据管理Fragment ViewPage适配器
 */
class DataManagementFragmentPageAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
