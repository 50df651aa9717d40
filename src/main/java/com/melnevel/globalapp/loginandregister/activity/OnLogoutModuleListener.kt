/*
 * Callbacks from the logout fragments: start logout, confirm with a password, go back.
 */
package com.melnevel.globalapp.loginandregister.activity

interface OnLogoutModuleListener {
    fun onLogoutButtonClicked()
    fun onConfirmLogoutButtonClicked(password:String)
    fun onBackClicked()
}
