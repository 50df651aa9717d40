package com.melnevel.globalapp.uic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list whose own scrolling can be switched off (inside a scrolling page). */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var scrollEnable = true

    fun setScrollEnable(enable: Boolean) {
        scrollEnable = enable
    }

    override fun canScrollVertically(): Boolean = scrollEnable && super.canScrollVertically()
}
