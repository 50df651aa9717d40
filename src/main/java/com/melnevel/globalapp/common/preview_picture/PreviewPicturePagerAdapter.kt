/*
 * Gives ViewPager2 a prebuilt list of PreviewPictureFragment pages. createFragment returns the
 * list entry at that position, and the page count is the list size.
 */
package com.melnevel.globalapp.common.preview_picture

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PreviewPicturePagerAdapter(
    fragmentActivity: FragmentActivity,
    val dataList: MutableList<PreviewPictureFragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = dataList[position]

    override fun getItemCount(): Int = dataList.size
}
