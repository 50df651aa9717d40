/*
 * Binds search-history strings into labels, cutting anything over 10 characters to its first 10
 * plus "..." (a 12-character query shows as 10 characters and an ellipsis). It registers child
 * clicks on the label and the delete icon; null items are skipped.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

class RoadBookSearchHistoryAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_road_book_search_history_label) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        item?.let {
            var label =
                if (item.length > 10) item.take(10) + "..." else item

            helper?.setText(R.id.tvLabel, label)
            helper?.addOnClickListener(R.id.tvLabel)
            helper?.addOnClickListener(R.id.ivDelete)
        }
    }
}
