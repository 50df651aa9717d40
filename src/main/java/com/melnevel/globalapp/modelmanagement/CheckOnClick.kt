/*
 * Click callback that ignores any prior state and always reports checked as true.
 */
package com.melnevel.globalapp.modelmanagement

private class CheckOnClick(
    private val onCheckedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(true)
    }
}
