/*
 * Creates the requested view model by reflection through its public no-argument constructor. On
 * failure it prints the stack trace and repeats the same call, so a second failure reaches the
 * caller.
 */
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * viewmodel工厂
 */
@Deprecated(message = "废弃了  不要再使用了")
class ContextViewModelFactory  : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //使用反射 获取当前类型的viewModel
        return try {
            modelClass.getConstructor().newInstance()
        }catch (e:Exception){
            e.printStackTrace()
            modelClass.getConstructor().newInstance()
        }
    }
}
