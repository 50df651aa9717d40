/*
 * On invoke, calls onBackClicked on the fragment's listener, doing nothing when the listener is
 * null.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class BackClickAction(private val fragment: UserHrZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.listener?.onBackClicked()
    }
}
