/*
 * Refreshes a single row of the view model's adapter, at the position captured when the notifier
 * was created.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

/**
 * @Title: FitFileStatusNotifier
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class FitFileStatusNotifier(
    private val viewModel: DataManagementViewModel,
    private val position: Int
) {
    fun notifyItemChanged() {
        viewModel.adapter.notifyItemChanged(position)
    }
}
