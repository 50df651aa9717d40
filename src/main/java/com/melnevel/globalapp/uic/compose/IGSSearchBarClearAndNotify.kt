/*
 * Clear action that reports an empty string through onTextChange so the owner updates its own
 * text, then runs optional onClear.
 */
package com.melnevel.globalapp.uic.compose

internal class IGSSearchBarClearAndNotify(
    private val onTextChange: (String) -> Unit,
    private val onClear: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onTextChange("")
        onClear?.invoke()
    }

}
