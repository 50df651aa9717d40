/*
 * Shows the product manual screen. On create it inflates a data-bound layout and sets up a white
 * title bar. It then collects the view model's manual list flow in the lifecycle scope, and on
 * each emission it installs a vertical list and swaps the loading view for it. Bluetooth errors
 * and device timeouts do not close this screen.
 */
package com.melnevel.globalapp.more.aftersales

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityProductManualBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**产品手册*/
class ProductManualActivity : BaseTitleBarActivity<ProductManualViewModel>() {

    override fun initViewModel(): ProductManualViewModel {
        return viewModels<ProductManualViewModel>().value
    }

    private lateinit var binding: ActivityProductManualBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manual)
        initTitle(binding.titleBar, titleStr = getString(R.string.product_manual), titleBarType = TYPE_WHITE_COLOR)
        lifecycleScope.launch {
            // Each emission rebuilds the layout manager and adapter, so a later list replaces the
            // one shown. The loading view stays visible until the first emission arrives.
            viewModel.getProductManualList().collect {showDdata->
                binding.rvData.layoutManager = LinearLayoutManager(this@ProductManualActivity)
                binding.rvData.adapter = ProductManualListAdapter(this@ProductManualActivity,showDdata)
                binding.rvData.visibility = View.VISIBLE
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
