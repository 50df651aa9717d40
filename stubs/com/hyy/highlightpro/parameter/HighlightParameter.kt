// Stand-in for HighlightPro's HighlightParameter (com.hyy.highlightpro.parameter), not served by the
// registry: which view is highlighted, the tips shown beside it and how.
package com.hyy.highlightpro.parameter

import android.view.View
import android.view.animation.Animation
import com.hyy.highlightpro.shape.RectShape

class HighlightParameter private constructor(
    val highlightView: View?,
    val highlightViewId: Int,
    val tipsView: View?,
    val tipsViewId: Int,
    val highlightShape: RectShape,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val constraints: List<Constraints>,
    val tipViewDisplayAnimation: Animation?,
) {
    class Builder {
        private var highlightView: View? = null
        private var highlightViewId = View.NO_ID
        private var tipsView: View? = null
        private var tipsViewId = 0
        /**
         * The overlay in this stub never reads the shape, so rx, ry and blurRadius have no effect
         * there, unlike the library, which draws the hole in this shape.
         */
        private var shape = RectShape()
        private var horizontalPadding = 0f
        private var verticalPadding = 0f
        private var constraints: List<Constraints> = listOf(Constraints.TopToBottomOfHighlight)
        private var animation: Animation? = null

        fun setHighlightView(view: View) = apply { highlightView = view }
        fun setHighlightViewId(id: Int) = apply { highlightViewId = id }
        fun setTipsView(view: View) = apply { tipsView = view }
        /** A layout resource, inflated when shown. */
        fun setTipsViewId(layoutId: Int) = apply { tipsViewId = layoutId }
        fun setHighlightShape(shape: RectShape) = apply { this.shape = shape }
        fun setHighlightHorizontalPadding(padding: Float) = apply { horizontalPadding = padding }
        fun setHighlightVerticalPadding(padding: Float) = apply { verticalPadding = padding }
        fun setConstraints(constraints: List<Constraints>) = apply { this.constraints = constraints }
        fun setTipViewDisplayAnimation(animation: Animation) = apply { this.animation = animation }

        fun build() = HighlightParameter(
            highlightView, highlightViewId, tipsView, tipsViewId, shape,
            horizontalPadding, verticalPadding, constraints, animation,
        )
    }
}
