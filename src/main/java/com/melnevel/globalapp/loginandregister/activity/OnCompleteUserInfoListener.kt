/*
 * Callbacks for the complete-user-info pages: next page, back, avatar library, done, add device.
 */
package com.melnevel.globalapp.loginandregister.activity

interface OnCompleteUserInfoListener {

    fun onBtnNextClicked(pageName: CompleteUserInfoActivity.Companion.PageName)

    fun onBackClicked()

    fun onJumpToAvatarLibraryActivity()

    fun onBtnDone()

    fun onBtnAddDevice()

}
