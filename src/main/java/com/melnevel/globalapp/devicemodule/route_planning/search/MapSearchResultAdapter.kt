/*
 * Binds each SearchResultBean to an item_map_search_result row, putting address and detailAddress
 * into two text views; a null item leaves the row untouched.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class MapSearchResultAdapter :
    BaseQuickAdapter<SearchResultBean, BaseViewHolder>(R.layout.item_map_search_result) {
    override fun convert(helper: BaseViewHolder?, item: SearchResultBean?) {
        item ?: return
        helper?.setText(R.id.tvAddress, item.address)
        helper?.setText(R.id.tvDetailAddress, item.detailAddress)
    }
}
