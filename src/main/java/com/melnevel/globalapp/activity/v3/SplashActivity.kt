/*
 * Splash screen that gates startup on a legal-consent dialog and then decides the first real
 * screen. onCreate reads the stored consent status, wires the log-in and register buttons and runs
 * the startup step. Without consent it shows the consent bottom sheet and remembers which button,
 * if any, opened it. With consent, or once the user agrees, it initializes the third-party SDKs.
 * After a 1500 ms delay a signed-in user goes on to MainActivity, with deep-link and push extras
 * copied across, while anyone else gets the buttons. attachBaseContext picks the app locale before
 * any of this runs.
 */
package com.melnevel.globalapp.activity.v3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.ThemeConfig
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.AESUtils
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GlideImageLoader
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.crash.CrashHandler
import com.melnevel.globalapp.loginandregister.activity.LoginActivity
import com.melnevel.globalapp.loginandregister.activity.RegisterActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.LoadingUtil
import com.mob.MobSDK
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.HashMap

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class SplashActivity : AppCompatActivity() {
    /**
     * 0 means the user has not agreed yet, so button taps and the startup step show the consent
     * dialog. Any other value lets them go straight on. It is kept in step with
     * userIdentity.legalInformationStatus.
     */
    private var legalInfoStatus: Int = 0
    private lateinit var userIdentity: UserIdentity
    private val loadingUtil: LoadingUtil by lazy { LoadingUtil(this) }

    private lateinit var rlContent: RelativeLayout
    private lateinit var btnRegister: Button
    private lateinit var btnLogin: Button

    /**
     * Records which button opened the consent dialog, so that the agree handler can continue to
     * that screen. CLICK_NULL means the dialog came from the startup step, and agreeing resumes
     * the delayed routing instead.
     */
    private var clickEvent = CLICK_NULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_splash_screen)

        // Static reference to the live splash, cleared again in onDestroy. A splash that only hands a browser
        // sign-in's answer on leaves it to the splash that was there, which the log-in screen finishes.
        if (intent.data?.host != "sign") instance = this@SplashActivity

        // init must run before initEvent and requestPermissionsSuccess, because both read
        // legalInfoStatus. initView must run before initEvent, because the listeners go on the
        // views it finds.
        init()
        initView()
        initEvent()

        // Called directly here, not through a permission request; PermissionGen also calls the
        // same method as the success callback for request code 100.
        requestPermissionsSuccess()
    }

    /**
     * Reads the consent status once into the field. For a non-zero user id it sets userIdEncrypted
     * to the AES-encrypted decimal string of that id.
     */
    private fun init() {
        userIdentity = UserIdentity()
        legalInfoStatus = userIdentity.legalInformationStatus
        userIdentity.apply {
            if (userId != 0) {
                userIdEncrypted = AESUtils.getInstance().encrypt(userId.toString())
            }
        }
    }

    private fun initView() {
        rlContent = findViewById(R.id.rl_content)
        btnRegister = findViewById(R.id.btn_register)
        btnLogin = findViewById(R.id.btn_login)
    }

    private fun initEvent() {
        btnRegister.setOnClickListener {
            // While consent is missing, the tap only records its target and opens the dialog; the
            // agree handler then opens the register screen.
            if (legalInfoStatus == 0) {
                clickEvent = CLICK_REGISTER
                showLegalInformationDialog()
            } else {
                val intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                intent.putExtra("is_jump_from_login_page", false)
                startActivity(intent)
                this@SplashActivity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }

        btnLogin.setOnClickListener {
            if (legalInfoStatus == 0) {
                clickEvent = CLICK_LOGIN
                showLegalInformationDialog()
            } else {
                val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                startActivity(intent)
                this@SplashActivity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }

    /**
     * Forwards the result to PermissionGen, which calls the method annotated with the matching
     * request code, here 100 for success or failure.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionGen.onRequestPermissionsResult(
            this@SplashActivity,
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Startup step. Without consent it only shows the dialog, with clickEvent still CLICK_NULL.
     * Otherwise it initializes the SDKs and schedules jumpActivity on this thread's looper after
     * 1500 ms.
     */
    @PermissionSuccess(requestCode = 100)
    fun requestPermissionsSuccess() {
        LogUtils.d("requestPermissionsSuccess 111")
        if (legalInfoStatus == 0) {
            showLegalInformationDialog()
        } else {
            initSDK()
            Handler().postDelayed({
                jumpActivity()
            }, 1500)
        }
    }

    /**
     * A refused permission ends startup: it shows a toast and closes the splash.
     */
    @PermissionFail(requestCode = 100)
    fun requestPermissionsFail() {
        Toast.makeText(this@SplashActivity, R.string.warn_enable_permission, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Builds the consent bottom sheet. The first 《…》 pair in the text links to the privacy policy
     * and the last pair links to the service agreement.
     */
    private fun showLegalInformationDialog() {
        val dialog = BottomSheetDialog(this@SplashActivity, R.style.BottomSheetDialog)
        val inflater = LayoutInflater.from(this@SplashActivity)
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_privacy_statements, null)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val content = SpannableString(getString(R.string.service_agreement_and_privacy_policy))
        val tvCancel = view.findViewById<TextView>(R.id.btn_disagree)
        val tvOk = view.findViewById<TextView>(R.id.btn_agree)
        // Index of the first 《 and, below, of the first 》. For "Read 《A》 and 《B》" these are 5 and
        // 7. The string must contain both brackets, because an index of -1 makes setSpan throw.
        val startPosition = content.run {
            var index = -1
            for (i in 0 until length) {
                if (content[i] == '《') {
                    index = i
                    break
                }
            }
            index
        }
        val endPosition = content.run {
            var index = -1
            for (i in 0 until length) {
                if (content[i] == '》') {
                    index = i
                    break
                }
            }
            index
        }
        // The end index is endPosition + 1 because setSpan's end is exclusive. With 5 and 7 the
        // span covers 5..8, which includes both brackets.
        content.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.color_008dfa)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                openWebPage(getString(R.string.policy), Constants.PRIVACY_POLICY_URL)
            }

        }, startPosition, endPosition + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Scanning back from the end finds the last pair. In the example above that is 11 and 13,
        // the "《B》" part.
        val startPosition2 = content.run {
            var index = -1
            for (i in length - 1 downTo 0) {
                if (content[i] == '《') {
                    index = i
                    break
                }
            }
            index
        }
        val endPosition2 = content.run {
            var index = -1
            for (i in length - 1 downTo 0) {
                if (content[i] == '》') {
                    index = i
                    break
                }
            }
            index
        }
        content.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.color_008dfa)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                openWebPage(getString(R.string.service), Constants.SERVICE_AGREEMENT_URL)
            }

        }, startPosition2, endPosition2 + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTitle.text = content
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvTitle.movementMethod = LinkMovementMethod.getInstance()
        // Disagreeing stores 0 again and reveals the buttons. Tapping either button later reopens
        // this dialog.
        tvCancel.setOnClickListener {
            legalInfoStatus = 0
            userIdentity.legalInformationStatus = 0
            dialog.dismiss()
            rlContent.visibility = View.VISIBLE
        }
        // Agreeing stores 1, so later taps skip the dialog. It then initializes the SDKs before
        // continuing to whatever opened the dialog.
        tvOk.setOnClickListener {
            legalInfoStatus = 1
            userIdentity.legalInformationStatus = 1
            initSDK()
            dialog.dismiss()
            when (clickEvent) {
                CLICK_LOGIN -> {
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                    this@SplashActivity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                CLICK_REGISTER -> {
                    val intent = Intent(this@SplashActivity, RegisterActivity::class.java)
                    startActivity(intent)
                    this@SplashActivity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                // The dialog came from the startup step, so the same 1500 ms delayed routing as in
                // requestPermissionsSuccess follows.
                CLICK_NULL -> {
                    Handler().postDelayed({
                        jumpActivity()
                    }, 1500)
                }
            }
        }
        // Back and outside taps cannot close the sheet, so only the two buttons end it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        // Any Throwable from show is caught and dropped; the sheet then simply does not appear.
        try {
            dialog.show()
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs only on a consent path. It registers the crash handler against this class, then
     * analytics, sharing, the gallery picker and the utility library, in that order.
     */
    private fun initSDK() {
        CrashHandler.instance.init(this@SplashActivity, SplashActivity::class.java)

        initUMENG()
        initMob()
        initGalleryFinal()
        Utils.init(application)
    }

    private fun initUMENG() {
        // The policy grant is submitted before UMConfigure.init.
        UMConfigure.submitPolicyGrantResult(this@SplashActivity, true)
        UMConfigure.init(
            this@SplashActivity,
            Constants.UMENG_APPKEY,
            "Umeng",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        );
    }

    private fun initMob() {
        MobSDK.init(
            this@SplashActivity, Constants.MOB_APP_KEY,
            Constants.MOB_APP_SECRET
        );
        MobSDK.submitPolicyGrantResult(true)
        // The same WeChat app id and secret are registered twice, once for chat sharing and once
        // for Moments.
        val platformList = HashMap<String, Any>()
        platformList["AppId"] = Constants.WECHAT_APP_ID;
        platformList["AppSecret"] = Constants.WECHAT_APP_SECRET;
        platformList["Enable"] = true;
        ShareSDK.setPlatformDevInfo(Wechat.NAME, platformList)
        val pyqPlatformList = HashMap<String, Any>()
        pyqPlatformList["AppId"] = Constants.WECHAT_APP_ID;
        pyqPlatformList["AppSecret"] = Constants.WECHAT_APP_SECRET;
        pyqPlatformList["Enable"] = true;
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, pyqPlatformList)
    }

    /**
     * Configures the global gallery picker. The theme uses the primary colour and white title-bar
     * icons, Glide loads the images, and camera, edit, square crop, rotate and preview are all on.
     */
    private fun initGalleryFinal() {
        //主色调
        val color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        val color2 = Color.parseColor("#FFFFFF")
        val themeConfig = ThemeConfig.Builder()
            .setCheckNornalColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorLightText
                )
            )
            .setCheckSelectedColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                )
            )
            .setCropControlColor(color)
            .setFabNornalColor(color)
            .setFabPressedColor(color)
            .setTitleBarIconColor(color2)
            .setTitleBarIconColor(color2)
            .setTitleBarBgColor(color)
            .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
            .build()


        val functionConfig = FunctionConfig.Builder()
            .setEnableCamera(true)
            .setEnableEdit(true)
            .setEnableCrop(true)
            .setEnableRotate(true)
            .setCropSquare(true)
            .setEnablePreview(true)
            .build()

        //设置功能ImageLoader
        val imageLoader = GlideImageLoader()

        val coreConfig = CoreConfig.Builder(applicationContext, imageLoader, themeConfig)
            .setFunctionConfig(functionConfig).build()
        GalleryFinal.init(coreConfig)
    }

    /**
     * Passes the title and URL to the web screen as a WebFrameSettings extra named "settings",
     * with its action bar hidden.
     */
    private fun openWebPage(title: String, url: String) {
        val activitySettings = WebFrameSettings()
        activitySettings.url = url
        activitySettings.title = title
        activitySettings.isNoActionBar = true
        val intentx = Intent(this@SplashActivity, WebFrameActivitySimple::class.java)
        intentx.putExtra("settings", activitySettings)
        startActivity(intentx)
    }

    /**
     * A user counts as signed in only with a positive id and non-null user information, both read
     * from a fresh UserIdentity.
     */
    private fun jumpActivity() {
        val identity = UserIdentity()
        val userId = identity.userId
        val user = identity.userInformation
        if (userId <= 0 || user == null) {
            rlContent.visibility = View.VISIBLE
            // A browser sign-in's answer goes on to the log-in screen that opened the browser, which signs in from it.
            if (getIntent().data?.host == "sign") {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java).setData(getIntent().data))
                finish()
            }
        } else {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            LogUtils.e("Scheme = ${getIntent().scheme}")
            // Data from the launching intent is copied onto the MainActivity intent. For the three
            // custom schemes the URI is tested by substring in order, so a URI containing both
            // "bind" and "segment" takes the "bind" branch.
            when (getIntent().scheme) {
                "melnevel.cn", "melnevel.global", "gpsbike" -> {
                    val uri = getIntent()?.data
                    LogUtils.e("onNewIntent  uri=$uri")
                    if (uri != null) {
                        if (uri.toString().contains("bind")) {
                            val resultCode = uri.getQueryParameter("code")
                            if (uri.toString().contains("sign")) {
                                uri.getQueryParameter("memberId")
                            }
                            // The label is split on "_". For "a_b", type is "a" and name is "b". A
                            // label with no underscore gives name null, through getOrNull.
                            val type = uri.getQueryParameter("label")?.split("_")?.get(0)
                            val name = uri.getQueryParameter("label")?.split("_")?.getOrNull(1)
                            LogUtils.e("resultCode = $resultCode , label = ${uri.getQueryParameter("label")} , type = $type , name = $name")
                            intent.putExtra("resultCode", resultCode)
                            intent.putExtra("type", type)
                            intent.putExtra("name", name)
                        } else if (uri.toString().contains("roadBook")) {
                            val routeId = uri.getQueryParameter("routeId")
                            LogUtils.e("routeId = $routeId")
                            intent.putExtra("routeId", routeId)
                        } else if (uri.toString().contains("competitionsActivity")) {
                            val resultCode = uri.getQueryParameter("Id")
                            LogUtils.e("competitionId = $resultCode")
                            intent.putExtra("id", resultCode)
                        } else if (uri.toString().contains("segment")) {
                            val resultCode = uri.getQueryParameter("Id")
                            LogUtils.e("segmentId = $resultCode")
                            intent.putExtra("segmentId", resultCode)
                        } else if (uri.toString().contains("yearReport")) {
                            intent.putExtra("yearReport", true)
                        }

                    }

                }
                "melnevel" -> {
                    val groupID = getIntent().data?.getQueryParameter("id")
                    intent.putExtra("groupID", groupID)
                }

                "content" -> {
                    // A shared content URI is passed on as "fileUri", with the wildcard MIME type
                    // set on the intent.
                    val fileUri = getIntent().data
                    intent.putExtra("fileUri", fileUri)
                    intent.type = "*/*"
                }
            }
            // 将 jumpType 等参数传给 MainActivity
            if (getIntent().extras != null) {
                // Key presence is checked first, because jumpType is then cast to a non-null
                // String. The other three values may be absent.
                var haveKey = false
                getIntent().extras?.apply {
                    val keySet = this.keySet()
                    keySet?.apply {
                        if (this.contains("jumpType")) {
                            haveKey = true
                        }
                    }
                }
                if (haveKey) {
                    val jumpType = getIntent().extras?.get("jumpType") as String
                    val title = getIntent().extras?.get("title") as String?
                    val url = getIntent().extras?.get("url") as String?
                    val systemInformationID = getIntent().extras?.get("systemInformationId") as String?
                    LogUtils.e("jumpType = $jumpType , title = $title , url = $url , systemInformationId = $systemInformationID")
                    intent.putExtra("jumpType", jumpType)
                    intent.putExtra("title", title)
                    intent.putExtra("url", url)
                    intent.putExtra("systemInformationId", systemInformationID)
                }
            }
            startActivity(intent)
            this@SplashActivity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // The splash closes, so Back from MainActivity does not return to it.
            finish()
        }
    }

    /**
     * Back is consumed by returning true, so the splash cannot be left that way. Other keys report
     * unhandled without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onResume() {
        super.onResume()
        // Paired with MobclickAgent.onPause for session tracking.
        MobclickAgent.onResume(this@SplashActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this@SplashActivity);
    }

    override fun onDestroy() {
        super.onDestroy()

        // The identity check keeps a different, newer splash registered.
        if (instance === this) instance = null
    }

    /**
     * Runs before onCreate and chooses the locale for this activity's context.
     * followSystemLanguage may first store a value matching the system locale. languageIndex
     * starts at 0 and is set only to an index that was found, so an unset, unknown or unreadable
     * value falls back to LANG_LIST[0]. For example, a langValue equal to LANG_VALUE_LIST[2] wraps
     * the context with LANG_LIST[2].
     */
    override fun attachBaseContext(newBase: Context) {
        var languageIndex = 0
        try {
            followSystemLanguage()
            val spUtils = SPUtils.getInstance("langConfig")
            val langValue = spUtils.getInt(
                "langValue",
                -1
            )
            val result = Constants.LANG_VALUE_LIST.toList()
                .contains(langValue)
            if (result) {
                languageIndex = Constants.LANG_VALUE_LIST.toList()
                    .indexOf(langValue)
            }
        } catch (e: Exception) {
            // 读取失败时使用默认语言
        }
        if (languageIndex >= 0) {
            val newTarget = if ("global" == "cn") {
                Constants.LANG_DISPLAY_LIST.toList().indexOf("简体中文")
            } else {
                languageIndex
            }
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[newTarget]))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * 跟随系统语言设置app语言
     */
    private fun followSystemLanguage() {
        val spUtils = SPUtils.getInstance("langConfig")
        val langValue = spUtils.getInt(
            "langValue",
            -1
        )
        // Only when no choice is stored (-1). The system locale must match a LANG_LIST entry on
        // both language and country. The entry at the same index in the parallel LANG_VALUE_LIST
        // is then committed synchronously, so attachBaseContext reads it straight away. With no
        // match the value stays -1.
        if (langValue == -1) {
            val localeSystem = LanguageUtils.getSystemLanguage()
            if (Constants.LANG_LIST.asList().any {
                    it.country == localeSystem.country &&
                            it.language == localeSystem.language
                }) {
                val localeFind = Constants.LANG_LIST.asList().first {
                    it.country == localeSystem.country &&
                            it.language == localeSystem.language
                }
                val index = Constants.LANG_LIST.asList().indexOf(localeFind)
                spUtils.put("langValue", Constants.LANG_VALUE_LIST[index], true)
            }
        }
    }

    /**
     * instance is the live splash set in onCreate. The CLICK_ constants are the values clickEvent
     * can hold.
     */
    companion object {
        var instance: SplashActivity? = null
        private const val CLICK_NULL = -1
        private const val CLICK_LOGIN = 0
        private const val CLICK_REGISTER = 1
    }
}
