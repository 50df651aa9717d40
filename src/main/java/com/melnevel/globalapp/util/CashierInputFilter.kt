/*
 * Each edit is judged by the whole text it would leave. An empty replacement rejects the edit
 * outright, and null keeps it as typed.
 */
package com.melnevel.globalapp.util

import android.text.InputFilter
import android.text.Spanned

/** Lets through a number with at most two decimals and below [maxValue]. */
class CashierInputFilter(private val maxValue: Double = 999999.99) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // For example, typing "4" after "12.3" gives "12.34".
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        if (!Regex("^\\d*(\\.\\d{0,2})?$").matches(result)) return ""
        if (result != "." && (result.toDoubleOrNull() ?: 0.0) > maxValue) return ""
        return null
    }
}
