/*
 * Hosts the other-settings Compose screen, giving it an AutoSettingViewModel and exposing that
 * model to the screen's top-level functions.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class OtherSettingActivity : BaseActivity<AutoSettingViewModel>() {

    /**
     * 供本页面的顶层函数访问受保护的 viewModel
     */
    internal val screenViewModel: AutoSettingViewModel
        get() = viewModel

    /**
     * The viewModels delegate scopes the model to this activity, so it survives configuration
     * changes.
     */
    override fun initViewModel(): AutoSettingViewModel {
        return viewModels<AutoSettingViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OtherSettingScreen(activity = this)
        }
    }
}
