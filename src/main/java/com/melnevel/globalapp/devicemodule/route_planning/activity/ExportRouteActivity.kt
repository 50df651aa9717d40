/*
 * Lets the user choose one of three export formats, then fetches the route file bytes from
 * ExportRouteViewModel and either writes them into a document the user creates or stores them in
 * the download directory and shares that path. The chosen format is kept in viewModel.fileType,
 * and the selected row's suffix builds the file name, so both buttons depend on the list
 * selection. Saving takes two steps: the button opens file creation with request code CREATE_FILE,
 * and onActivityResult then requests the bytes and writes them to the returned URI.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityExportRouteBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.ExportRouteViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ExportFileAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.File
import kotlin.concurrent.thread

/**
 * Exports a route book as a file: the rider picks the format (FIT, GPX, TCX; the server's route export codes
 * 0, 3, 4), then saves it where the system file picker says or shares it with another app.
 */
class ExportRouteActivity : BaseTitleBarActivity<ExportRouteViewModel>() {
    /**
     * Inflated lazily on first use, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityExportRouteBinding.inflate(layoutInflater) }
    private val exportFileAdapter by lazy { ExportFileAdapter() }

    override fun initViewModel(): ExportRouteViewModel {
        return ViewModelProvider(this).get(ExportRouteViewModel::class.java)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the save-file result.
         */
        const val CREATE_FILE = 1
        private const val ROUTE_ID_INTENT_KEY = "ROUTE_ID_INTENT_KEY"

        fun jump(context: Context, routeId: Int) {
            val intent = Intent(context, ExportRouteActivity::class.java)
            intent.putExtra(ROUTE_ID_INTENT_KEY, routeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to route id 0 when the extra is missing.
        viewModel.routeId = intent.getIntExtra(ROUTE_ID_INTENT_KEY, 0)
        initTitle(binding.titleBar, titleStr = getString(R.string.export_line_file), titleBarType = TYPE_WHITE_COLOR)

        binding.rvFile.layoutManager = LinearLayoutManager(this)
        binding.rvFile.adapter = exportFileAdapter
        exportFileAdapter.apply {
            // Only the FIT row starts selected, so fileName() has a suffix before any tap.
            // viewModel.fileType is set only on a tap, so its starting value comes from the view
            // model.
            addData(ExportFileBean(R.mipmap.ic_fit_file, ".FIT", 0, R.string.data_is_small_suitable_for_all_sports, true))
            addData(ExportFileBean(R.mipmap.ic_gpx_file, ".GPX", 3, R.string.only_used_to_include_gpx_data_export))
            addData(ExportFileBean(R.mipmap.ic_tcx_file, ".TCX", 4, R.string.suitable_for_cycling_running_swimming))
            setOnItemClickListener { _, _, position ->
                val selectPos = data.indexOfFirst { it.isSelected }
                getItem(selectPos)?.isSelected = false
                notifyItemChanged(selectPos)
                getItem(position)?.isSelected = true
                notifyItemChanged(position)
                // For example, tapping the GPX row sets fileType to 3.
                viewModel.fileType = getItem(position)?.fileType ?: 0
            }
        }

        binding.btnDownload.setOnClickListener {
            MyFileUtil.createFile(fileName(), this, CREATE_FILE)
        }
        binding.btnShareToOther.setOnClickListener {
            // For example, route 12 with TCX selected gives route_12.tcx in the download
            // directory.
            val path = MyFileUtil.getIgpDownloadDir().absolutePath + File.separator + fileName()
            viewModel.requestExportRouteFile(viewModel.fileType).observe(this) { bytes ->
                thread {
                    // Null bytes count as a failure, the same as a failed write.
                    val success = bytes != null && FileIOUtils.writeFileFromBytesByStream(path, bytes)
                    runOnUiThread {
                        viewModel.isRequesting().postValue(false)
                        if (success) ShareUtil.shareFile(this, path) else showErrorDialog(R.string.fail)
                    }
                }
            }
        }
    }

    private fun fileName(): String {
        val suffix = exportFileAdapter.data.find { it.isSelected }?.fileTypeName?.lowercase() ?: ""
        // The suffix already contains its dot, and it is empty when no row is selected.
        return "route_${viewModel.routeId}$suffix"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Other request codes, a cancelled picker or a result without a URI are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CREATE_FILE) {
            val uri = resultData?.data ?: return
            viewModel.requestExportRouteFile(viewModel.fileType).observe(this) { bytes ->
                viewModel.isRequesting().postValue(false)
                // When the bytes are null, nothing is written and no message is shown.
                if (bytes != null) {
                    contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
                    getString(R.string.saved).toast()
                }
            }
        }
    }

    /**
     * Returning false here and below keeps the export screen open on a device timeout or a
     * Bluetooth error.
     */
    override fun isFinishOnDeviceTimeout(): Boolean = false

    override fun isFinishOnBluetoothError(): Boolean = false
}
