/*
 * Empty, deprecated view model that adds nothing to BaseViewModel.
 */
package com.melnevel.globalapp.more.setting

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

@Deprecated("删了")
class SettingActivityViewModel : BaseViewModel() {


}
