/*
 * Shared click handler that does nothing when invoked.
 */
package com.melnevel.globalapp.userinfo.fragment

object CadZoneNoopAction : () -> Unit {
    override fun invoke() {
    }
}
