/*
 * Supplies the guide step that highlights navView with a rectangular cutout and shows the
 * bottom-tab tips layout against it, sliding in with the supplied translate animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.animation.TranslateAnimation

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.dp
import com.melnevel.globalapp.R

/**
 * As a () -> HighlightParameter, an instance can be handed over as a factory, and each invoke
 * builds a new parameter.
 */
internal class BottomTabHighlightParameter(private val translateAnimation: TranslateAnimation) : () -> HighlightParameter {

    override fun invoke(): HighlightParameter {
        return HighlightParameter.Builder()
            .setHighlightViewId(R.id.navView)
            .setTipsViewId(R.layout.guide_activity_detail_bottom_tab_layout)
            .setHighlightShape(RectShape(4f.dp, 4f.dp, 6f))
            .setConstraints(listOf(Constraints.BottomToTopOfHighlight))
            .setTipViewDisplayAnimation(translateAnimation)
            .build()
    }
}
