package com.melnevel.globalapp.devicemodule.navigation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo

/**
 * The countries of one continent in the add-map screen: a country with cities (subItem 1) shows
 * the arrow into its city list; the others show whether the device already holds the map.
 */
class CountryMapListAdapter(layoutResId: Int, data: List<CountryMapInfo>) :
    BaseQuickAdapter<CountryMapInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CountryMapInfo?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_country_name, item.countryName)
        helper.setText(R.id.tv_map_size, if (item.size < 1024) "${item.size}KB" else "${item.size / 1024}MB")
        val hasCities = item.subItem == 1
        helper.setGone(R.id.iv_enter, hasCities)
        helper.setGone(R.id.iv_download_finish, !hasCities && item.state == 1)
        helper.setGone(R.id.iv_not_downloaded, !hasCities && item.state == 0)
    }
}
