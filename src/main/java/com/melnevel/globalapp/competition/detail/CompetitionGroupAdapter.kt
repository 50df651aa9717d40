/*
 * Binds each competition group to an item_competition_group row and styles the group name as
 * selected or not. showCurrentGroupLeaderboard sets both the background and the text color. True
 * gives the outlined red shape with color_ff3c1f text, and false gives the white shape with
 * color_494A4E text.
 */
package com.melnevel.globalapp.competition.detail

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean

class CompetitionGroupAdapter :
    BaseQuickAdapter<CompetitionsActivityGroupBean, BaseViewHolder>(R.layout.item_competition_group) {
    override fun convert(helper: BaseViewHolder?, item: CompetitionsActivityGroupBean?) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        item ?: return
        helper?.apply {
            val groupName = item.groupName
            // A null name is shown as empty text, so old text from a reused row is cleared.
            setText(R.id.tvGroupName, groupName ?: "")
            setBackgroundRes(
                R.id.tvGroupName,
                if (item.showCurrentGroupLeaderboard) {
                    R.drawable.shape_o_80ff3c1f_w_1px_i_0fff3c1f_4dp
                } else R.drawable.shape_ffffff_4dp
            )
            setTextColor(
                R.id.tvGroupName,
                ContextCompat.getColor(
                    mContext,
                    if (item.showCurrentGroupLeaderboard) {
                        R.color.color_ff3c1f
                    } else R.color.color_494A4E
                )
            )
        }
    }


}
