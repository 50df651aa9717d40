/*
 * Binds each AuxiliaryPoint to a list row, showing its index plus an icon and name looked up by
 * its type in typeMap.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap

class RidingAssistancePointAdapter :
    BaseQuickAdapter<AuxiliaryPoint, BaseViewHolder>(R.layout.item_riding_assistance_point) {
    override fun convert(helper: BaseViewHolder?, item: AuxiliaryPoint?) {
        // A null item or holder leaves the row unbound.
        item?.run {
            helper?.run {
                setText(R.id.tvSerialNumber,index.toString())
                setImageResource(R.id.ivImg,typeMap[item.auxiliaryPointType]?.first ?: R.mipmap.lanscape_point)
                // With no typeMap entry for the type, the point's own auxiliaryPointName is shown
                // instead.
                setText(R.id.tvPointName,typeMap[item.auxiliaryPointType]?.second?.let { mContext.getString(it) } ?: item.auxiliaryPointName)

            }
        }
    }

}
