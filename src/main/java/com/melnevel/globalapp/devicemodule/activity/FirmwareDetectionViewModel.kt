/*
 * Empty view model that inherits BaseViewModel and adds nothing of its own.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class FirmwareDetectionViewModel:BaseViewModel() {
}
