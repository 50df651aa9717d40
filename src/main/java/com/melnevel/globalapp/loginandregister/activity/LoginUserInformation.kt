/*
 * Loads the user profile after a successful login. On success it closes the loading dialog and
 * routes either to the home page or to an account-binding check, depending on Util.isGlobal().
 */
package com.melnevel.globalapp.loginandregister.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import kotlinx.coroutines.launch

suspend fun LoginActivity.loginUserInformation() {
    val data = loginViewModel.getUserInformation { message ->
        runOnUiThread { showToast(message) }
    }
    // On a null result the dialog stays open here. Errors only reach the user through the toast
    // callback above.
    if (data != null) {
        LogUtils.i("LoginActivity  获取用户信息成功111")
        runOnUiThread {
            loadingDialog.dismiss()
        }
        if (Util.isGlobal()) {
            jumpToHomepage(data)
        } else {
            // 非全球版本的首页
            lifecycleScope.launch {
                AccountBindingChecker(this@loginUserInformation, data).check()
            }
        }
    }
}
