/*
 * Defines a view model with no members of its own, so all its behavior comes from BaseViewModel.
 */
package com.melnevel.globalapp.share.model

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class WatermarkViewModel : BaseViewModel() {

}
