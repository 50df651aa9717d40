/*
 * Binds each DeviceRouteInfo to a route row: a title, a marker driven by isUsing, and a selection
 * image. The selection column follows the adapter-wide isEdit flag, so toggling it needs a rebind.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo

class RoutePlanListAdapter(dataList: List<DeviceRouteInfo>) :
    BaseQuickAdapter<DeviceRouteInfo, BaseViewHolder>(R.layout.item_device_route_info, dataList) {

    var isEdit: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: DeviceRouteInfo?) {
        if (item == null) {
            return
        }
        if (helper != null) {
            // Only a null routeName falls back to the id, so routeId 7 shows "#7".
            helper.setText(R.id.tv_route_title, if (item.routeName == null) "#${item.routeId}" else item.routeName)

            val isUsing = item.isUsing
            helper.setGone(R.id.iv_using, isUsing)

            helper.setGone(R.id.ll_select_status, isEdit)

            val selectResId = if (item.isSelected) R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect
            helper.setImageResource(R.id.iv_select_status, selectResId)
        }
    }
}
