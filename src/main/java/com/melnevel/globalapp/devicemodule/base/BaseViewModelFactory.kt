/*
 * Adds nothing to NewInstanceFactory, so view models are built through their no-argument
 * constructors.
 */
package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory:ViewModelProvider.NewInstanceFactory() {

}
