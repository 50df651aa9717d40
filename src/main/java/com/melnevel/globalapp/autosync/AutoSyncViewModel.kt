/*
 * Empty ViewModel that adds nothing to BaseViewModel.
 */
package com.melnevel.globalapp.autosync

import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class AutoSyncViewModel : BaseViewModel() {

}
