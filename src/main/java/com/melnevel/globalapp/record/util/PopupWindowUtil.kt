package com.melnevel.globalapp.record.util

import android.view.View

/**
 * Places a popup at the touch point of a long press, flipped left or up where it would otherwise
 * run past the screen's right or bottom edge.
 */
object PopupWindowUtil {

    /**
     * x and y are the touch point's screen coordinates. Returns the popup's top-left corner for
     * Gravity.TOP or Gravity.START.
     */
    fun calculatePopWindowPos(anchorView: View, contentView: View, x: Int, y: Int): IntArray {
        val metrics = anchorView.context.resources.displayMetrics
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        val posX = if (x + width > metrics.widthPixels) x - width else x
        val posY = if (y + height > metrics.heightPixels) y - height else y
        return intArrayOf(posX.coerceAtLeast(0), posY.coerceAtLeast(0))
    }
}
