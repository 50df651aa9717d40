/*
 * Runs a firmware repair screen: on creation it gets the view model, gives it the encrypted user
 * id as memberId, and starts a device scan. It then draws status text, a progress percentage, a
 * not-supported message and a device image from the view model's LiveData streams. The isUpgrading
 * flag is set on UPGRADING and cleared on success or failure. Both the back icon and the hardware
 * back key read this flag to block leaving during an upgrade. Success and not-supported close the
 * screen, failure keeps it open in red, and scanning stops in onDestroy.
 */
package com.melnevel.globalapp.more.tool

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.core.UserIdentity

class IGS520RepairToolActivity : BaseActivity() {
    /**
     * Assigned in onCreate and read again in onDestroy, so accessing it before onCreate runs would
     * throw.
     */
    lateinit var igS520RepairToolViewModel: IGS520RepairToolViewModel

    /**
     * 是否正在固件升级，升级过程中不允许返回退出
     */
    private var isUpgrading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_igs520_repair_tool)
        igS520RepairToolViewModel =
            ViewModelProviders.of(this).get(IGS520RepairToolViewModel::class.java)

        val userIdEncrypted = UserIdentity().userIdEncrypted
        igS520RepairToolViewModel.memberId = userIdEncrypted
        igS520RepairToolViewModel.scanDevice(this, null)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (isUpgrading) {
                Toast.makeText(this, getString(R.string.upgrading_no_return), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            finish()
        }

        // The font is loaded from the app assets each time the screen is created, and only the
        // percentage text uses it.
        val typeface = Typeface.createFromAsset(assets, "BEBAS_.TTF")

        findViewById<TextView>(R.id.tv_upgrade_progress).typeface = typeface

        // Null values are ignored, and any status outside the five handled ones falls into the
        // empty branch, leaving the text unchanged.
        igS520RepairToolViewModel.status.observe(this, Observer {
            if (it != null) {
                when(it) {
                    IGS520RepairToolViewModel.CurrentStatus.SEARCHING -> {
                        findViewById<TextView>(R.id.tv_status).text = getString(R.string.searching)
                    }
                    IGS520RepairToolViewModel.CurrentStatus.DOWNLOADING -> {
                        findViewById<TextView>(R.id.tv_status).text =
                            getString(R.string.downloading_with_ellipsis)
                    }
                    IGS520RepairToolViewModel.CurrentStatus.UPGRADING -> {
                        // This stays true until a success or failure status arrives, so both back
                        // paths remain blocked for the whole upgrade.
                        isUpgrading = true
                        findViewById<TextView>(R.id.tv_status).text = getString(R.string.upgrading)
                    }
                    IGS520RepairToolViewModel.CurrentStatus.UPGRADE_SUCCESS -> {
                        isUpgrading = false
                        findViewById<TextView>(R.id.tv_status).run {
                            text = context.getString(R.string.upgrad_success)
                            setTextColor(Color.parseColor("#FF08D208"))
                        }
                        // Clearing the percentage keeps a value like 100% from staying next to the
                        // result before the screen closes.
                        findViewById<TextView>(R.id.tv_upgrade_progress).text = ""
                        finish()
                    }
                    IGS520RepairToolViewModel.CurrentStatus.UPGRADE_FAILURE -> {
                        isUpgrading = false
                        findViewById<TextView>(R.id.tv_status).run {
                            text = context.getString(R.string.upgrade_failure)
                            setTextColor(Color.parseColor("#FFFF3C1F"))
                        }
                        // Failure does not finish the activity. With isUpgrading now false, the
                        // user can read the red message and then leave by back.
                        findViewById<TextView>(R.id.tv_upgrade_progress).text = ""
                    }
                    else -> {

                    }
                }
            }
        })

        igS520RepairToolViewModel.progress.observe(this, Observer {
            if (it != null) {
                // The raw progress value gets a percent sign, so 42 shows as "42%".
                findViewById<TextView>(R.id.tv_upgrade_progress).text = "$it%"
            }
        })

        igS520RepairToolViewModel.notSupport.observe(this, Observer {
            if (it != null) {
                // The emitted string is shown as the toast text as it is, and then the screen
                // closes.
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        igS520RepairToolViewModel.dfuImageUrl.observe(this, Observer {
            if (it != null) {
                val iv_search_bg = findViewById<ImageView>(R.id.iv_device)
                // Coil loads the image URL asynchronously into the device image view, using that
                // view's context.
                Coil.imageLoader(iv_search_bg.context).enqueue(
                    ImageRequest.Builder(iv_search_bg.context)
                        .data(it)
                        .target(iv_search_bg)
                        .build()
                )
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back only while upgrading. Other keys, and back when idle, go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isUpgrading) {
            Toast.makeText(this, getString(R.string.upgrading_no_return), Toast.LENGTH_SHORT).show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the scan started in onCreate on every destroy, including after the success
        // and not-supported paths call finish.
        igS520RepairToolViewModel.stopScan()
    }
}
