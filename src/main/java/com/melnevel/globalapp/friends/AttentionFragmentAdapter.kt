/*
 * Supplies a two-page pager of FriendsFragment instances, where the page position becomes the
 * fragment type and both pages get the same search text.
 */
package com.melnevel.globalapp.friends

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@Suppress("DEPRECATION")
class AttentionFragmentAdapter(fragment: Fragment, private val searchContent: String?) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment = FriendsFragment.newInstance(position, searchContent)
    override fun getItemCount(): Int = 2
}
