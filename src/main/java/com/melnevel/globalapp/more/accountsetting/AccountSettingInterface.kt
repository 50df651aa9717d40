/*
 * Callbacks the account settings host implements for back, sign-out, navigation and account
 * deletion.
 */
package com.melnevel.globalapp.more.accountsetting

interface AccountSettingInterface {

    //保存设置
    fun onSavedInfo()

    fun onSignOut()

    //删除帐号
    fun onDeleteAccount()

    fun onJumpToAppUnitSettingPage()

    fun onJumpToOtherSettingsPage()

    fun onBackClicked()
}
