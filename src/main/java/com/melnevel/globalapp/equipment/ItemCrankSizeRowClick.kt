/*
 * Forwards a row click unchanged to the onClick callback it wraps.
 */
package com.melnevel.globalapp.equipment

private class ItemCrankSizeRowClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
