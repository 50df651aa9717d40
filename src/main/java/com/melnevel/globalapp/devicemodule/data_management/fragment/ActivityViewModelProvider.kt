/*
 * Function object that returns the DataManagementViewModel shared through the host activity, or
 * null while the fragment has no activity.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import androidx.lifecycle.ViewModelProvider

import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel

/**
 * 从宿主Activity获取共享的DataManagementViewModel,Activity为空时返回null
 */
internal class ActivityViewModelProvider(private val fgr: ActivityListFragment) :
    () -> DataManagementViewModel? {
    override fun invoke(): DataManagementViewModel? {
        fgr.activity ?: return null
        // Scoping the provider to the activity gives every fragment of that activity the same
        // instance.
        return ViewModelProvider(fgr.activity!!).get(DataManagementViewModel::class.java)
    }

}
