package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadedMapInfo

/**
 * The maps of one continent that the device holds: name, size, a mark when a newer version can be
 * sent, and the delete button (an item child click).
 */
class DownloadedMapListAdapter(
    context: Context,
    layoutResId: Int,
    data: List<DownloadedMapInfo>?
) : BaseQuickAdapter<DownloadedMapInfo, BaseViewHolder>(layoutResId, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder?, item: DownloadedMapInfo?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_country_name, item.countryName)
        helper.setText(R.id.tv_map_size, if (item.size < 1024) "${item.size}KB" else "${item.size / 1024}MB")
        helper.setGone(R.id.tv_updatable, item.isUpdateable)
        helper.addOnClickListener(R.id.iv_delete)
    }
}
