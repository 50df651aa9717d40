// Stand-in for HighlightPro (com.hyy.highlightpro), not served by the registry: a plain guide
// overlay over the activity's content. It dims the screen around the highlighted view (unless
// highlighting is off), places the tips view beside it, and closes on a tap or, when asked, on back.
package com.hyy.highlightpro

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter

class HighlightPro private constructor(private val activity: Activity, private val searchRoot: () -> View?) {

    private var parameter: (() -> HighlightParameter)? = null
    private var highlight = true
    private var interceptBack = false
    private var onDismiss: (() -> Unit)? = null
    private var overlay: Overlay? = null

    fun setHighlightParameter(block: () -> HighlightParameter) = apply { parameter = block }
    fun enableHighlight(enable: Boolean) = apply { highlight = enable }
    fun interceptBackPressed(intercept: Boolean) = apply { interceptBack = intercept }
    fun setOnDismissCallback(callback: () -> Unit) = apply { onDismiss = callback }

    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val param = parameter?.invoke() ?: return
        val target = param.highlightView ?: searchRoot()?.findViewById(param.highlightViewId) ?: return
        val tips = param.tipsView
            ?: if (param.tipsViewId != 0) LayoutInflater.from(activity).inflate(param.tipsViewId, content, false) else null
        val shown = Overlay(param, target, highlight)
        overlay = shown
        content.addView(shown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        shown.setOnClickListener { dismiss() }
        shown.isFocusableInTouchMode = true
        shown.requestFocus()
        shown.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && interceptBack) {
                if (event.action == KeyEvent.ACTION_UP) dismiss()
                true
            } else {
                false
            }
        }
        shown.post {
            shown.locateTarget()
            if (tips != null) {
                (tips.parent as? ViewGroup)?.removeView(tips)
                shown.addView(tips, shown.tipsLayoutParams())
                param.tipViewDisplayAnimation?.let { tips.startAnimation(it) }
            }
        }
    }

    fun dismiss() {
        val shown = overlay ?: return
        overlay = null
        (shown.parent as? ViewGroup)?.removeView(shown)
        onDismiss?.invoke()
    }

    private class Overlay(
        private val param: HighlightParameter,
        private val target: View,
        private val dim: Boolean,
    ) : FrameLayout(target.context) {
        private val paint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
        private val hole = RectF()

        init {
            setWillNotDraw(false)
        }

        fun locateTarget() {
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val self = IntArray(2).also { getLocationInWindow(it) }
            val left = (at[0] - self[0]).toFloat() - param.horizontalPadding
            val top = (at[1] - self[1]).toFloat() - param.verticalPadding
            hole.set(left, top, left + target.width + 2 * param.horizontalPadding, top + target.height + 2 * param.verticalPadding)
            invalidate()
        }

        fun tipsLayoutParams(): LayoutParams {
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            var vertical = Gravity.TOP
            var horizontal = Gravity.START
            for (constraint in param.constraints) {
                when (constraint) {
                    Constraints.TopToBottomOfHighlight -> lp.topMargin = hole.bottom.toInt()
                    Constraints.BottomToTopOfHighlight -> {
                        vertical = Gravity.BOTTOM
                        lp.bottomMargin = (height - hole.top).toInt()
                    }
                    Constraints.EndToEndOfHighlight -> {
                        horizontal = Gravity.END
                        lp.marginEnd = (width - hole.right).toInt()
                    }
                }
            }
            if (horizontal == Gravity.START) lp.marginStart = hole.left.toInt().coerceAtLeast(0)
            lp.gravity = vertical or horizontal
            return lp
        }

        /**
         * highlightShape is never read, so the hole is a sharp rectangle with no rounded corners
         * or blur, whereas the library draws the hole in the given RectShape.
         */
        override fun onDraw(canvas: Canvas) {
            if (!dim) return
            val w = width.toFloat()
            val h = height.toFloat()
            canvas.drawRect(0f, 0f, w, hole.top, paint)
            canvas.drawRect(0f, hole.bottom, w, h, paint)
            canvas.drawRect(0f, hole.top, hole.left, hole.bottom, paint)
            canvas.drawRect(hole.right, hole.top, w, hole.bottom, paint)
        }
    }

    companion object {
        fun with(activity: Activity) = HighlightPro(activity) { activity.window.decorView }
        fun with(fragment: Fragment) = HighlightPro(fragment.requireActivity()) { fragment.view }
    }
}
