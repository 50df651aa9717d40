/*
 * Activity that only gets an AutoSyncViewModel through ContextViewModelFactory and otherwise
 * relies on UIBaseActivity.
 */
package com.melnevel.globalapp.autosync

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

@Deprecated("不用了 删掉")
class AutoSyncActivity : UIBaseActivity<AutoSyncViewModel>() {

    override fun initViewModel(): AutoSyncViewModel {
        // The ViewModelProvider scope keeps one AutoSyncViewModel for this activity across
        // configuration changes.
        return ViewModelProvider(this, ContextViewModelFactory())[AutoSyncViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
