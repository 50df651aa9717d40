/*
 * Binds each competition group bean to a row with a radio button, the group name and its remark.
 * The row's checked state and name color both come from the bean's isSelect flag, so the hosting
 * screen changes the selection by editing those flags and redrawing the list.
 */
package com.melnevel.globalapp.competition.join_challenge

import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean

class ChallengeGroupAdapter : BaseQuickAdapter<CompetitionsActivityGroupBean, BaseViewHolder>(R.layout.item_challenge_group) {
    override fun convert(helper: BaseViewHolder?, item: CompetitionsActivityGroupBean?) {
        item ?: return
        helper?.run {
            val item = item
            getView<RadioButton>(R.id.radioButton).isChecked = item.isSelect
            val textView = getView<TextView>(R.id.tvGroupName)
            textView?.run {
                text = item.groupName ?: ""
                setTextColor(
                    ContextCompat.getColor(
                        mContext, if (item.isSelect)
                            R.color.color_ff3c1f
                        else
                            R.color.color_242328
                    )
                )
            }
            // A missing name or remark is shown as empty text instead of null.
            setText(R.id.tvDescribe, item.groupRemark ?: "")
        }
    }
}
