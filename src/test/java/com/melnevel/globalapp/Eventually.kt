package com.melnevel.globalapp

import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper until the condition holds (the app's requests answer on other threads and
 * post back to the main thread), failing after the timeout.
 */
fun eventually(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The first TextView under this view (depth first) showing exactly the text, if any. */
fun android.view.View.textView(text: String): android.widget.TextView? = when {
    this is android.widget.TextView && this.text?.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}
