/*
 * Forwards a back click to the fragment's listener; does nothing when the listener is null.
 */
package com.melnevel.globalapp.userinfo.fragment

class CadZoneBackAction(private val fragment: UserCadZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.listener?.onBackClicked()
    }
}
