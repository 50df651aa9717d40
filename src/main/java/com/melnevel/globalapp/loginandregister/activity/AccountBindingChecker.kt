/*
 * Fetches the account binding record through loginViewModel and routes the user by it. A non-empty
 * tel goes straight to the homepage. Otherwise the activity's user identity is filled from
 * userInformation before BindPhoneNumberActivity opens.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserInformation

/**
 * 账号绑定检测流程：校验已绑定手机号后决定跳转主页或引导绑定。
 */
internal class AccountBindingChecker(
    private val activity: LoginActivity,
    private val userInformation: UserInformation
) {
    /**
     * 请求账号绑定信息，根据绑定的手机号是否存在跳转。
     */
    suspend fun check() {
        // A null result ends the check with no navigation.
        val result = activity.loginViewModel.getAccountBindingInformation(AccountBindingErrorCallback(activity))
        if (result != null) {
            LogUtils.i("LoginActivity 获取账号绑定信息成功CN")

            if (result.tel.isNotEmpty()) {
                activity.jumpToHomepage(userInformation)
            } else {
                // userIdentity is nullable, so when it is null these three assignments are skipped
                // and the bind screen still opens.
                activity.userIdentity?.userId = userInformation.memberId
                userInformation.strMemberId?.let { activity.userIdentity?.userIdEncrypted = it }
                activity.userIdentity?.userInformation = userInformation

                activity.startActivity(Intent(activity, BindPhoneNumberActivity::class.java))
            }
        }
    }
}
