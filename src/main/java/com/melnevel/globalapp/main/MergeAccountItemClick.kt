/*
 * Marks the tapped account row as the only selected account, redraws the list and enables the
 * confirm button.
 */
package com.melnevel.globalapp.main

import android.widget.Button
import com.melnevel.globalapp.adapter.IGSAccountListAdapter
import com.melnevel.globalapp.core.AccountInfo

/** 合并账号列表Item点击监听 */
class MergeAccountItemClick(
    private val accountList: List<AccountInfo>,
    private val adapter: IGSAccountListAdapter?,
    private val btnSure: Button?,
) : IGSAccountListAdapter.OnItemClick {
    override fun onItemClick(position: Int) {
        // If the position is outside the list, no account stays selected.
        accountList.forEachIndexed { index, info -> info.isSelected = index == position }
        adapter?.notifyDataSetChanged()
        btnSure?.isEnabled = true
    }
}
