/*
 * Lets the user pick an export format (FIT, GPX or TCX), then save or share the activity file
 * under the name given in its arguments. The host activity does the real work. In onAttach a
 * boolean argument decides which of two listener interfaces the host must implement, and the save
 * and share buttons pass that listener a file name ending in the chosen suffix. The chosen type
 * code also goes to the activity-scoped ShareActivityViewModel. Create instances through
 * newInstance so that onAttach finds its arguments.
 */
package com.melnevel.globalapp.share.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentShareActivityDataBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.OnExportFileListener
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.ExportFileAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ExportFileBean
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.model.ShareActivityViewModel

class ShareActivityDataFragment : Fragment() {

    companion object {
        /**
         * Bundle keys written by newInstance and read back in onAttach.
         */
        private const val IS_EXPORT_FILE_ACTIVITY = "IS_EXPORT_FILE_ACTIVITY"
        private const val EXPORT_FILE_NAME = "EXPORT_FILE_NAME"

        /**
         * downloadFile passes this unchanged as the second argument of the host's
         * onSaveActivityFile.
         */
        const val CREATE_FILE = 1

        fun newInstance(isExportFileActivity: Boolean, fileName: String) =
            ShareActivityDataFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_EXPORT_FILE_ACTIVITY, isExportFileActivity)
                    putString(EXPORT_FILE_NAME, fileName)
                }
            }
    }

    /**
     * Set in onAttach and used to pick which of the two listeners below is set, called and
     * cleared.
     */
    private var isExportFileActivity = false

    private var exportListener: OnExportFileListener? = null
    private var shareListener: OnShareActivityListener? = null

    private var fileName: String? = null

    private lateinit var binding: FragmentShareActivityDataBinding

    /**
     * Scoped to the host activity, so the host shares this instance. Because it uses
     * requireActivity, it must not be read before attach.
     */
    private val viewModel: ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareActivityViewModel::class.java)
    }

    private val exportFileAdapter: ExportFileAdapter by lazy { ExportFileAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentShareActivityDataBinding.inflate(inflater, container, false).apply {
            rvFile.layoutManager = LinearLayoutManager(requireContext())
            rvFile.adapter = exportFileAdapter
        }

        exportFileAdapter.apply {
            addData(
                ExportFileBean(
                    R.mipmap.ic_fit_file,
                    ".FIT",
                    0,
                    R.string.data_is_small_suitable_for_all_sports,
                    true,
                )
            )
            addData(
                ExportFileBean(
                    R.mipmap.ic_gpx_file,
                    ".GPX",
                    1,
                    R.string.only_used_to_include_gpx_data_export,
                )
            )
            addData(
                ExportFileBean(
                    R.mipmap.ic_tcx_file,
                    ".TCX",
                    2,
                    R.string.suitable_for_cycling_running_swimming,
                )
            )



            // Keeps a single selection: it clears and redraws the previously selected row, then
            // marks and redraws the tapped row. Tapping the row that is already selected clears it
            // and marks it again, so it stays selected.
            setOnItemClickListener { _, _, position ->

                val exportFileBean = getItem(position) ?: return@setOnItemClickListener

                val selectPos = data.indexOfFirst { it.isSelected }

                getItem(selectPos)?.isSelected = false
                notifyItemChanged(selectPos)
                getItem(position)?.isSelected = true
                notifyItemChanged(position)

                // Publishes the chosen format's type code to the shared view model.
                viewModel.fileType = exportFileBean.fileType
            }
        }

        binding.shareLayout.apply {
            // These two share targets get no click handler here and are hidden.
            llShareToMoments.visibility = View.GONE
            llIGSBuddy.visibility = View.GONE
        }

        // Saving needs the storage permission group. downloadFile runs only when every requested
        // permission is granted, so a partial grant saves nothing.
        binding.shareLayout.llSave.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            downloadFile()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                    }
                })

        }

        binding.shareLayout.llShareToMore.setOnClickListener {
            // The suffix is the selected row's name in lowercase. For example, fileName "ride"
            // with .GPX selected gives "ride.gpx". With no row selected, the suffix is empty.
            val fileType = (exportFileAdapter.data.find { it.isSelected }?.fileTypeName ?: "").lowercase()
            val fileNameWithSuffix = "$fileName$fileType"
            // Routes to whichever listener onAttach set. Export hosts are also told isFromShare =
            // true.
            if (isExportFileActivity) exportListener?.onShareFile(
                fileNameWithSuffix, isFromShare = true
            )
            else shareListener?.onShareFile(fileNameWithSuffix)
        }

        return binding.root
    }


    /**
     * Builds the name the same way as the share button, then hands it with CREATE_FILE to the
     * host's save callback. It runs after the storage permission is granted.
     */
    fun downloadFile() {
        val fileType = exportFileAdapter.data.find { it.isSelected }?.fileTypeName?.lowercase()
        val fileNameWithSuffix = "$fileName$fileType"
        if (isExportFileActivity) exportListener?.onSaveActivityFile(fileNameWithSuffix, CREATE_FILE)
        else shareListener?.onSaveActivityFile(fileNameWithSuffix, CREATE_FILE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are read before the listener check because isExportFileActivity decides which
        // interface the host must implement.
        arguments?.let {
            isExportFileActivity = it.getBoolean(IS_EXPORT_FILE_ACTIVITY, false)
            fileName = it.getString(EXPORT_FILE_NAME, "")
        }
        if (isExportFileActivity)
            if (context is OnExportFileListener) {
                exportListener = context
            } else {
                // Fails at attach time if the host lacks the required listener, so later calls can
                // count on one being set.
                throw RuntimeException("$context must implement OnExportFileListener")
            }
        else
            if (context is OnShareActivityListener) {
                shareListener = context
            } else {
                throw RuntimeException("$context must implement OnShareActivityListener")
            }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference on detach. The same flag chooses which reference to clear.
        if (isExportFileActivity) exportListener = null
        else shareListener = null
    }

}
