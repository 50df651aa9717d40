/*
 * Wraps a click callback in a named class; invoking it simply runs onClick.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

private class DeviceItemClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
