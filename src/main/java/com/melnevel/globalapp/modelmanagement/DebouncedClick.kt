package com.melnevel.globalapp.modelmanagement

import kotlin.jvm.internal.Ref

/** 防抖点击：间隔内只触发一次 */
private class DebouncedClick(
    private val intervalMillis: Int,
    private val lastClickTime: Ref.LongRef,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // lastClickTime is a shared LongRef, so the window holds across calls; e.g. with 500 ms
        // and last 1000, a click at 1400 is dropped and one at 1500 fires.
        if (now - intervalMillis >= lastClickTime.element) {
            onClick()
            lastClickTime.element = now
        }
    }
}
