/*
 * Hosts a three-tab sharing screen for one recorded ride. It decodes the images passed in as file
 * paths, gives the ride data to a picture tab, a watermark tab and a data-file tab, and carries
 * out the save or share actions those fragments request through OnShareActivityListener. jump
 * writes the ride bean and image paths into the Intent. onCreate reads them back, decodes each
 * image, deletes each source file when storage permissions are already granted, and builds the
 * fragment list. lastTabPosition, pictureShareMode and customShareMode together choose which
 * analytics event each picture action logs. When the system share chooser returns, the server is
 * asked whether to show a review prompt.
 */
package com.melnevel.globalapp.share.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FileIOUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityShareActivityBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.fragment.ShareActivityDataFragment
import com.melnevel.globalapp.share.fragment.SharePictureFragment
import com.melnevel.globalapp.share.fragment.WatermarkPhotoFragment
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.melnevel.globalapp.util.downfile.MyFileUtil
import com.yc.statusbar.bar.StateAppBar
import com.zhy.base.fileprovider.FileProvider7

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivityActivity : BaseActivity<ShareActivityViewModel>(), OnShareActivityListener {

    /**
     * Assigned in onCreate from the Intent extra and read right after for rideId, the fragments
     * and the export file name, so the extra must always be present.
     */
    lateinit var sportsBaseBean: SportsBaseBean

    /**
     * Like segmentBitMap and summaryBitmap, assigned only when the Intent carries the matching
     * path; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var chartBitMap: Bitmap
    private lateinit var binding: ActivityShareActivityBinding
    lateinit var segmentBitMap: Bitmap
    lateinit var summaryBitmap: Bitmap
    /**
     * Stays null when the caller of jump passed no map path, and equipmentBitmap likewise without
     * an equipment path.
     */
    var mapBitmap: Bitmap? = null
    var equipmentBitmap: Bitmap? = null
    /**
     * Set by fragments through onSharePictureModeChange; only 0, 16, 1 and 17 select an event when
     * a picture is saved or shared.
     */
    var pictureShareMode = 0
    /**
     * Set through onSharCustomModeChange; only 0, 1 and 2 select an event on the watermark tab.
     */
    var customShareMode = 0
    /**
     * Set through onSharFileModeChange.
     */
    var fileShareMode = 0

    /**
     * Index order is 0 picture, 1 watermark, 2 data, which matches the tab positions used by
     * refreshCurrentTab, switchFragment and the event tables.
     */
    private val fragmentArray = ArrayList<Fragment>()

    /**
     * Index of the fragment now shown; switchFragment hides this one before it overwrites the
     * value.
     */
    private var lastTabPosition = 0

    /**
     * The keys are shared by jump and onCreate, so a key renamed in one place must be renamed in
     * the other.
     */
    companion object {
        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"
        private const val MAP_BITMAP_PATH = "MAP_BITMAP_PATH"
        private const val SUMMARY_BITMAP_PATH = "SUMMARY_BITMAP_PATH"
        private const val SEGMENT_BITMAP_PATH = "SEGMENT_BITMAP_PATH"
        private const val EQUIPMENT_BITMAP_PATH = "EQUIPMENT_BITMAP_PATH"
        private const val CHART_BITMAP_PATH = "CHART_BITMAP_PATH"
        private const val SHARE_URL = "SHARE_URL"

        /**
         * Images travel as file paths, and onCreate may delete those files after decoding them, so
         * callers should not reuse the files afterwards.
         */
        @JvmStatic
        fun jump(
            yourActivity: Activity,
            sportsBaseBean: SportsBaseBean,
            summaryBitmapPath: String,
            segmentBitmapPath: String,
            chartBitmapPath: String,
            myEquipmentBitmapPath: String? = null,
            mapImgBitmapPath: String? = null,
            shareUrl: String
        ) {
            val intent = Intent(yourActivity, ShareActivityActivity::class.java)
            // The bean goes in as a Serializable extra because onCreate reads it back with
            // getSerializableExtra and a cast.
            intent.putExtra(SPORTS_BASE_BEAN, sportsBaseBean)
            // The optional paths are written only when non-null, so onCreate gets null from
            // getStringExtra and leaves mapBitmap or equipmentBitmap null.
            mapImgBitmapPath?.let {
                intent.putExtra(MAP_BITMAP_PATH, it)
            }
            intent.putExtra(SUMMARY_BITMAP_PATH, summaryBitmapPath)
            myEquipmentBitmapPath?.let {
                intent.putExtra(EQUIPMENT_BITMAP_PATH, myEquipmentBitmapPath)
            }
            intent.putExtra(SEGMENT_BITMAP_PATH, segmentBitmapPath)
            intent.putExtra(CHART_BITMAP_PATH, chartBitmapPath)
            intent.putExtra(SHARE_URL, shareUrl)
            yourActivity.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes.
     */
    override fun initViewModel(): ShareActivityViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[ShareActivityViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // The cast throws if the extra is missing or has another type.
            sportsBaseBean = it.getSerializableExtra(SPORTS_BASE_BEAN) as SportsBaseBean
            val myMapPath = it.getStringExtra(MAP_BITMAP_PATH)
            // If decodeFile returns null (unreadable file or not an image), a 1x1 ARGB_8888 bitmap
            // stands in, so later drawing code still gets a bitmap.
            myMapPath?.let { path ->
                mapBitmap =
                    BitmapFactory.decodeFile(path) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                // Deletion runs only when both storage permissions are already granted; nothing is
                // requested here, so without them the file stays on disk.
                checkGalleryPermission {
                    deleteOldBitmap(path)
                }
            }

            // The summary, segment, equipment and chart images below follow the same decode, fall
            // back, then delete pattern.
            val summaryPath = it.getStringExtra(SUMMARY_BITMAP_PATH)
            summaryPath?.let { path ->
                summaryBitmap =
                    BitmapFactory.decodeFile(path) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                checkGalleryPermission {
                    deleteOldBitmap(path)
                }
            }

            val segmentPath = it.getStringExtra(SEGMENT_BITMAP_PATH)
            segmentPath?.let { path ->
                segmentBitMap =
                    BitmapFactory.decodeFile(path) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                checkGalleryPermission {
                    deleteOldBitmap(path)
                }
            }

            val myEquipmentBitmapPath = it.getStringExtra(EQUIPMENT_BITMAP_PATH)
            myEquipmentBitmapPath?.let { path ->
                equipmentBitmap = BitmapFactory.decodeFile(path)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                checkGalleryPermission {
                    deleteOldBitmap(path)
                }
            }

            val chartPathPath = it.getStringExtra(CHART_BITMAP_PATH)
            chartPathPath?.let { path ->
                chartBitMap =
                    BitmapFactory.decodeFile(path) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    checkGalleryPermission {
                        deleteOldBitmap(path)
                    }
            }
        }
        // rideId is set before any fragment exists, so every later file request from the view
        // model already has it.
        viewModel.rideId = sportsBaseBean.rideId

        fragmentArray.add(SharePictureFragment.newInstance(sportsBaseBean))
        fragmentArray.add(WatermarkPhotoFragment.newInstance(sportsBaseBean))
        // startTime is reformatted from yyyy-MM-dd HH:mm:ss to dashes, giving a name shaped like
        // ride-<exerciseType>-yyyy-MM-dd-HH-mm-ss.
        val fileName = "ride" + "-" + sportsBaseBean.exerciseType + "-" + ValueHelper.convertTime(
            sportsBaseBean.startTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd-HH-mm-ss"
        )
        fragmentArray.add(ShareActivityDataFragment.newInstance(false, fileName))

        // binding must be assigned before refreshCurrentTab below, which reads the tab views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_activity)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // lastTabPosition is 0 here, so the picture tab starts selected to match the fragment
        // added at the end of onCreate.
        refreshCurrentTab(lastTabPosition)

        // The early return keeps a tap on the current tab from hiding and showing the same
        // fragment again; the other two tabs use the same guard.
        binding.tvPicture.setOnClickListener {
            if(lastTabPosition == 0){
                return@setOnClickListener
            }
            refreshCurrentTab(0)
            switchFragment(0)
        }
        binding.tvCustom.setOnClickListener {
            if(lastTabPosition == 1){
                return@setOnClickListener
            }
            refreshCurrentTab(1)
            switchFragment(1)
        }
        binding.tvActivityData.setOnClickListener {
            if(lastTabPosition == 2){
                return@setOnClickListener
            }
            refreshCurrentTab(2)
            switchFragment(2)
        }
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)

        // Fragments the manager restored after recreation are removed before fragmentArray[0] is
        // added, so only the new instances, which the tab handlers know, sit in the container.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter {
            it is SharePictureFragment || it is WatermarkPhotoFragment || it is ShareActivityDataFragment
        }.forEach { transaction.remove(it) }
        transaction.add(binding.container.id, fragmentArray[0])
            .show(fragmentArray[0]).commit()
    }

    /**
     * 刷新tab的样式
     */
    private fun refreshCurrentTab(tab1Position: Int) {
        // Exactly one tab becomes selected and bold; positions outside 0 to 2 change nothing.
        when (tab1Position) {
            0 -> {
                binding.tvPicture.isSelected = true
                binding.tvPicture.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                binding.tvCustom.isSelected = false
                binding.tvCustom.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                binding.tvActivityData.isSelected = false
                binding.tvActivityData.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            1 -> {
                binding.tvPicture.isSelected = false
                binding.tvPicture.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                binding.tvCustom.isSelected = true
                binding.tvCustom.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                binding.tvActivityData.isSelected = false
                binding.tvActivityData.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            2 -> {
                binding.tvPicture.isSelected = false
                binding.tvPicture.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                binding.tvCustom.isSelected = false
                binding.tvCustom.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                binding.tvActivityData.isSelected = true
                binding.tvActivityData.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

    }

    /**
     * A fragment is added to the container the first time it is shown and only hidden after that.
     * commitAllowingStateLoss keeps a commit after onSaveInstanceState from throwing.
     * lastTabPosition changes only after the transaction is built, because the hide step needs the
     * old index.
     */
    private fun switchFragment(newPosition: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val hideFragment = fragmentArray[lastTabPosition]
        val showFragment = fragmentArray[newPosition]
        transaction.hide(hideFragment)
        if (!showFragment.isAdded) {
            transaction.add(binding.container.id, showFragment)
        }
        transaction.show(showFragment).commitAllowingStateLoss()
        lastTabPosition = newPosition
    }

    /**
     * 图片的删除必须在权限之后
     */
    private fun deleteOldBitmap(path: String) {
        // Only an existing regular file is deleted; the result is logged, and a failed delete does
        // not stop onCreate.
        val file = File(path)
        if (file.exists() && file.isFile) {
            val isSuccess = file.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    /**
     * requestCode goes to MyFileUtil.createFile, and onActivityResult acts only on requestCode 1.
     * The event is picked by substring, first match wins: a name containing both fit and gpx logs
     * 53.
     */
    override fun onSaveActivityFile(fileName: String, requestCode: Int) {
        MyFileUtil.createFile(fileName, this, requestCode)
        if (fileName.contains("fit")) {
            SportDetailAnalysis.logSportEvent(53)
        } else if (fileName.contains("gpx")) {
            SportDetailAnalysis.logSportEvent(55)
        } else if (fileName.contains("tcx")) {
            SportDetailAnalysis.logSportEvent(57)
        }
    }

    override fun onShareFile(fileName: String) {
        //文件是否存在
        val mFilePath = MyFileUtil.getIgpDownloadDir().absolutePath + File.separator + fileName

        if (fileName.contains("fit")) {
            SportDetailAnalysis.logSportEvent(53)
        } else if (fileName.contains("gpx")) {
            SportDetailAnalysis.logSportEvent(55)
        } else if (fileName.contains("tcx")) {
            SportDetailAnalysis.logSportEvent(57)
        }
        val file = File(mFilePath)
        val isExist = file.exists()
        // A file already on disk is shared at once, with no network request.
        if (isExist) {
            //存在 直接分享文件
            LogUtils.d("------文件存在 直接分享")
            ShareUtil.shareFile(this, mFilePath)
        } else {
            //不存在 先下载 再分享
            LogUtils.d("------先下载 再分享")
            // The bytes are fetched for viewModel.fileType and written on a plain background
            // thread. The code then returns to the UI thread to clear isRequesting and either
            // share the file or show an error. A new observer is attached on each call.
            viewModel.requestGenerateActivityFile(viewModel.fileType)
                .observe(this@ShareActivityActivity) { response ->
                    thread {
                        //写入本地
                        val isSuccess = FileIOUtils.writeFileFromBytesByStream(mFilePath, response)
                        runOnUiThread {
                            viewModel.isRequesting.postValue(false)
                            if (isSuccess) {
                                ShareUtil.shareFile(this, mFilePath)
                            } else {
                                showErrorDialog(R.string.fail)
                            }
                        }
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Only a successful result for requestCode 1 is handled, which is the code used when
        // onSaveActivityFile creates the file.
        if (resultCode == RESULT_OK && requestCode == 1) {
            resultData?.data?.let {
                LogUtils.d("onActivityResult-------  " + Gson().toJson(it))
                // The stream for the document the user picked is opened before the request starts
                // and is written once the bytes arrive.
                val outputStream = resultData.data?.let { uri ->
                    contentResolver.openOutputStream(uri)
                } as FileOutputStream?

                viewModel.requestGenerateActivityFile(viewModel.fileType)
                    .observe(this@ShareActivityActivity) { response ->
                        outputStream?.use { stream -> stream.write(response) }
                        // isRequesting is cleared and the saved toast shown when the response is
                        // observed.
                        viewModel.isRequesting.postValue(false)
                        getString(R.string.saved).toast()
                    }
            }
        }
    }

    override fun onSavePicture(imageName: String, view: View) {

        // The event depends on tab and mode, for example tab 0 with mode 16 logs 15. Tab 2 and
        // unlisted modes log nothing.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(12)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(15)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(18)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(21)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(24)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(27)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(30)
                    }
                }
            }
        }
        // The save runs only when both storage permissions are already granted; otherwise the tap
        // does nothing beyond the event.
        checkGalleryPermission {
            saveToGallery(imageName, getFinalBitmap(view))
        }
    }

    override fun onShareToMoments(view: View) {
        // Same table as onSavePicture with every event number one higher, for example tab 1 with
        // mode 2 logs 31.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(13)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(16)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(19)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(22)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(25)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(28)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(31)
                    }
                }
            }
        }
        // The view is rendered into a new jpg in the external cache directory, and its path is
        // handed to ShareUtil.share.
        ShareUtil.share(
            this,
            2,
            getString(R.string.share),
            getString(R.string.activity1),
            Constants.APP_LOGO_URL,
            null,
            getFinalPicturePath(view)
        )
    }

    override fun onCallSystemShareIntent(view: View) {
        // Same table with event numbers two higher than onSavePicture, for example tab 0 with mode
        // 17 logs 23.
        when (lastTabPosition) {
            0 -> {
                when (pictureShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(14)
                    }
                    16 -> {
                        SportDetailAnalysis.logSportEvent(17)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(20)
                    }
                    17 -> {
                        SportDetailAnalysis.logSportEvent(23)
                    }
                }
            }
            1 -> {
                when (customShareMode) {
                    0 -> {
                        SportDetailAnalysis.logSportEvent(26)
                    }
                    1 -> {
                        SportDetailAnalysis.logSportEvent(29)
                    }
                    2 -> {
                        SportDetailAnalysis.logSportEvent(32)
                    }
                }
            }
        }
        // FileProvider7 turns the cached jpg into a Uri that the receiving app can read through
        // EXTRA_STREAM.
        val uriForFile = FileProvider7.getUriForFile(this, File(getFinalPicturePath(view)))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        shareIntent.type = "image/*"
        // Launching through myActivityLauncher, not startActivity, is what triggers the review
        // check when the chooser returns.
        myActivityLauncher.launch(Intent.createChooser(shareIntent, "Share to"))
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires. The result is only
     * logged, so any return from the chooser triggers the server check.
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            LogUtils.e("Share result = $result")
            lifecycleScope.launch {
                try {
                    val createService = NewApiService.create()
                    val catalog = RecordScene.Share.ordinal
                    val isPraiseInfo = createService.getIsPraiseInfo(catalog)
                    // The dialog appears only when data is exactly true; false or null shows
                    // nothing.
                    if (isPraiseInfo.data == true) {
                        withContext(Dispatchers.Main) {
                            val bottomDialog = IGSReviewBottomDialog.newInstance()
                            bottomDialog.listener =
                                object : IGSReviewBottomDialog.Listener {
                                    override fun onLaunchReviewFlow() {
                                        val manager = ReviewManagerFactory.create(this@ShareActivityActivity)
                                        val requestReviewFlow = manager.requestReviewFlow()
                                        // If the review request succeeds the flow is launched, and
                                        // when the flow completes, operation type 1 is recorded
                                        // for the Share scene. A failed request is only logged.
                                        requestReviewFlow.addOnCompleteListener { task: Task<ReviewInfo> ->
                                            if (task.isSuccessful) {
                                                // We can get the ReviewInfo object
                                                val reviewInfo = task.result
                                                LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                                val flow = manager.launchReviewFlow(
                                                    this@ShareActivityActivity, reviewInfo
                                                )
                                                flow.addOnCompleteListener {
                                                    LogUtils.e("launchReviewFlow complete2")
                                                    // Each recording call runs in lifecycleScope, so it
                                                    // is cancelled if the activity is destroyed first;
                                                    // errors are printed and do not reach the user.
                                                    lifecycleScope.launch {
                                                        try {
                                                            val createService0 = NewApiService.create()
                                                            val addMemberOperationRequestBean =
                                                                AddMemberOperationRequestBean(
                                                                    1,
                                                                    RecordScene.Share.ordinal
                                                                )
                                                            createService0.recordUserOperation(
                                                                addMemberOperationRequestBean
                                                            )
                                                        } catch (e1: Exception) {
                                                            e1.printStackTrace()
                                                        }
                                                    }
                                                }
                                            } else {
                                                // There was some problem, continue regardless of the result.
                                                val error = task.exception
                                                LogUtils.e("launchReviewFlow error = $error")
                                            }
                                        }
                                    }

                                    // Type 11 opens the feedback screen before recording. Every
                                    // type, 11 included, is then sent with the Share scene, and
                                    // errors are only logged.
                                    override fun onRecordUserOperation(operationType: Int) {
                                        lifecycleScope.launch {
                                            try {
                                                if (operationType == 11) {
                                                    //打开反馈
                                                    UserFeedbackActivity.start(this@ShareActivityActivity)
                                                }

                                                val createService0 = NewApiService.create()
                                                val addMemberOperationRequestBean =
                                                    AddMemberOperationRequestBean(
                                                        operationType,
                                                        RecordScene.Share.ordinal
                                                    )
                                                createService0.recordUserOperation(
                                                    addMemberOperationRequestBean
                                                )
                                            } catch (e: Exception) {
                                                LogUtils.e("recordUserOperation error = $e")
                                            }
                                        }
                                    }
                                }
                            bottomDialog.show(supportFragmentManager, "")
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the server check or while building the dialog is printed and
                    // the share flow carries on silently.
                    e.printStackTrace()
                }
            }
        }

    /**
     * The mode callbacks only store values; the picture and custom modes are read later when an
     * event is chosen.
     */
    override fun onSharePictureModeChange(mode: Int) {
        pictureShareMode = mode
    }

    override fun onSharCustomModeChange(mode: Int) {
        customShareMode = mode
    }

    override fun onSharFileModeChange(mode: Int) {
        fileShareMode = mode
    }

    private fun getFinalBitmap(view: View): Bitmap {
       return createBitmapFromView(view)
    }

    /**
     * Each call writes a new cache file, named by the current milliseconds, so repeated shares do
     * not overwrite one another.
     */
    private fun getFinalPicturePath(view: View): String {
        return saveBitmapWithTime(getFinalBitmap(view))
    }

    /**
     * The action runs only if both storage permissions are already granted; none is requested, and
     * otherwise nothing happens.
     */
    private fun checkGalleryPermission(method: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            method()
        }
    }

    /**
     * An ImageView holding a BitmapDrawable gives back that drawable's bitmap without any drawing.
     * Any other view is drawn at its current size, so it must already be laid out with non-zero
     * width and height, because createBitmap throws otherwise.
     */
    private fun createBitmapFromView(v: View): Bitmap {
        if (v is ImageView) {
            val drawable: Drawable = v.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        v.clearFocus()
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        bitmap?.let {
            val canvas = Canvas(it)
            v.draw(canvas)
            // The canvas is detached once drawing finishes, leaving the returned bitmap free of
            // the canvas.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        // The name comes from System.currentTimeMillis, so each call writes a new file; the bytes
        // come from BitmapHelper.bitmapToByteArray.
        val file = File(externalCacheDir, "Share_" + System.currentTimeMillis() + ".jpg")
        FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap))
        return file.path
    }

    /**
     * Public so that fragments holding this activity can call it directly.
     */
    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            // The name is the 14-digit local timestamp, then imageName, then .JPEG; imageName
            // _share gives <yyyyMMddHHmmss>_share.JPEG.
            val imageFileName = SimpleDateFormat("yyyyMMddHHmmss").format(
                Date()
            ) + imageName + ".JPEG"
            //保存到本地 如果图片较大,可能耗时比较久
            val isSuccess = withContext(Dispatchers.IO) {
                Util.saveBitmap(this@ShareActivityActivity, bitmap, imageFileName)
            }
            // Only success is reported; a failed save shows nothing.
            if (isSuccess) {
                getString(R.string.saved).toast()
            }
        }
    }
}
