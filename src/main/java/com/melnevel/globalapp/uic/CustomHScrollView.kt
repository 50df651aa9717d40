/*
 * Forwards every scroll position change to all listeners added so far, so other views can copy the
 * offset.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A horizontal scroll view that tells its listeners each scroll, so other rows can follow it. */
class CustomHScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private val listeners = ArrayList<OnScrollChangedListener>()

    fun AddOnScrollChangedListener(listener: OnScrollChangedListener) {
        listeners.add(listener)
    }

    /**
     * super runs first, then listeners in the order they were added; there is no removal, and a
     * listener added twice is called twice.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }
}
