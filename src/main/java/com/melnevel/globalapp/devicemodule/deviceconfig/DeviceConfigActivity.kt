/*
 * Hosts a DeviceConfigFragment in one container and sets the encrypted user id on a
 * BindingProcessViewModel before the fragment is added.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.fragment.DeviceConfigFragment
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory

@Deprecated(message="已废弃")
class DeviceConfigActivity: BaseActivity<BindingProcessViewModel>(){
    lateinit var deviceConfigFragment: DeviceConfigFragment
    override fun initViewModel(): BindingProcessViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(BindingProcessViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warning_remind)
        // mUserIdentity must be non-null here, or the !! throws during creation.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            deviceConfigFragment = DeviceConfigFragment.newInstance(1,intent.getIntArrayExtra("functionType"))
            // commitNow runs the replace synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, deviceConfigFragment)
                .commitNow()
        }
    }
}
