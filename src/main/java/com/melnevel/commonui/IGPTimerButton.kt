/*
 * Runs a one-minute lockout on a button: startCounter saves the label, disables the button and
 * starts a CountDownTimer whose ticks write the seconds left, and onFinish or detaching from the
 * window puts the label back and enables the button again.
 */
package com.melnevel.commonui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The "get verification code" button: startCounter disables it and shows the seconds left for
 * 60 s, then it shows its own text again and can be pressed.
 */
class IGPTimerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    var isInCountdown: Boolean = false
        private set

    private var originalText: CharSequence? = null
    private var timer: CountDownTimer? = null

    fun startCounter() {
        timer?.cancel()
        // Only the first start saves the label, since a restart in the middle of a count would
        // otherwise save "42s" as the text to restore.
        if (!isInCountdown) originalText = text
        isInCountdown = true
        isEnabled = false
        timer = object : CountDownTimer(COUNTDOWN_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left shows 60s and 400 ms shows 1s rather than 0s.
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() = endCountdown()
        }.start()
    }

    private fun endCountdown() {
        isInCountdown = false
        text = originalText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        // Cancelling first stops later ticks from writing to a view that has left the window.
        timer?.cancel()
        timer = null
        if (isInCountdown) endCountdown()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val COUNTDOWN_MS = 60_000L
    }
}
