/*
 * Forwards a row click unchanged to the onClick callback it wraps.
 */
package com.melnevel.globalapp.equipment

private class ItemWheelSizeRowClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
