/*
 * Runs as a callable action that opens DeviceCategoryActivity; requireContext throws if the
 * fragment is detached.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.scan.activity.DeviceCategoryActivity

internal class DeviceCategoryAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        DeviceCategoryActivity.jump(context)
    }
}
