/*
 * Shows which third-party apps are linked to the account, with Strava as the only row handled.
 * onCreate binds the layout, observes the view model's binding info and then requests it. Each
 * result shows either a connected section, whose row opens a third-party road book list, or an
 * available section, whose row opens the linking screen. Coming back from the linking screen
 * requests the info again, so the sections refresh after a link is made. A static instance points
 * at the live activity between onCreate and onDestroy.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.databinding.ActivityRoadBookThirdPartyAppListBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import kotlinx.coroutines.launch

class RoadBookThirdPartyAppsActivity : BaseTitleBarActivity<BindViewModel>() {
    private lateinit var binding:ActivityRoadBookThirdPartyAppListBinding
    override fun initViewModel(): BindViewModel {
        val model: BindViewModel by viewModels()
        return model
    }

    /**
     * 第三方绑定应用，设置返回后重新获取绑定信息
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on any result code, including a cancelled one, so the binding info is fetched
            // again even when the user backs out without linking.
            getAccountBindingInfo()
        }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so reads outside that window get null.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: RoadBookThirdPartyAppsActivity? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_road_book_third_party_app_list)
        initTitle(binding.include, titleStr = getString(R.string.connected_third_party), titleBarType = TYPE_CORPORATE_COLOR)
        // A null value changes nothing. Each emission shows one section, hides the other, and
        // replaces the row's click listener.
        viewModel.accountBindInfo.observe(this) {
            if (it != null) {
                if (it.strava) {
                    binding.llConnectedApps.visibility = View.VISIBLE
                    binding.llAvailableApps.visibility = View.GONE
                    binding.rlStravaConnected.setOnClickListener {
                        startActivity(
                            Intent(
                                this@RoadBookThirdPartyAppsActivity,
                                ThirdPartyRoadBookListActivity::class.java
                            )
                        )
                    }
                } else {
                    binding.llAvailableApps.visibility = View.VISIBLE
                    binding.llConnectedApps.visibility = View.GONE
                    binding.rlStrava.setOnClickListener {
                        myActivityLauncher.launch(
                            Intent(
                                this@RoadBookThirdPartyAppsActivity,
                                ThirdPartyAppActivity::class.java
                            )
                        )
                    }
                }
            }
        }
        instance = this
        // This is the only fetch started by onCreate; later fetches come only from the launcher
        // callback.
        getAccountBindingInfo()
    }

    private fun getAccountBindingInfo() {
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        instance = null
    }

    /**
     * Both overrides return false, so the base class does not close this screen on a device
     * timeout or a Bluetooth error.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

}
