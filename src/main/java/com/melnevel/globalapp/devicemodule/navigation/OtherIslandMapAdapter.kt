/*
 * Binds the continent tabs through BaseQuickAdapter, showing the selected or unselected icon for
 * each tab.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.OtherIslandMapInfo

/**
 * The continent tabs of the add-map screen; the selected one shows its selected icon.
 */
class OtherIslandMapAdapter(
    context: Context,
    layoutResId: Int,
    data: List<OtherIslandMapInfo>
) : BaseQuickAdapter<OtherIslandMapInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Sets the base adapter's context before any row is bound.
     */
    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder?, item: OtherIslandMapInfo?) {
        if (helper == null || item == null) {
            return
        }
        // Selection changes only the icon, and the caller must flip isSelected and refresh the
        // row.
        helper.setImageResource(R.id.iv_island, if (item.isSelected) item.resIdSelect else item.resIdUnSelect)
        helper.setText(R.id.tv_island_name, item.islandName)
    }
}
