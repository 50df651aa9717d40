/*
 * Hosts a ShareActivityDataFragment for one ride and writes the generated activity file either to
 * a destination returned through onActivityResult or to the app's download folder before sharing
 * it. The fragment calls back through OnExportFileListener. onSaveActivityFile passes a request
 * code to MyFileUtil.createFile, and onActivityResult acts only on CREATE_FILE. onShareFile reuses
 * a file already in the download folder or generates and writes one first. Both callbacks set
 * isSaved, and onDestroy reads it along with viewModel.fileType, which also chooses the file that
 * requestGenerateActivityFile produces.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityExportFileBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.share.fragment.ShareActivityDataFragment
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.downfile.MyFileUtil

import java.io.File
import java.io.FileOutputStream

import kotlin.concurrent.thread

class ExportFileActivity : BaseTitleBarActivity<ShareActivityViewModel>(),
    OnExportFileListener {
    private val binding by lazy { ActivityExportFileBinding.inflate(layoutInflater) }
    private lateinit var shareActivityDataFragment: ShareActivityDataFragment
    /**
     * Set only by the two export callbacks; while it stays false, onDestroy logs an event chosen
     * by fileType instead.
     */
    var isSaved = false

    override fun initViewModel(): ShareActivityViewModel {
        return ViewModelProvider(this).get(ShareActivityViewModel::class.java)
    }

    companion object {
        const val CREATE_FILE = 1
        private const val RIDE_ID_INTENT_KEY = "RIDE_ID_INTENT_KEY"
        private const val EXPORT_FILE_NAME = "EXPORT_FILE_NAME"
        /**
         * A null rideId leaves onCreate reading the default 0.
         */
        fun start(context: Context, rideId: Int?, exportFileName: String) {
            val intent = Intent(context, ExportFileActivity::class.java)
            intent.putExtra(RIDE_ID_INTENT_KEY, rideId)
            intent.putExtra(EXPORT_FILE_NAME, exportFileName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing ride id becomes 0.
        viewModel.rideId = intent.getIntExtra(RIDE_ID_INTENT_KEY, 0)
        val exportFileName = intent.getStringExtra(EXPORT_FILE_NAME)
        initTitle(binding.titleBar, titleStr = getString(R.string.export_data), titleBarType = TYPE_WHITE_COLOR)

        with(binding) {
            // A missing file name is passed as an empty string. commitNow attaches the fragment
            // before onCreate returns.
            shareActivityDataFragment = ShareActivityDataFragment
                .newInstance(true, exportFileName?:"")
            supportFragmentManager
                .beginTransaction()
                .replace(container.id,shareActivityDataFragment)
                .commitNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!isSaved) {
            // A null fileType falls to the else branch, as does any value other than 0 or 1.
            when(viewModel.fileType) {
                0 -> SportDetailAnalysis.logSportEvent(64)
                1 -> SportDetailAnalysis.logSportEvent(66)
                else -> SportDetailAnalysis.logSportEvent(68)
            }
        }
    }

    override fun onSaveActivityFile(
        fileName: String, requestCode: Int, isFromShare: Boolean
    ) {
        isSaved = true
        // The checks run in order and the first match wins, so "ride.gpx" logs only the gpx event.
        // A name matching none of them logs nothing but is still created.
        when{
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(63)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(65)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(67)
            }
        }
        // The request code is passed through unchanged; onActivityResult ignores any code other
        // than CREATE_FILE.
        MyFileUtil.createFile(fileName, this, requestCode)
    }

    override fun onShareFile(fileName: String, isFromShare: Boolean) {
        isSaved = true
        when{
            fileName.contains("fit") -> {
                SportDetailAnalysis.logSportEvent(63)
            }
            fileName.contains("gpx") -> {
                SportDetailAnalysis.logSportEvent(65)
            }
            fileName.contains("tcx") -> {
                SportDetailAnalysis.logSportEvent(67)
            }
        }
        LogUtils.e("fileName = $fileName")
        // For example, "ride.tcx" becomes the download folder's absolute path, then the separator,
        // then "ride.tcx".
        val downloadDirPath = MyFileUtil.getIgpDownloadDir().absolutePath + File.separator + fileName
        val shareFileObj = File(downloadDirPath)
        // An existing file is shared as-is without regenerating, so a file left by an earlier
        // share is reused.
        if (shareFileObj.exists()) {
            LogUtils.d("------文件存在 直接分享")
            ShareUtil.shareFile(this@ExportFileActivity, downloadDirPath)
        } else {
            LogUtils.d("------先下载 再分享")
            // With no fileType, nothing is generated or shared.
            viewModel.fileType?.let {
                viewModel.requestGenerateActivityFile(it).observe(this@ExportFileActivity){
                    // The bytes are written off the main thread. Sharing, the error dialog and
                    // resetting the requesting flag happen back on the UI thread.
                    thread {
                        val success = FileIOUtils.writeFileFromBytesByStream(downloadDirPath, it)
                        runOnUiThread {
                            viewModel.isRequesting().postValue(false)
                            if (success) {
                                ShareUtil.shareFile(this@ExportFileActivity, downloadDirPath)
                            } else {
                                showErrorDialog(R.string.fail)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both hooks answer false to the base class for this screen.
     */
    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CREATE_FILE) {
            resultData?.data?.let { uri ->
                LogUtils.d("onActivityResult-------  ${Gson().toJson(uri)}")
                // The output stream is opened as soon as the result arrives. It is written and
                // closed only when the generated bytes are delivered to the observer.
                val out = resultData.data?.let {
                    contentResolver.openOutputStream(it)
                } as FileOutputStream?
                viewModel.fileType?.let {
                    viewModel.requestGenerateActivityFile(it).observe(this@ExportFileActivity){
                        out?.write(it)
                        out?.close()
                        viewModel.isRequesting().postValue(false)
                        // Resets the view model's requesting flag, then confirms the save with a
                        // toast.
                        getString(R.string.saved).toast()
                    }
                }

            }
        }

    }
}
