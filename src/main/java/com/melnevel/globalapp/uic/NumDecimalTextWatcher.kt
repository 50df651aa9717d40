/*
 * Rewrites the text after each edit. Each rewrite calls this watcher again, so the rules are
 * re-applied to their own result until none matches.
 */
package com.melnevel.globalapp.uic

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Keeps a number typed into [editText] to [digits] decimals (one unless set). */
class NumDecimalTextWatcher(private val editText: EditText) : TextWatcher {

    private var digits = 1

    fun setDigits(digits: Int): NumDecimalTextWatcher {
        this.digits = digits
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val point = text.indexOf('.')
        // Only one rule applies per pass. With digits 1: ".5" → "0.5", "3.45" → "3.4", "05" → "5",
        // "00" → "0". "0.5" is kept because its point is at index 1.
        when {
            point == 0 -> s.insert(0, "0")
            point > 0 && text.length - point - 1 > digits -> s.delete(point + digits + 1, text.length)
            text.length > 1 && text.startsWith("0") && point != 1 -> s.delete(0, 1)
        }
    }
}
