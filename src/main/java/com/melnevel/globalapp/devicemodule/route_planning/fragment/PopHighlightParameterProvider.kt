/*
 * Builds the highlight parameter for the menu popup, with the given view as the highlighted target
 * and the menu binding's root as the tips view placed beside it.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.view.View

import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding

/**
 * 菜单弹窗高亮参数
 */
internal class PopHighlightParameterProvider(
    private val view: View, private val menuBinding: MenuLikeCollectShareBinding
) {

    /**
     * Each call builds a new parameter; the combined constraints put the menu's top at the
     * target's bottom and line up their end edges.
     */
    operator fun invoke(
    ): HighlightParameter =
        HighlightParameter.Builder()
            .setHighlightView(view).setTipsView(menuBinding.root)
            .setConstraints(
                Constraints.TopToBottomOfHighlight +
                        Constraints.EndToEndOfHighlight
            ).build()
}
