/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.melnevel.globalapp.model

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class DeviceConnectHelpViewModel : BaseViewModel() {
}
