/*
 * Opens the route plan list when invoked, but first requires that the Google Maps app be
 * installed. Without that app, a toast is shown and nothing opens.
 */
package com.melnevel.globalapp.main.fragment

import android.content.Intent
import com.melnevel.globalapp.R
import com.melnevel.globalapp.lineplan.RoutePlanListActivity
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.Utils

class RoutePlanMenuAction(private val fragment: EquipmentManagementFragment) : () -> Unit {

    override fun invoke() {
        // Both operands are differing literals, so the Maps check runs on every invocation.
        if ("global" != "cn") {
            //如果没有google play 服务提示无法使用此功能
            //根据是否有google服务来判断google play 服务是否可用
            if (!Utils.isAppInstalled(fragment.context, "com.google.android.apps.maps")) {
                // The early return skips opening the list entirely.
                ToastUtil.show(fragment.context, R.string.not_support_google_map)
                return
            }
        }
        val intent = Intent(fragment.activity, RoutePlanListActivity::class.java)
        fragment.startActivity(intent)
    }

}
