/*
 * Runs the language pack update screen: it asks the view model to read the device's current pack,
 * then drives the update button, progress bar and finish panel from three LiveData values the view
 * model publishes. Tapping the button launches addLanguagePackToDevice in the lifecycle coroutine
 * scope. While the status is Downloading, the button is disabled and leaving the screen is
 * refused. A ten-second RxJava timer posts false to isRequesting unless a non-null isNewest value
 * or onDestroy disposes it first.
 */
package com.melnevel.globalapp.devicemodule.languagepackdownload

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityLanguagePackDownloadBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.languagepackdownload.LanguagePackDownloadViewModel.DownloadStatus
import com.melnevel.globalapp.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * 语言包下载页面
 */
class LanguagePackDownloadActivity : BaseActivity<LanguagePackDownloadViewModel>() {
    /**
     * Holds the ten-second timeout so it can be cancelled once an answer arrives or the activity
     * is destroyed.
     */
    private var subscription: Disposable? = null
    private lateinit var binding: ActivityLanguagePackDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLanguagePackDownloadBinding>(this, R.layout.activity_language_pack_download)
        binding.include.tvTitle.text = getString(R.string.language_pack_download)
        // True disables the button as already latest and false enables it for updating; null
        // leaves the button unchanged.
        viewModel.isNewest.observe(this) {
            if (it != null) {
                subscription?.dispose()
                if (it) {
                    binding.btnUpdate.text = getString(R.string.already_the_latest)
                    binding.btnUpdate.isEnabled = false
                } else {
                    binding.btnUpdate.text = getString(R.string.update)
                    binding.btnUpdate.isEnabled = true
                }
            }
        }

        binding.btnUpdate.setOnClickListener {
            lifecycleScope.launch {
                viewModel.addLanguagePackToDevice()
            }
        }
        viewModel.downloadingStatus.observe(this) {
            if (it != null) {
                when (it) {
                    DownloadStatus.DownloadFail -> {
                        binding.btnUpdate.isEnabled = true
                        // After a failure the same button acts as retry, calling
                        // addLanguagePackToDevice again, and the progress bar restarts from 0.
                        binding.btnUpdate.text = binding.btnUpdate.context.getString(R.string.retry)
                        binding.pbProgress.progress = 0
                        ToastUtil.show(this, R.string.fail)
                    }
                    DownloadStatus.Downloading -> {
                        binding.btnUpdate.isEnabled = false
                        binding.btnUpdate.text = binding.btnUpdate.context.getString(R.string.pls_waiting)
                    }
                    DownloadStatus.DownloadSuccess -> {
                        binding.llContent.visibility = View.GONE
                        binding.llDownloadFinish.visibility = View.VISIBLE
                        // The success text appears 200 ms after the finish panel replaces the
                        // content panel.
                        Handler().postDelayed({
                            binding.tvUpdateSuccess.visibility = View.VISIBLE
                        }, 200)
                    }
                    else -> {}
                }
            }
        }
        viewModel.downloadingProgress.observe(this) {
            if (it != null) {
                binding.pbProgress.progress = it
            }
        }
        // The timer emits once after 10 seconds on an RxJava background scheduler, which is why
        // postValue is used instead of setValue.
        subscription = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe {
                    LogUtils.d("超时")
                    viewModel.isRequesting.postValue(false)
                }
        binding.include.llBack.setOnClickListener {
            backClick()
        }

        viewModel.readDeviceLanguagePack()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back key event, with repeatCount 0, goes to backClick, and returning true
        // stops the system from finishing the activity itself. Repeats from a held key fall
        // through to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            backClick()
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun backClick() {
        // Any status other than Downloading, including null before any download, lets the activity
        // finish.
        if (viewModel.downloadingStatus.value == DownloadStatus.Downloading) {
            toast(getString(R.string.upgrading_no_return))
        } else {
            finish()
        }
    }

    companion object {
        const val NOT_DOWNLOADED = 0
        const val DOWNLOADING = 1
        const val DOWNLOADED = 2
    }

    /**
     * The view model is built through BaseViewModelFactory.
     */
    override fun initViewModel(): LanguagePackDownloadViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(LanguagePackDownloadViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }
}
