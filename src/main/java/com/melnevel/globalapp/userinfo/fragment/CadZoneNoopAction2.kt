/*
 * A second empty click handler; invoking it changes nothing.
 */
package com.melnevel.globalapp.userinfo.fragment

object CadZoneNoopAction2 : () -> Unit {
    override fun invoke() {
    }
}
