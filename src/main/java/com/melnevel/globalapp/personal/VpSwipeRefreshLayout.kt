/*
 * Keeps SwipeRefreshLayout's pull-to-refresh while a sideways swipe is left to a parent pager.
 * Each gesture starts undecided on ACTION_DOWN. Once a move is past the touch slop and more
 * horizontal than vertical, this layout stops intercepting for the rest of that gesture.
 */
package com.melnevel.globalapp.personal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * 可放在 ViewPager 中的下拉刷新：横向滑动交给 ViewPager，不触发刷新
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var dragHorizontally = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                dragHorizontally = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragHorizontally) return false
                val dx = abs(ev.x - startX)
                // Example: with a slop of 8px, dx 20 and dy 5 marks the gesture horizontal, while
                // dx 6 leaves it undecided.
                if (dx > touchSlop && dx > abs(ev.y - startY)) {
                    dragHorizontally = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragHorizontally = false
        }
        // Vertical or still-undecided moves go to SwipeRefreshLayout, which may start the refresh
        // pull.
        return super.onInterceptTouchEvent(ev)
    }
}
