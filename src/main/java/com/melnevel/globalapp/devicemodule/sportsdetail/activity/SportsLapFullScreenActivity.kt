/*
 * Shows the lap table for one ride in full screen. jump starts this screen with the ride id as an
 * extra, and onCreate reads it back, styles the status bar and fills the header unit labels. It
 * then loads the laps from LapFullscreenViewModel in a lifecycle coroutine and binds them to the
 * RecyclerView. Touches on both the header and the list are forwarded to the header's
 * HorizontalScrollView, so the columns scroll sideways whichever part is dragged.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivitySportsLapFullScreenBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsLapDetailAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.LapFullscreenViewModel
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

import kotlinx.coroutines.launch

class SportsLapFullScreenActivity : UIBaseActivity<LapFullscreenViewModel>() {
    private var rideId: Int? = null

    companion object {
        private const val RIDE_ID = "ride_id"

        @JvmStatic
        fun jump(yourActivity: Activity, rideId: Int) {
            val intent = Intent(yourActivity, SportsLapFullScreenActivity::class.java)
            intent.putExtra(RIDE_ID, rideId)
            yourActivity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySportsLapFullScreenBinding
    override fun initViewModel(): LapFullscreenViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[LapFullscreenViewModel::class.java]
    }

    override fun isFinishOnDeviceTimeout() = false
    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // getIntExtra falls back to 0 when the extra is missing, so a launch without jump
            // queries ride id 0.
            rideId = intent.getIntExtra(RIDE_ID, 0)
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sports_lap_full_screen
        )
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        binding.llBack.setOnClickListener {
            finish()
        }
        // Unit labels are set before the request, so they still show when no laps come back.
        binding.headLayout.tvDstUnit.text = lengthUnit()
        binding.headLayout.tvSpdUnit.text = speedUnit()
        binding.headLayout.tvClimbUnit.text = altitudeUnit()
        binding.headLayout.tvVamUnit.text = vamSpeedUnit()

        // 设置 头部表头 可以滚动
        binding.headLayout.head.isFocusable = true
        // Being clickable makes the header consume the down event, so it keeps receiving the move
        // events that MyTouchListener forwards.
        binding.headLayout.head.isClickable = true
        binding.headLayout.head.setOnTouchListener(MyTouchListener())

        // 设置 内容 可以滚动
        binding.rvLap.setOnTouchListener(MyTouchListener())

        //Request for data
        lifecycleScope.launch {
            // The ride id is sent as its decimal string, and the call runs in lifecycleScope, so
            // it is cancelled if the activity is destroyed.
            viewModel.getLapInformation(rideId?.toString()!!).let {
                // A null or empty result leaves the list with no layout manager or adapter, so
                // nothing appears below the header.
                if (it.isNullOrEmpty()) {
                    return@launch
                }
                binding.rvLap.layoutManager = LinearLayoutManager(this@SportsLapFullScreenActivity)
                binding.rvLap.adapter =
                    SportsLapDetailAdapter(
                        it,
                        this@SportsLapFullScreenActivity,
                        binding.headLayout.head,
                        mUnitTypeLength,
                        mUnitTypeHeight
                    )
            }
        }
    }

    inner class MyTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // The scroll view is looked up on every event, and the same MotionEvent is handed to
            // it with its coordinates unchanged.
            val hs = binding.headLayout.head.findViewById<HorizontalScrollView>(R.id.h_scrollView)
            hs.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the touched view still handles it
            // and the list can scroll vertically at the same time.
            return false
        }
    }
}
