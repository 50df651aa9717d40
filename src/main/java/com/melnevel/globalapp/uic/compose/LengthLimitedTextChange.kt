/*
 * Truncates each text change to its first limitLength characters before forwarding it; shorter
 * text passes unchanged.
 */
package com.melnevel.globalapp.uic.compose

internal class LengthLimitedTextChange(
    private val onTextChange: (String) -> Unit,
    private val limitLength: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChange(text.take(limitLength))
    }
}
