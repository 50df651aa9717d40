/*
 * Supplies the guide step that highlights llRightActionButton and places the share-more tips
 * layout by TopToBottomOfHighlight, using the supplied translate animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.animation.TranslateAnimation

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.dp
import com.melnevel.globalapp.R

/**
 * Works as a () -> HighlightParameter factory, and every invoke returns a newly built parameter
 * that shares the same animation instance.
 */
internal class ShareMoreHighlightParameter(private val translateAnimation: TranslateAnimation) : () -> HighlightParameter {

    override fun invoke(): HighlightParameter {
        return HighlightParameter.Builder()
            .setHighlightViewId(R.id.llRightActionButton)
            .setTipsViewId(R.layout.guide_activity_detail_share_more_tips_layout)
            .setHighlightShape(RectShape(4f.dp, 4f.dp, 6f))
            .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
            .setTipViewDisplayAnimation(translateAnimation)
            .build()
    }
}
