/*
 * Lays the content child and the menu children side by side in one row and reveals the menu by
 * scrolling the view's content sideways. onMeasure records menuWidth, which bounds the scroll.
 * onInterceptTouchEvent takes over a gesture once horizontal travel passes the touch slop.
 * onTouchEvent then follows the finger and, on release, snaps fully open or fully shut.
 */
package com.melnevel.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children are menu buttons laid out
 * to its right: swiping left reveals them, swiping right or quickClose hides them.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Only the content sets the width. The menus add up to menuWidth, the scroll limit, so
            // two 80 px buttons give 160.
            if (i == 0) width = child.measuredWidth else menuWidth += child.measuredWidth
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Menu children start past the right edge and stay out of view until scrollX moves
            // them in.
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                lastX = ev.rawX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - downX) > touchSlop) {
                dragging = true
                // Keeps a scrolling parent, such as a list, from taking the gesture once the swipe
                // is horizontal.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Claiming the down event makes the later move and up events of the gesture arrive
            // here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left raises scrollX. With a 160 px menu, dragging 50 px left
                // from closed gives 50. Dragging right from closed is clamped at 0.
                val x = (scrollX + (lastX - ev.rawX)).toInt().coerceIn(0, menuWidth)
                scrollTo(x, 0)
                lastX = ev.rawX
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the menu it opens, otherwise it closes.
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                dragging = false
            }
        }
        return true
    }

    /** Hides the menu at once, without animation. */
    fun quickClose() {
        // Returns scrollX to 0, the same state a release below half the menu snaps to.
        scrollTo(0, 0)
    }
}
