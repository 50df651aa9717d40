/*
 * Callbacks for the password reset flow: verify an account, check its code, set a new password, go
 * back.
 */
package com.melnevel.globalapp.loginandregister.activity

interface OnListFragmentInteractionListener {
    fun onVerifyAccountBtnClicked(accountNumber: String)
    fun onVerifyCodeBtnClicked(accountNumber:String,code: String)
    fun onResetPasswordBtnClicked(accountNumber: String, password: String, code: String)
    fun onBackClicked()
}
