/*
 * Base activity that other screens extend to share setup and helpers. On creation it reads the
 * user's unit settings into four unit fields, and before that attachBaseContext wraps the context
 * in the saved language. Third-party bind and sign-in results arrive as intent data URIs, which
 * are handled in both onCreate and onNewIntent and reported through a listener that subclasses
 * set. Sharing runs callSystemShareIntent, which opens the chooser through myActivityLauncher;
 * when the user returns, the launcher asks the server whether to show a review dialog, whose
 * callbacks run the Play in-app review or record the user's choice on the server. Other helpers
 * capture views as bitmaps, save them and show prompt dialogs.
 */
package com.melnevel.globalapp.activity.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.FileIOUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AddMemberOperationRequestBean
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.dialog.IGSReviewBottomDialog
import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity
import com.melnevel.globalapp.uic.dialog.LoadingDialog
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.UnitType
import com.zhy.base.fileprovider.FileProvider7
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {

    /**
     * Built on first access, which happens in onCreate when the unit settings are read.
     */
    val mUserIdentity: UserIdentity by lazy {
        UserIdentity()
    }

    /**
     * Subclasses set this to receive a successful bind or sign-in; it is read only when the
     * delayed callback fires, so when it is null a result only shows a toast.
     */
    var listener: OnThirdPartyAuthorizedListener? = null

    /**
     * The first access runs LoadingDialog.showDialog(this), so the dialog is created by whichever
     * code first references this property and is reused afterwards.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.showDialog(this)
    }

    /**
     * All four default to Metric and keep that default when sysSettingVer2 is null or unitMetric
     * is not 0, 1 or 2.
     */
    var mUnitTemperature = UnitType.Metric
    var mUnitWeight = UnitType.Metric
    var mUnitTypeLength = UnitType.Metric
    var mUnitTypeHeight = UnitType.Metric

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the user's unit settings
        mUserIdentity.sysSettingVer2?.let {
            // With 0 or 1, every unit follows one system; with 2, each unit is chosen on its own,
            // and any nonzero value counts as Statute. For example, unitTemperature 0 with
            // unitWeight 3 gives Metric temperature and Statute weight.
            when (it.unitMetric) {
                0 -> {
                    mUnitTemperature = UnitType.Metric
                    mUnitWeight = UnitType.Metric
                    mUnitTypeLength = UnitType.Metric
                    mUnitTypeHeight = UnitType.Metric

                }
                1 -> {
                    mUnitTemperature = UnitType.Statute
                    mUnitWeight = UnitType.Statute
                    mUnitTypeLength = UnitType.Statute
                    mUnitTypeHeight = UnitType.Statute
                }
                2 -> {
                    mUnitTemperature = if (it.unitTemperature == 0) UnitType.Metric else UnitType.Statute
                    mUnitWeight = if (it.unitWeight == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeLength = if (it.unitLength == 0) UnitType.Metric else UnitType.Statute
                    mUnitTypeHeight = if (it.unitHeight == 0) UnitType.Metric else UnitType.Statute
                }

            }
        }
        // Handles the data URI of the intent that started the activity; onNewIntent covers the
        // case where the activity already exists and receives the URI later.
        thirdPartyAuthorizeSucceeded(intent)
    }

    /**
     * Posted to the UI thread so it can be called from any thread; the application context keeps
     * the toast from holding on to this activity.
     */
    fun showToast(text: String) {
        runOnUiThread {
            Toast.makeText(applicationContext,text,Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The path is turned into a content URI for the receiving app. The chooser goes through
     * myActivityLauncher, so the review-prompt check runs when the user comes back, however the
     * share ended.
     */
    protected fun callSystemShareIntent(finalPicturePath: String) {
        val uri = FileProvider7.getUriForFile(this, File(finalPicturePath))
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
        }
        myActivityLauncher.launch(Intent.createChooser(shareIntent, "Share to"))
    }

    /**
     * Runs method only when both storage permissions are already granted; otherwise nothing
     * happens and no permission is requested.
     */
    protected fun checkGalleryPermission(method: () -> Unit) {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                method()
            }
            else -> null
        }
    }

    // Deletes a previously saved image file
    protected fun deleteOldBitmap(path: String) {
        val file = File(path)
        // Missing paths and directories are ignored; the delete result is only logged.
        if (file.exists() && file.isFile) {
            val isSuccess = file.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    fun createBitmapFromView(view: View): Bitmap {
        // An ImageView showing a BitmapDrawable returns the bitmap held by the drawable instead of
        // drawing the view.
        if (view is ImageView) {
            val drawable: Drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }

        // The view must already be laid out: Bitmap.createBitmap throws when the width or height
        // is zero.
        view.clearFocus()
        // Draw the view into a new bitmap of the same size
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    // Stacks the two bitmaps vertically
    protected fun combineBitmap(
        bitmap1: Bitmap,
        bitmap2: Bitmap
    ): Bitmap {
        // bitmap1 goes on top and bitmap2 below it.
        return BitmapMerger.mergeBitmap_TB(bitmap1, bitmap2, true)
    }

    fun saveBitmapWithTime(bitmap: Bitmap): String {
        // The millisecond timestamp in the name gives each call its own file in the external cache
        // directory; the returned path is the one passed to callSystemShareIntent-style consumers.
        val file = File(externalCacheDir, "Share_${System.currentTimeMillis()}.jpg")
        FileIOUtils.writeFileFromBytesByStream(
            file.path,
            BitmapHelper.bitmapToByteArray(bitmap)
        )
        return file.path
    }

    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            // The name is a second-precision timestamp, then imageName, then ".JPEG". Two saves of
            // the same name therefore get different names unless they happen within the same
            // second.
            val displayName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + imageName + ".JPEG"

            // The write runs on the IO dispatcher. A failure shows nothing, and the coroutine is
            // cancelled if the activity is destroyed first.
            val isSuccess = withContext(Dispatchers.IO) {
                Util.saveBitmap(applicationContext, bitmap, displayName)
            }
            if (isSuccess) {
                Toast.makeText(this@BaseActivity, R.string.saved, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the result API requires. The callback runs on every
     * result, including a cancelled share. It shows the dialog only when the server's data is
     * exactly true; null, false or any exception skips it.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.e("Share result = ${result?.toString()}")
            lifecycleScope.launch {
                try {
                    val apiService = NewApiService.create()
                    val responseInfo =
                        apiService.getIsPraiseInfo(RecordScene.Share.ordinal)
                    if (responseInfo.data == true) {
                        // lifecycleScope already runs on the main thread; the dialog and its
                        // listeners are set up there either way.
                        withContext(Dispatchers.Main) {
                            val dialog = IGSReviewBottomDialog.newInstance()
                            dialog.listener = object : IGSReviewBottomDialog.Listener {
                                override fun onLaunchReviewFlow() {
                                    // Start the in-app review flow
                                    val reviewManager = ReviewManagerFactory.create(this@BaseActivity)
                                    val request = reviewManager.requestReviewFlow()
                                    request.addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            // We got the ReviewInfo object
                                            val reviewInfo = task.result
                                            LogUtils.e("launchReviewFlow complete1 = $reviewInfo")
                                            val flow = reviewManager.launchReviewFlow(this@BaseActivity, reviewInfo)
                                            flow.addOnCompleteListener {
                                                LogUtils.e("launchReviewFlow complete2")
                                                lifecycleScope.launch {
                                                    try {
                                                        val apiService = NewApiService.create()
                                                        val addMemberOperationRequestBean =
                                                            AddMemberOperationRequestBean(
                                                                type = 1,
                                                                scene = RecordScene.Share.ordinal
                                                            )
                                                        apiService.recordUserOperation(
                                                            addMemberOperationRequestBean
                                                        )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        } else {
                                            // There was some problem, log the error.
                                            LogUtils.e("launchReviewFlow error = ${task.exception?.toString()}")
                                        }
                                    }
                                }

                                // Every operation type is recorded for the Share scene; type 11
                                // also opens the feedback screen before the request is sent. The
                                // feedback screen opens even if the request later fails, and
                                // errors are only logged.
                                override fun onRecordUserOperation(operationType: Int) {
                                    lifecycleScope.launch {
                                        try {
                                            if (operationType == 11) {
                                                UserFeedbackActivity.start(this@BaseActivity)
                                            }
                                            val apiService = NewApiService.create()
                                            val addMemberOperationRequestBean =
                                                AddMemberOperationRequestBean(
                                                    type = operationType,
                                                    scene = RecordScene.Share.ordinal
                                                )
                                            apiService.recordUserOperation(
                                                addMemberOperationRequestBean
                                            )
                                        } catch (e: Exception) {
                                            LogUtils.e("recordUserOperation error = $e")
                                        }
                                    }
                                }
                            }
                            // Shown with an empty fragment tag.
                            dialog.show(supportFragmentManager,"")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Runs before onCreate, so it reads preferences straight from newBase. The saved langValue
     * (default 1) is looked up in LANG_VALUE_LIST, and its position indexes LANG_LIST, so the
     * lists must stay aligned. For example, a saved value equal to LANG_VALUE_LIST[2] wraps the
     * context with LANG_LIST[2]. An unmatched value or an exception leaves index 0.
     */
    override fun attachBaseContext(newBase: Context) {
        var languageIndex = 0
        try {
            val preferences =
                newBase.getSharedPreferences("langConfig", MODE_PRIVATE)
            val savedLangValue = preferences.getInt("langValue", 1)
            for (i in Constants.LANG_VALUE_LIST.indices) {
                if (savedLangValue == Constants.LANG_VALUE_LIST[i]) {
                    languageIndex = i
                    break
                }
            }
        } catch (e: Exception) {

        }
        if (languageIndex >= 0) {
            // In the cn flavor the saved choice is ignored, and the index becomes the position of
            // the Simplified Chinese entry in LANG_DISPLAY_LIST.
            val isCHINA = BuildConfig.FLAVOR == "cn"
            if (isCHINA) {
                languageIndex = Constants.LANG_DISPLAY_LIST.indexOf("简体中文")
            }
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[languageIndex]))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Replaces the incoming override with the base context's configuration, which carries the
     * locale set in attachBaseContext, and keeps only the incoming uiMode. The night-mode override
     * therefore does not undo the language.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        thirdPartyAuthorizeSucceeded(intent)
    }

    /**
     * Matching uses the whole URI string, and "sign" wins over "bind" for both memberId and the
     * message. For example, a URI containing "sign" with code=Success and memberId=42 shows the
     * login toast and, 150 ms later, passes "42" to the listener. A bind URI passes null. A
     * missing or unrecognised code does nothing.
     */
    private fun thirdPartyAuthorizeSucceeded(intent: Intent?) {

        val uri = intent?.data

        LogUtils.e("thirdPartyAuthorizedSucceeded  uri=$uri")

        if (uri != null) {
            val code = uri.toString()
            if (code.contains("bind") || code.contains("sign")) {
                val resultCode = uri.getQueryParameter("code")
                val memberId = if (code.contains("sign")) {
                    uri.getQueryParameter("memberId")
                } else {
                    null
                }
                LogUtils.e("resultCode = $resultCode")
                resultCode?.let {
                    when(it) {
                        "Success" -> {
                            val resId = if (code.contains("sign")) {
                                R.string.login_success_loading_data
                            } else {
                                R.string.binding_success
                            }
                            ToastUtil.show(this, getString(resId))
                            LogUtils.e("thirdPartyAuthorizedSucceeded time = ${System.currentTimeMillis()}")
                            // The Handler uses the current thread's looper, which is the main
                            // thread here, so the listener runs on the UI thread.
                            Handler().postDelayed({
                                // Notify the listener after a short delay
                                listener?.onAuthorized(memberId)
                            }, 150)
                        }
                        "Fail" -> {
                            ToastUtil.show(this, getString(R.string.system_error_binding_failed))
                        }
                        "AlreadyBind" -> {
                            ToastUtil.show(this, getString(R.string.already_bind_to_other_account))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so only the confirm button closes it. The "[]" placeholder in the title
     * string is replaced by platformName, and the link opens the guidance URL with ACTION_VIEW.
     */
    fun showAlreadyBoundDialog(platformName: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_account_already_bound)
            .cancelable(false)

        val mDialogView = dialog.getCustomView()

        val tvTitle1 = mDialogView.findViewById<TextView>(R.id.tvTitle1)
        val tvLink = mDialogView.findViewById<TextView>(R.id.tvLink)
        val tvConfirm = mDialogView.findViewById<TextView>(R.id.tvConfirm)

        tvTitle1.text = getString(R.string.choose_login_method_of_your_account_to_log_in).replace("[]",platformName)
        tvLink.text = Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL
        tvLink.setOnClickListener {
            val uri: Uri = Uri.parse(Constants.THIRD_PARTY_ACCOUNT_BIND_GUIDANCE_URL)

            // Open the guidance page in a browser
            val intent = Intent(Intent.ACTION_VIEW, uri)

            startActivity(intent)
        }

        tvConfirm?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    interface OnThirdPartyAuthorizedListener {
        fun onAuthorized(memberId: String?)
    }

    fun startThirdPartyLogin(loginType: String) {
        // The login type is appended as the last path segment of the external-auth URL, which
        // opens in whatever app handles ACTION_VIEW.
        val uriString = "${Constants.NEW_API_HOST}/service/auth/External/${loginType}"

        LogUtils.e("uriString = $uriString")

        try {
            val builder = Uri.parse(uriString).buildUpon()
            val authUrl = builder?.build()
            // Open the authorization page in a browser
            val intent = Intent(Intent.ACTION_VIEW, authUrl)

            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            ToastUtil.show(this, R.string.data_error)
        }
    }

    /**
     * Cancelable, so dismissing it with back or an outside tap never calls onConfirm. Without
     * titleResId, tvTitle1 keeps its layout visibility.
     */
    fun showPromptDialog(
        titleResId: Int? = null,
        content: String,
        positiveButtonResId: Int = R.string.confirm,
        isShowNegativeButton: Boolean = true,
        onConfirm: (() -> Unit)? = null
    ) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_prompt)
            .cancelable(true)

        val mDialogView = dialog.getCustomView()

        val tvTitle1 = mDialogView.findViewById<TextView>(R.id.tvTitle1)
        val tvTitle2 = mDialogView.findViewById<TextView>(R.id.tvTitle2)
        val tvYes = mDialogView.findViewById<TextView>(R.id.tvYes)
        val tvNo = mDialogView.findViewById<TextView>(R.id.tvNo)

        titleResId?.run {
            tvTitle1.visibility = View.VISIBLE
            tvTitle1.text = getString(this)
        }
        tvTitle2.text = content
        tvYes.text = getString(positiveButtonResId)

        tvYes?.setOnClickListener {
            // Dismisses before running onConfirm, so the callback can open another dialog without
            // this one still showing.
            dialog.dismiss()
            onConfirm?.invoke()
        }
        tvNo.visibility = if (!isShowNegativeButton) View.GONE else View.VISIBLE
        tvNo?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Gives editText focus and sets the given activity's window to keep the soft keyboard visible.
     * The mode stays on that window after this call.
     */
    fun showSoftInputFromWindow(activity: Activity, editText: EditText) {
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()

        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

}
