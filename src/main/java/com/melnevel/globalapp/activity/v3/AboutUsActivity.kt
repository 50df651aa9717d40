/*
 * About screen showing the installed version, website, after-sales phone and mail, with links to
 * the app market and an in-app privacy page. It also asks the server for the latest version.
 * onCreate order matters: init reads the version name and code that initView displays and
 * getAppVerInfo sends, and initView assigns the views that initEvent and the callback dereference
 * with `!!`. Analytics session tracking is paired across onResume and onPause.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.AppUpgradeData
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.umeng.analytics.MobclickAgent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {

  /**
   * The view fields stay null until initView runs, and every later access uses `!!`.
   */
  private var tvLocalVersion: TextView? = null
  private var tvOfficialWebsite: TextView? = null
  private var tvAfterSalesPhone: TextView? = null
  private var tvCompanyMail: TextView? = null

  private var tvNewest: TextView? = null
  private var ivNewVersion: ImageView? = null
  /**
   * This is compared against the server's verCode to decide whether an update exists.
   */
  private var localVerCode: Int = 0
  private var localVerName: String? = null
  private var tvTermsPrivacy: TextView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_about_us)
    init()
    initView()
    initEvent()
    getAppVerInfo()
  }

  private fun init() {
    localVerName = Util.getVersionName(this)
    localVerCode = Util.getVersionCode(this)
  }

  private fun initView() {
    tvLocalVersion = findViewById<View>(R.id.tv_local_version) as TextView
    tvOfficialWebsite = findViewById<View>(R.id.tv_official_website) as TextView
    tvAfterSalesPhone = findViewById<View>(R.id.tv_after_sales_phone) as TextView
    tvCompanyMail = findViewById<View>(R.id.tv_company_mail) as TextView

    // The version label is a string resource plus the raw name, so a null name would display as
    // "null".
    tvLocalVersion!!.text = getString(R.string.current_version) + localVerName
    tvOfficialWebsite!!.text = Constants.OFFICIAL_WEBSITE
    tvAfterSalesPhone!!.text = Constants.AFTER_SALES_PHONE
    // 只有国际版显示联系邮箱
    if ("global" != "oem") {
      tvCompanyMail!!.text = "service@company.example"
    }

    tvNewest = findViewById<View>(R.id.tv_newest) as TextView
    ivNewVersion = findViewById<View>(R.id.iv_new_version) as ImageView
    tvTermsPrivacy = findViewById<View>(R.id.tv_terms_privacy) as TextView
  }

  private fun initEvent() {
    // The back button and title sit inside the included header layout, which is why the lookup
    // goes through R.id.include first.
    findViewById<View>(R.id.include).findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
      finish()
    }
    findViewById<View>(R.id.include).findViewById<MediumBoldTextView>(R.id.tv_title)
        .text = getString(R.string.about_us)
    // If no app handles the market URI, startActivity throws. The exception is caught and only
    // logged, so the tap has no visible effect.
    ivNewVersion!!.setOnClickListener {
      val uri = Uri.parse(Constants.APP_MARKET_URI)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      try {
        startActivity(intent)
      } catch (e: Exception) {
        Log.e("AboutUsActivity", "onClick: " + e.message)
      }
    }

    tvTermsPrivacy!!.setOnClickListener {
      val pageTitle = getString(R.string.privacy_policy)
      // 隐私政策接口地址
      val privacyPolicy = "${Constants.API_HOST}/home/Policies"
      // The policy page opens inside the app's web frame rather than an external browser.
      openWebPage(pageTitle, privacyPolicy)
    }
  }

  private fun getAppVerInfo() {
    // 检查版本更新：应用 ID 为 2，后一个参数为当前版本号
    val apiAppUpgrade =
        NewApiService.create().getAppVerInfo(2, localVerCode)
    apiAppUpgrade.enqueue(object : Callback<ResultData<AppUpgradeData>> {
      override fun onResponse(
          call: Call<ResultData<AppUpgradeData>>,
          response: Response<ResultData<AppUpgradeData>>
      ) {
        val body = response.body()
        if (body != null) {
          // Only a non-null body with code 0 changes the screen. Any other answer leaves tvNewest
          // and the icon in their layout state.
          if (body.code == 0) {
            val newAppId = body.data.appVerInfo?.appId ?: null
            val newType = body.data.appVerInfo?.type ?: null
            val newVerCode = body.data.appVerInfo?.verCode ?: null
            val newVerName = body.data.appVerInfo?.verName ?: null

            // A missing verCode counts as 0, so it never looks newer. For example, local 120 and
            // server 121 show the update badge, while 121 against 121 does not.
            if (localVerCode < (newVerCode?.toInt() ?: 0)) {
              // 有新版本
              tvNewest!!.visibility = View.VISIBLE
              // If the server sends no verName, the label reads "Vnull".
              tvNewest!!.text = "V$newVerName"
              ivNewVersion!!.visibility = View.VISIBLE

              // The whole update row gets the market handler only after a newer version is found.
              findViewById<LinearLayout>(R.id.updatePromoteLayout).setOnClickListener {
                val uri = Uri.parse(Constants.APP_MARKET_URI)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                  startActivity(intent)
                } catch (e: Exception) {
                  Log.e("AboutUsActivity", "onClick: " + e.message)
                }
              }
            } else {
              // 没有新版本
              tvNewest!!.visibility = View.VISIBLE
            }
          }
        }
      }

      // Failures are silent, and the version area stays as it was laid out.
      override fun onFailure(call: Call<ResultData<AppUpgradeData>>, t: Throwable) {
      }

    })
  }

  // 打开网页
  private fun openWebPage(title: String, url: String) {
    // The title, URL and action-bar flag travel together as one object under the "settings" extra
    // key.
    val webFrameSettings = WebFrameSettings()
    webFrameSettings.url = url
    webFrameSettings.title = title
    webFrameSettings.noActionBar = true
    val intent = Intent(this, WebFrameActivitySimple::class.java)
    intent.putExtra("settings", webFrameSettings)
    startActivity(intent)
  }

  override fun onResume() {
    super.onResume()
    // The analytics resume and pause calls must stay paired to bracket this screen's session.
    MobclickAgent.onResume(this)
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }

}
