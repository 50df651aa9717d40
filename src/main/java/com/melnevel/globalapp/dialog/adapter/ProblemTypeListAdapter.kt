/*
 * Binds feedback issue types to rows that show issueName; the ivSelected view is shown only when
 * the item's isSelected is true.
 */
package com.melnevel.globalapp.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FeedbackTypeBean

class ProblemTypeListAdapter : BaseQuickAdapter<FeedbackTypeBean, BaseViewHolder>(R.layout.item_problem_type_list) {

    override fun convert(helper: BaseViewHolder?, item: FeedbackTypeBean?) {
        // A null item leaves the row untouched.
        item ?: return

        helper?.setText(R.id.tvTypeName, item.issueName)
        helper?.setVisible(R.id.ivSelected, item.isSelected)

    }
}
