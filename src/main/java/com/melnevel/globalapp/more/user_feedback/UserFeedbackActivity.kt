/*
 * Collects a feedback report (a problem type from a list fetched through the view model, a
 * description of at most 500 characters and up to four images) and submits it through
 * UserFeedbackViewModel. start packs the launch arguments into the Intent, and onCreate copies
 * them into the view model before it wires the listeners and the image list. ProblemImageAdapter
 * holds two kinds of entry. An add tile (imageType 0) sits at index 0 while slots remain, and
 * picked images (imageType 1) follow it. The submit button's enabled state is recomputed by
 * checkWhetherTtoEnterRequiredItems after every change to the type or the text.
 */
package com.melnevel.globalapp.more.user_feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ProblemImageBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.FeedbackTypeBean
import com.melnevel.globalapp.databinding.ActivityUserFeedbackBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.dialog.ProblemTypeListDialog
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia

class UserFeedbackActivity : BaseTitleBarActivity<UserFeedbackViewModel>()
{

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView.
     */
    private val binding: ActivityUserFeedbackBinding by lazy {
        ActivityUserFeedbackBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Entry order matters: the preview index and the add-tile checks both assume the add tile,
     * when present, is at index 0.
     */
    private val problemImageAdapter: ProblemImageAdapter by lazy { ProblemImageAdapter() }

    companion object {

        private const val RIDE_ID_KEY = "ride_id_key"
        private const val TIME_KEY = "time_key"
        private const val IS_ANOTHER = "IS_ANOTHER"
        private const val PAGE_TYPE = "page_type"
        private const val DEVICE_NAME = "device_name"

        /**
         * The add tile is removed once this many images are present, so the list holds at most
         * this many entries at rest.
         */
        const val MAX_SELECT_NUM = 4


        /**
         * pageType and deviceName are only put when non-null, so onCreate's fallbacks of -1 and
         * null apply when they are omitted.
         */
        fun start(
            context: Context,
            rideId: Int? = 0,
            time: String? = null,
            isAnother: Boolean = false,
            pageType: Int? = null,
            deviceName: String? = null
        ) {
            val intent = Intent(
                context,
                UserFeedbackActivity::class.java
            )
            intent.putExtra(
                RIDE_ID_KEY,
                rideId
            )
            intent.putExtra(
                TIME_KEY,
                time
            )
            intent.putExtra(
                IS_ANOTHER,
                isAnother
            )
            pageType?.let {
                intent.putExtra(PAGE_TYPE, it)
            }
            deviceName?.let {
                intent.putExtra(DEVICE_NAME, it)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Returning false keeps this screen open when a Bluetooth error occurs.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun initViewModel(): UserFeedbackViewModel {
        return ViewModelProvider(this).get(UserFeedbackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // Missing extras fall back to 0, an empty string, false, -1 and null respectively.
        viewModel.rideId = intent.getIntExtra(RIDE_ID_KEY, 0)
        viewModel.rideTime = intent.getStringExtra(TIME_KEY) ?: ""
        viewModel.isAnother = intent.getBooleanExtra(IS_ANOTHER, false)
        viewModel.pageType = intent.getIntExtra(PAGE_TYPE, -1)
        viewModel.mDeviceName = intent.getStringExtra(DEVICE_NAME)
        initTitle(binding.titleBar, null, getString(R.string.feedback), null, null, TYPE_WHITE_COLOR)
        // The placeholder text doubles as the "no type chosen" marker, because
        // checkWhetherTtoEnterRequiredItems compares against this same string.
        viewModel.problemTypeField.set(getString(R.string.please_select_the_type_of_feedback_question))
        // Runs before any input exists, so submit starts disabled.
        checkWhetherTtoEnterRequiredItems()
        initClickListener()
        initRecyclerView()

    }

    private fun initRecyclerView() {
        binding.rvImage.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImage.adapter = problemImageAdapter
        // Seeds the list with the add tile at index 0.
        problemImageAdapter.addData(ProblemImageBean(imageType = 0))
        problemImageAdapter.setOnItemChildClickListener { _, view, position ->
            val item = problemImageAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {

                R.id.ivImage -> {
                    if (item.imageType == 0) {
                        addImage()
                    } else {
                        // Collects only the image paths, in list order, and a null path becomes an
                        // empty string.
                        val image = problemImageAdapter
                            .data
                            .filter { problemImageBean -> problemImageBean.imageType == 1 }
                            .map { problemImageBean -> problemImageBean.imagePath ?: "" }
                            .toTypedArray()
                        // The add tile shifts every image one position up. For example, with the
                        // tile plus three images, tapping adapter position 2 previews image index
                        // 1.
                        val index = if (problemImageAdapter.data.firstOrNull()?.imageType == 0) {
                            position - 1
                        } else {
                            position
                        }
                        PreviewPictureActivity.start(this, image, index)

                    }
                }

                R.id.ivDelete -> {
                    problemImageAdapter.remove(position)
                    // When the add tile was absent the list held MAX_SELECT_NUM images. A slot has
                    // freed up, so the tile goes back at index 0.
                    if (problemImageAdapter.data.first().imageType != 0) {
                        problemImageAdapter.addData(
                            0,
                            ProblemImageBean(imageType = 0)
                        )
                    }
                    // Refreshes the displayed count after the removal.
                    selectTheNumberOfPictures()
                }

            }
        }
    }

    /**
     * Counts only imageType 1 entries, so the add tile is never counted. The count is stored as a
     * string for display.
     */
    private fun selectTheNumberOfPictures() {
        val photoSize = problemImageAdapter.data.filter { problemImageBean ->
            problemImageBean.imageType == 1
        }.size.toString()
        viewModel.selectPhotoSizeField.set(photoSize)
    }

    private fun initClickListener() {
        // The first tap requests the type list, caches it in the view model and shows the dialog
        // when it arrives. Later taps reuse the cached list.
        binding.tvSelectProblemType.setOnClickListener {
            checkWhetherTtoEnterRequiredItems()
            LogUtils.d("viewModel.feedbackTypeList == null   :" + (viewModel.feedbackTypeList == null))
            if (viewModel.feedbackTypeList == null) {
                viewModel.requestFeedbackTypeList().observe(this) {
                    this.viewModel.feedbackTypeList = it
                    showProblemTypeListDialog(viewModel.feedbackTypeList)
                }
            } else {
                showProblemTypeListDialog(viewModel.feedbackTypeList)
            }
        }
        binding.btnSubmit.setOnClickListener {
            // Sends only the image entries' paths, without the add tile.
            viewModel.requestAddFeedback(
                problemImageAdapter
                    .data
                    .filter { problemImageBean ->
                        problemImageBean.imageType == 1
                    }
                    .map { problemImageBean ->
                        problemImageBean.imagePath
                    }
            ).observe(this) {
                // On success the screen closes and a toast follows. On failure the dialog appears
                // only when the network is not Connected, and otherwise nothing is shown here.
                if (it) {
                    finish()
                    toast(getString(R.string.upload_success))
                } else if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
                    MaterialDialog(this).show {
                        message(
                            networkDescription(
                                BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect
                            )
                        )
                        positiveButton(R.string.ok) { dialog ->
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        binding.etProblem.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Input beyond 500 characters is cut back to the first 500 through the view model
                // field, so pasting 520 characters leaves 500. Focus and the keyboard are then
                // dropped.
                if (s != null && s.length > 500) {
                    viewModel.inputProblemField.set(viewModel.inputProblemField.get()?.substring(0, 500))
                    binding.etProblem.clearFocus()
                    SoftKeyboardUtil.hideKeyboard(binding.etProblem)
                }
                // Runs on every edit, so clearing the text disables submit again.
                checkWhetherTtoEnterRequiredItems()
            }
        })
    }

    private fun checkWhetherTtoEnterRequiredItems() {
        // True only when a type other than the placeholder is chosen and the description has a
        // non-whitespace character.
        val result = viewModel.problemTypeField.get() != getString(R.string.please_select_the_type_of_feedback_question) && !viewModel.inputProblemField.get().isNullOrBlank()
        if (result) {
            // The enabled state and the background are switched together, so the two drawables
            // mark enabled and disabled.
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_80ff3c1f_4dp)
            binding.btnSubmit.isEnabled = false
        }
    }

    private fun showProblemTypeListDialog(feedbackTypeList: List<FeedbackTypeBean>?) {
        // A null list shows nothing. Otherwise the list is cast to ArrayList to build the dialog.
        if (feedbackTypeList != null) {
            val problemTypeListDialog = ProblemTypeListDialog.newInstance(
                feedbackTypeList as ArrayList<FeedbackTypeBean>
            )
                .apply {
                    // Picking an item stores its issueName as the chosen type, closes the dialog
                    // and re-evaluates the submit button.
                    onItemClick = { item ->
                        viewModel.problemTypeField.set(item.issueName)
                        dismiss()
                        checkWhetherTtoEnterRequiredItems()
                    }
                }
            problemTypeListDialog.show(supportFragmentManager, "")
        }
    }

    private fun addImage() {
        // The camera permission must be granted before the picker opens. A denial leaves the list
        // unchanged.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        // Only the slots still free may be picked. For example, with one image
                        // already present the picker allows up to 4 - 1 = 3.
                        val size = problemImageAdapter.data.filter { problemImageBean ->
                            problemImageBean.imageType == 1
                        }.size
                        CommonUtils.chooseImage(
                            this@UserFeedbackActivity,
                            this@UserFeedbackActivity,
                            null,
                            SelectModeConfig.MULTIPLE,
                            MAX_SELECT_NUM - size,
                            object : CommonUtils.OnImageSelectListener {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    result.forEach {
                                        // Each picked item is appended after the existing entries
                                        // using its compressed path.
                                        problemImageAdapter.addData(ProblemImageBean(
                                            imageType = 1,
                                            imagePath = it.compressPath,
                                        ))
                                    }
                                    // Five entries means the add tile at index 0 plus the maximum
                                    // number of images, so the add tile is removed.
                                    if (problemImageAdapter.data.size == 5) {
                                        problemImageAdapter.remove(0)
                                    }
                                    // Updates the displayed count after adding, whether or not the
                                    // add tile was removed.
                                    selectTheNumberOfPictures()
                                }

                                override fun onCancel() {

                                }

                            }
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {

                }

            })
    }

}
