/*
 * Shows three watermark-photo pages in a tabbed pager for one sports record passed in through the
 * launching intent, and sends toolbar and share-bar taps to whichever page is showing. jump starts
 * the activity with the record as an extra, and onCreate reads it back before building the layout,
 * because initView hands it to every page fragment. A page-change callback keeps currentPosition
 * in step with the pager. Each button uses that index into fragmentList to reset, replace, save or
 * share that page's image.
 */
package com.melnevel.globalapp.share.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityWaterMarkImgBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.share.adapter.WatermarkPhotoFragmentAdapter
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.fragment.WatermarkPhotoFragment
import com.melnevel.globalapp.share.model.WatermarkViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

class WatermarkPhotoActivity : BaseTitleBarActivity<WatermarkViewModel>() {

    /**
     * List order matches the pager positions and the tab titles, so currentPosition can index
     * straight into it.
     */
    var fragmentList: List<WatermarkPhotoFragment> = emptyList()
    private lateinit var fragmentAdapter: WatermarkPhotoFragmentAdapter
    private lateinit var binding: ActivityWaterMarkImgBinding

    /**
     * Starts at 0 to match the first page shown and is changed only by the page-change callback in
     * initView.
     */
    var currentPosition = 0

    companion object {
        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"
        /**
         * The record goes in under SPORTS_BASE_BEAN, and onCreate reads it back with
         * getSerializableExtra under the same key.
         */
        fun jump(context: Context, bean: SportsBaseBean) {
            val intent = Intent(context, WatermarkPhotoActivity::class.java)
            intent.putExtra(SPORTS_BASE_BEAN, bean)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate from the intent extra; if the extra is absent, the non-null cast throws
     * before any view is built.
     */
    private lateinit var sportsBaseBean: SportsBaseBean

    override fun initViewModel(): WatermarkViewModel {
        return ViewModelProvider(this).get(WatermarkViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The record must be read before initView runs, since every page fragment is created with
        // it.
        intent?.let {
            sportsBaseBean = it.getSerializableExtra(SPORTS_BASE_BEAN) as SportsBaseBean
            LogUtils.e("SportsBaseBean---$sportsBaseBean")
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_water_mark_img)
        initTitle(
            binding.titleBar, R.mipmap.icon_close_white, getString(R.string.watermark_photo)
        )
        initView()
    }

    private fun initView() {
        // Each fragment gets its page index, 0 to 2, which lines up with the tab titles set below.
        fragmentList = listOf(
            WatermarkPhotoFragment.newInstance(0, sportsBaseBean),
            WatermarkPhotoFragment.newInstance(1, sportsBaseBean),
            WatermarkPhotoFragment.newInstance(2, sportsBaseBean)
        )

        fragmentAdapter = WatermarkPhotoFragmentAdapter(this, fragmentList)
        binding.viewPager.adapter = fragmentAdapter

        // Labels tabs by position: 0 is data, 1 is altitude and 2 is trajectory, and any other
        // position gets an empty label. attach() ties the tabs to the pager so that tapping a tab
        // changes the page.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.string_data_show)
                1 -> getString(R.string.altitude_m)
                2 -> getString(R.string.trajectory)
                else -> ""
            }
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // currentPosition changes only here, so every button below acts on the page the user
            // last settled on.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })


        // Jumps to the first page without smooth scrolling.
        binding.viewPager.setCurrentItem(0, false)


        binding.tvReset.setOnClickListener {
            val currentFragment = fragmentList[currentPosition]
            currentFragment.resetBackground()
        }

        binding.tvReplaceBg.setOnClickListener {
            chooseImage()
        }

        // The moments entry is hidden when Util.isGlobal() is true, and the other two entries are
        // always hidden.
        binding.shareLayout.llShareToMoments.visibility =
            if (Util.isGlobal()) View.GONE else View.VISIBLE
        binding.shareLayout.llIGSBuddy.visibility = View.GONE
        binding.shareLayout.llWatermarkImg.visibility = View.GONE

        binding.shareLayout.llSave.setOnClickListener {
            val currentFragment = fragmentList[currentPosition]
            currentFragment.saveImage()
        }

        binding.shareLayout.llShareToMoments.setOnClickListener {
            val currentFragment = fragmentList[currentPosition]
            currentFragment.shareToMoments()
        }

        binding.shareLayout.llShareToMore.setOnClickListener {
            val currentFragment = fragmentList[currentPosition]
            currentFragment.callSystemShareIntent()
        }

    }

    // Once camera permission is granted, lets the user pick one image as the current page's background
    private fun chooseImage() {
        XXPermissions.with(this).permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {

                // The picker opens only when every requested permission is granted; partial grants
                // and denials do nothing.
                override fun onGranted(permissions: MutableList<String?>?, all: Boolean) {
                    if (all) {
                        CommonUtils.chooseImage(
                            this@WatermarkPhotoActivity, this@WatermarkPhotoActivity,
                            maxSelectNum = 1,
                            listener = object : CommonUtils.OnImageSelectListener {
                                override fun onCancel() {
                                }

                                override fun onResult(result: MutableList<LocalMedia>) {
                                    // Only the first pick is used, matching maxSelectNum = 1. The
                                    // page is looked up when the picker returns, so the new
                                    // background goes to whichever page is showing at that moment.
                                    val image = result[0]
                                    val currentFragment = fragmentList[currentPosition]
                                    currentFragment.replaceBackground(image.compressPath)
                                }
                            }
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String?>?, never: Boolean) {
                }
            })
    }


}
