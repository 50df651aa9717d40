/*
 * Click handler for TrainingPeaks sign-in: the install check for the TrainingPeaks package is only
 * logged, and login proceeds through startThirdPartyLogin with the TrainingPeaks login type either
 * way.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.LoginType
import com.melnevel.globalapp.util.CommonUtils

/**
 * TrainingPeaks 登录点击：检测 TrainingPeaks 是否安装（仅打 log），再走第三方登录流程。
 */
internal class TrainingPeaksLoginHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(unused: Boolean) {
        LogUtils.e("TrainingPeaks installed = " + CommonUtils.checkAppInstalled(activity, "com.peaksware.trainingpeaks"))
        activity.startThirdPartyLogin(LoginType.SignTrainingPeaks.toString())
    }
}
