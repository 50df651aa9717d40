/*
 * Renders one row per MapInfo with its name, its size in KB or MB, and an icon showing whether the
 * map is already on the device. That state is found by matching the item's code against the areaId
 * values in mapListFromDevice, so the list must be set before rows are bound; while it is null,
 * every row shows as not downloaded.
 */
package com.melnevel.globalapp.devicemodule.navigation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.MapInfo

class CityMapListAdapter : BaseQuickAdapter<MapInfo, BaseViewHolder>(R.layout.item_city_map_list) {
    var mapListFromDevice: List<MapData>? = null

    override fun convert(helper: BaseViewHolder?, item: MapInfo?) {
        helper?.let {
            helper.setText(R.id.tv_city_name, item?.name)
            helper.setVisible(R.id.iv_not_downloaded, true)
            helper.setVisible(R.id.iv_download_finish, false)

            if (item!!.size < 1024) {
                helper.setText(R.id.tv_map_size, "${item.size}KB")
            } else {
                // Sizes are in KB, and integer division drops the remainder, so 2560 shows as 2MB
                // and 1023 stays 1023KB.
                helper.setText(R.id.tv_map_size, "${item.size / 1024}MB")
            }

            //判断是否下载
            hasItBeenDownloaded(item.code).let {
                // The finished icon follows the result and the not-downloaded icon its opposite,
                // overriding the defaults set above.
                helper.setGone(R.id.iv_download_finish, it)
                helper.setGone(R.id.iv_not_downloaded, !it)
            }
        }
    }

    /**
     * Linear scan that returns true on the first areaId equal to code, and false when the list is
     * null or has no match.
     */
    fun hasItBeenDownloaded(code: String): Boolean {
        if (mapListFromDevice != null) {
            for (data: MapData in mapListFromDevice!!) {
                if (data.areaId == code) {
                    return true
                }
            }
        }
        return false
    }

}
