package com.melnevel.globalapp

import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper until the condition holds (the app's requests answer on other threads and
 * post back to the main thread), failing after the timeout.
 */
fun eventually(timeoutMs: Long = 10_000, condition: () -> Boolean) = eventually(timeoutMs, null, condition)

/** [eventually], with the main looper's clock moving on by [step] each round (for the app's delayed work: a device's answers, its timeouts). */
fun eventually(timeoutMs: Long, step: Duration?, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        if (step == null) ShadowLooper.idleMainLooper() else ShadowLooper.shadowMainLooper().idleFor(step)
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(if (step == null) 20 else 5)
    }
}

/** Lets the main looper and the request threads run until [result] gives a value ([timeoutMs] at most). */
fun <T> awaitValue(timeoutMs: Long = 10_000, result: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        result()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** The first TextView under this view (depth first) showing exactly the text, if any. */
fun android.view.View.textView(text: String): android.widget.TextView? = when {
    this is android.widget.TextView && this.text?.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}

/**
 * Answers the picker panel open on screen (the options/date pickers show in a dialog) as a rider does:
 * turns its first wheel to [text] when given, then taps the confirm text [ok].
 */
fun pickInOpenPicker(ok: String, text: String? = null) {
    val panel = awaitValue {
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.textView(ok) != null }
    }!!.window!!.decorView
    fun android.view.View.wheel(): android.widget.NumberPicker? = this as? android.widget.NumberPicker
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).wheel() } }
    if (text != null) panel.wheel()!!.let { it.value = it.displayedValues.indexOf(text) }
    panel.textView(ok)!!.performClick()
}
