/*
 * Deprecated ViewModel whose only state is an Int LiveData that drives the new error dialog.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

@Deprecated("废弃 可以删了")
class BleBindingViewModel : BaseViewModel() {
    /**
     * 新的错误弹窗
     */
    val errorDialog = MutableLiveData<Int>()
}
