/*
 * Redraws every row of the view model's adapter after deletion, since notifyDataSetChanged rebinds
 * all items.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

internal suspend fun refreshActivityListAfterDelete(vm: DataManagementViewModel) {
    vm.adapter.notifyDataSetChanged()
}
