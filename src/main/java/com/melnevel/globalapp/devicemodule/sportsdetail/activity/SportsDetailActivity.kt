/*
 * Shows the detail screen for one recorded ride. It reads the ride id, the self/other flag and the
 * source from the launching Intent, hands them to SportsDetailViewModel, and starts the
 * summary/track and lap fetches. Each emitted summary fills the header (avatar, nickname, device,
 * visibility icon), rebuilds the "more" popup and picks the title-bar style. Four fragments share
 * one container and are switched by the bottom navigation with hide/show. Sharing renders fragment
 * views to bitmaps, writes them as JPEGs in the external cache dir and passes the paths plus
 * formatted ride figures to ShareActivityActivity; for exerciseType 0 it first waits for the
 * summary fragment's map draw callback.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.HighlightParameter
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.common.ValueHelper
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivitySportsDetailBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsDataFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsLapFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsSummaryFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.segment.SegmentActivity
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.data_collection.BaseSportData
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import com.yc.statusbar.bar.StateAppBar
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Also implements OnListFragmentInteractionListener, whose callbacks (back, share, fullscreen,
 * account binding) are handled near the end of the class.
 */
class SportsDetailActivity : BaseActivity<SportsDetailViewModel>(), OnListFragmentInteractionListener {


    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same view tree.
     */
    val binding: ActivitySportsDetailBinding by lazy { ActivitySportsDetailBinding.inflate(layoutInflater) }

    /**
     * Holds the RIDE_ID extra, or -1 when the extra is missing. It is non-null once onCreate has
     * run, which the many rideId!! calls rely on.
     */
    var rideId: Int? = null
    /**
     * Defaults to -1 here, while jump() writes 0 by default. It is only forwarded into
     * BaseSportData for SportDetailAnalysis.
     */
    var source: Int = -1


    /**
     * When false, the share icon, the menu icon and the visibility icon are hidden, and the edit,
     * send, export and delete popup entries are GONE.
     */
    var isSelf: Boolean = true

    /**
     * Set only for another member's activity; it is 0 when OTHER_MEMBER_ID was not put into the
     * Intent.
     */
    var userId: Int? = null

    /**
     * Stays empty until a summary arrives whose memberImg is longer than 5 characters. The avatar
     * click does nothing while it is empty, and the value is passed as the share avatar.
     */
    private var avatarUrl = ""

    /**
     * Filled from UserIdentity in onCreate only when both the user information and strMemberId are
     * non-null.
     */
    var memberId = ""

    /**
     * Copied from MelnevelApp.langValue in onCreate; the default 1 applies only before that.
     */
    var languageId = 1

    lateinit var sportsSummaryFragment: SportsSummaryFragment
    private lateinit var sportsLapFragment: SportsLapFragment
    private lateinit var sportsChartFragment: SportsChartFragment
    private lateinit var sportsDataFragment: SportsDataFragment
    /**
     * The order is fixed by initFragment: 0 summary, 1 lap, 2 chart, 3 data. These indexes are the
     * ones switchFragment and the bottom-nav mapping use.
     */
    private lateinit var fragments: Array<Fragment>

    /**
     * Index of the fragment currently shown. switchFragment returns early when asked for this same
     * index, so repeated taps on one nav item do nothing.
     */
    private var lastFragment = 0

    private var userIdentity: UserIdentity? = null

    /**
     * Set from each summary (exerciseType == 1). While true, the white title-bar style is kept
     * even on the summary tab.
     */
    private var isIndoorCycling = false


    /**
     * The factory-built ViewModel is scoped to this activity, so it survives configuration changes
     * along with the LiveData it holds.
     */
    override fun initViewModel(): SportsDetailViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(SportsDetailViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set first because every later step reads views through binding.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val start = System.currentTimeMillis()
        // The summary tab is shown first, so the translucent status bar style is applied before
        // any data arrives; the indoor case switches style later in the summary observer.
        summaryStyleSettings()
        languageId = (application as MelnevelApp).langValue
        // getIntExtra gives -1 when the extra is absent, and that -1 is still sent to the
        // ViewModel and to the fetches.
        rideId = intent.getIntExtra(RIDE_ID, -1)
        source = intent.getIntExtra("source", -1)
        LogUtils.d("进入运动详情 rideId = $rideId")
        viewModel.setRideId(rideId)
        isSelf = intent.getBooleanExtra(IS_SELF, true)
        if (!isSelf) {
            userId = intent.getIntExtra(OTHER_MEMBER_ID, 0)
            // The !! cannot fail because userId was assigned on the line above.
            viewModel.setOtherMemberID(userId!!)
            binding.ivShare.visibility = View.GONE //不允许分享他人运动
        }

        userIdentity = UserIdentity()
        userIdentity?.getUserInformation()?.let {
            it.strMemberId?.let { strMemberId ->
                memberId = strMemberId
                viewModel.setLoadDataUidEncrypted(strMemberId)
            }
        }

        // Listeners and observers are set up before the fragments and before the fetches below.
        // The summary fragment is created after isSelf has been read from the Intent.
        initListener()

        liveDateObserver()

        initFragment()

        // Reports how long setup took, from the start timestamp through fragment creation.
        viewModel.setUiLoadFinishTime(System.currentTimeMillis() - start)

        viewModel.apply {
            // Both fetches start together; their results arrive through the LiveData observed in
            // liveDateObserver.
            fetchSummaryAndTrackData(rideId!!)

            fetchLapInformation(rideId!!)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the analytics base data that the summary observer set with initBaseData.
        SportDetailAnalysis.clearBaseData()
    }

    /**
     * Requires llTitle's parent to be a RelativeLayout, because the cast throws otherwise. The
     * margin is set on a copy and reassigned so the view lays itself out again.
     */
    private fun titleBarSetTopMargin(topMargin: Int) {
        val params = binding.llTitle.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = topMargin
        binding.llTitle.layoutParams = params
    }

    private fun liveDateObserver() {
        viewModel.rideActivitySummary.observe(this) { summary ->
            kotlin.runCatching {
                SportDetailAnalysis.initBaseData(
                    BaseSportData(source,
                        rideId!!,
                        summary!!.rideDistance.toInt(),
                        summary.movingTime,
                        summary.avgSpeed.toInt(),
                        summary.avgHrm,
                        summary.avgCad,
                        summary.avgPower,
                        summary.totalAscent,
                        summary.avgTemperature,
                        RomUtils.getRomInfo().name,
                        summary.deviceInfo?.deviceName ?: "",
                        summary.deviceInfo?.softwareVersion ?: "",
                        TimeUtils.string2Millis(summary.startTime)))
            }


            // Times only the header/popup update block, and the result is reported even when
            // summary is null.
            val start = System.currentTimeMillis()
            if (summary != null) {
                LogUtils.d("摘要数据获取成功--  有缓存时候会调用两次，第一次缓存，第二次网络")

                // Runs again for every emission, cached or network. Each run builds a new
                // PopupWindow and replaces the field reference.
                initPop(summary)

                isIndoorCycling = summary.exerciseType == 1
                if (!isSelf && isIndoorCycling) {
                    binding.ivMenu.visibility = View.GONE
                }
                // The menu is hidden for any other member's activity, indoor or not.
                if (!isSelf) {
                    binding.ivMenu.visibility = View.GONE
                }
                // Switches to the white style even while the summary tab is visible;
                // switchFragment keeps this choice through isIndoorCycling.
                if (isIndoorCycling) {
                    otherStyleSettings()
                }
                // memberImg values of 5 characters or fewer leave the avatar image and avatarUrl
                // as they were.
                if (summary.memberImg.length > 5) {
                    avatarUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, summary.memberImg)
                    binding.ifvAvatar.load(StringUtil.spliceAvatarUrl(Constants.API_HOST, summary.memberImg))
                }
                binding.tvNickname.text = summary.memberName
                // Formats as deviceName, two spaces, then "V" plus softwareVersion.
                // Constants.APP_NAME is used when deviceInfo is null.
                binding.tvDeviceModel.text =
                    summary.deviceInfo?.let { it.deviceName + "  V${it.softwareVersion}" }
                        ?: Constants.APP_NAME
                if (isSelf) {
                    // 0 hides the icon, 1 shows the private icon and 2 shows the friends-only
                    // icon. Any other value leaves the icon as it was.
                    when (summary.openStatus) {
                        0 -> binding.ivActivityStatus.visibility = View.GONE
                        1 -> {
                            binding.ivActivityStatus.visibility = View.VISIBLE
                            binding.ivActivityStatus.setImageResource(R.mipmap.icon_private)
                        }
                        2 -> {
                            binding.ivActivityStatus.visibility = View.VISIBLE
                            binding.ivActivityStatus.setImageResource(R.mipmap.icon_only_friend)
                        }
                    }
                } else {
                    binding.ivActivityStatus.visibility = View.GONE
                }

                // Only an explicit true swaps the share icon; false or null keep the current one.
                if (summary.fitFixed == true) binding.ivShare.setImageResource(R.mipmap.ic_share_2)

            }

            viewModel.setSummaryDrawTime(System.currentTimeMillis() - start)


        }



        // A signal that loading has ended; it triggers the one-time menu/share guide, which
        // showHighlight may skip.
        viewModel.dataLoadingFinishedLivaData.observe(this) {
            showHighlight()
        }

        viewModel.getActivitySummaryFail.observe(this) {
            // A null message falls back to the network-condition text. The dialog ignores outside
            // touches, and its only button closes the activity.
            MaterialDialog(this).message(text = it ?: getString(R.string.the_network_condition_is_not_good))
                .cancelOnTouchOutside(false).cornerRadius(5f).positiveButton(R.string.yes) { finish() }.show()
        }


    }

    private fun initListener() {
        binding.llBack.setOnClickListener { finish() }

        binding.ifvAvatar.setOnClickListener {
            if (avatarUrl.isEmpty()) return@setOnClickListener
            PreviewPictureActivity.start(this, arrayOf(avatarUrl), 0)
        }

        // Sharing first requests the storage permission group; SharePermissionCallback receives
        // the outcome. The analytics codes passed to logSportEvent are used as they stand.
        binding.ivShare.setOnClickListener {
            SportDetailAnalysis.logSportEvent(5)
            XXPermissions.with(this).permission(Permission.Group.STORAGE).request(SharePermissionCallback(this))
        }
        binding.ivMenu.setOnClickListener {
            SportDetailAnalysis.logSportEvent(6)
            // popupWindow is null until the first summary arrives, so taps before then do nothing.
            // Showing the popup also shows the dim mask, and the popup's dismiss listener hides it
            // again.
            popupWindow?.let {
                if (it.isShowing) it.dismiss() else {
                    it.showAsDropDown(binding.ivMenu)
                    backgroundAlpha(0.8f)
                }
            }
        }
    }

    private fun initFragment() {
        // Fragments are looked up by their class-name tag first, so after activity recreation the
        // instances restored by the FragmentManager are reused instead of duplicated.
        sportsSummaryFragment = supportFragmentManager.findFragmentByTag(SportsSummaryFragment::class.java.name) as? SportsSummaryFragment
            ?: SportsSummaryFragment.newInstance(isSelf)
        sportsLapFragment = supportFragmentManager.findFragmentByTag(SportsLapFragment::class.java.name) as? SportsLapFragment
            ?: SportsLapFragment.newInstance()
        sportsChartFragment = supportFragmentManager.findFragmentByTag(SportsChartFragment::class.java.name) as? SportsChartFragment
            ?: SportsChartFragment.newInstance()
        sportsDataFragment = supportFragmentManager.findFragmentByTag(SportsDataFragment::class.java.name) as? SportsDataFragment
            ?: SportsDataFragment.newInstance()
        fragments = arrayOf(
            sportsSummaryFragment,
            sportsLapFragment,
            sportsChartFragment,
            sportsDataFragment
        )
        // Restores the index of the first added, visible fragment; when none is found, -1 is
        // coerced to 0.
        lastFragment = fragments.indexOfFirst { it.isAdded && !it.isHidden }.coerceAtLeast(0)
        // Runs only on a fresh start. Chart and lap are added up front so their views exist when
        // shareActivity captures them even if those tabs were never opened; the data fragment is
        // added lazily by switchFragment.
        if (!sportsSummaryFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.container, sportsChartFragment, SportsChartFragment::class.java.name)
            .add(R.id.container, sportsLapFragment, SportsLapFragment::class.java.name)
            .add(R.id.container, sportsSummaryFragment, SportsSummaryFragment::class.java.name)
            .show(sportsSummaryFragment)
            .commit()
        // Returning true lets the navigation view mark the tapped item as selected. Unknown item
        // ids still return true but switch nothing.
        binding.navView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.item_summary -> switchFragment(0)
                R.id.item_lap -> switchFragment(1)
                R.id.item_chart -> switchFragment(2)
                R.id.item_data -> switchFragment(3)
            }
            true
        }
    }

    /**
     * Hides every fragment except the target, adds the target under its class-name tag if needed,
     * and shows it. It also records analytics and may start the lap or chart guide.
     */
    private fun switchFragment(currFragmentIndex: Int) {
        if (lastFragment == currFragmentIndex) return

        viewModel.setCurrPageIndex(currFragmentIndex)

        when (currFragmentIndex) {
            0 -> SportDetailAnalysis.logSportEvent(1)
            1 -> {
                SportDetailAnalysis.logSportEvent(2)
                // The lap and chart fragments start their own highlight guides whenever their tab
                // is selected.
                sportsLapFragment.showHighlight()
            }

            2 -> {
                SportDetailAnalysis.logSportEvent(3)
                sportsChartFragment.showHighlight()
            }

            else -> SportDetailAnalysis.logSportEvent(4)
        }

        val transaction = supportFragmentManager.beginTransaction()
        for (i in fragments.indices) {
            val fragment: Fragment = fragments[i]
            if (i != currFragmentIndex) transaction.hide(fragment)
        }
        // The class-name tag must match the one initFragment searches for, or a recreated activity
        // would add a second copy.
        if (!fragments[currFragmentIndex].isAdded) transaction.add(
            R.id.container,
            fragments[currFragmentIndex],
            fragments[currFragmentIndex].javaClass.name
        )
        // commitAllowingStateLoss does not throw when a tab is tapped after the state has already
        // been saved.
        transaction.show(fragments[currFragmentIndex]).commitAllowingStateLoss()
        lastFragment = currFragmentIndex

        // Only tab 0 of a non-indoor activity gets the translucent style. For example, indoor on
        // tab 0 or any activity on tabs 1 to 3 uses otherStyleSettings.
        if (currFragmentIndex == 0 && !isIndoorCycling) summaryStyleSettings() else otherStyleSettings()
    }

    /**
     * 摘要管理的样式
     */
    private fun summaryStyleSettings() {
        // Makes the status bar translucent with light text and pushes the title bar down by the
        // status bar height so it does not sit under the bar.
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(false, this)
        changeTitleBarStyle(true)
        titleBarSetTopMargin(BarUtils.getStatusBarHeight())
    }

    private fun otherStyleSettings() {
        // Gives the status bar a solid white color with dark icons, so the title bar needs no top
        // margin.
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        com.yc.statusbar.utils.StatusBarUtils.StatusBarLightMode(this)
        changeTitleBarStyle(false)
        titleBarSetTopMargin(SizeUtils.dp2px(0f))
    }

    /**
     * true gives a transparent background with white tints on the back icon, texts, status icon,
     * share and menu; false gives a white background with dark or grey tints.
     */
    private fun changeTitleBarStyle(isWhiteStyle: Boolean) {
        binding.llTitle.setBackgroundResource(if (isWhiteStyle) R.color.transparent else R.color.white)
        binding.ivBack.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)
        binding.tvNickname.setTextColor(
            ContextCompat.getColor(
                this,
                if (isWhiteStyle) R.color.white else R.color.color_494A4E
            )
        )

        //设置活动私密及仅好友可见
        binding.ivActivityStatus.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.GRAY)
        binding.tvDeviceModel.setTextColor(
            ContextCompat.getColor(
                this,
                if (isWhiteStyle) R.color.white else R.color.color_7c7c7e
            )
        )
        binding.ivShare.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)
        binding.ivMenu.setColorFilter(if (isWhiteStyle) Color.WHITE else Color.BLACK)
    }


    /**
     * Hooks read by BaseActivity: this screen stays open on Bluetooth errors and device timeouts,
     * and shows the loading dialog during requests.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isShowLoadingDialogOnRequesting(): Boolean {
        return true
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first BACK press event (repeatCount 0) goes through onBack; repeats from a held
        // key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.repeatCount == 0) {
                onBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onBack() {
        val intent = Intent()
        // The caller receives result code 200 with "Scene" set to the ordinal of
        // RecordScene.ViewSportDetails.
        intent.putExtra("Scene", RecordScene.ViewSportDetails.ordinal)
        setResult(200, intent)
        finish()
    }

    /**
     * Null until initPop runs; each summary emission replaces it with a freshly built popup.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Inflates the "more" menu and wires each entry's visibility and click action for this
     * summary. Official activities get every entry disabled at the end.
     */
    private fun initPop(summary: RideActivityDescriptionBean) {
        LayoutInflater.from(this).inflate(R.layout.pop_sports_detail_more, null).let {
            it.findViewById<TextView>(R.id.tvEdit).let { tv ->
                tv.visibility = if (isSelf) View.VISIBLE else View.GONE
                tv.setOnClickListener {
                    SportDetailAnalysis.logSportEvent(7)
                    popupWindow?.dismiss()
                    editActivity()
                }
            }
            it.findViewById<TextView>(R.id.tvSaveAsMyRoutes).let { tv ->
                if (viewModel.rideActivitySummary.value?.exerciseType == 0) {
                    tv.visibility = View.VISIBLE
                    tv.setOnClickListener {
                        SportDetailAnalysis.logSportEvent(8)
                        popupWindow?.dismiss()
                        // Each click adds a new observer to the LiveData that saveAsMyRoutes
                        // returns, and null results are ignored. The "[]" placeholder in the
                        // string resource is replaced with the saved route's title.
                        viewModel.saveAsMyRoutes().observe(this) { information ->
                            if (information == null) return@observe
                            MaterialDialog(this).message(
                                text = getString(R.string.want_to_view_now)
                                    .replace("[]", information.title)
                            ).negativeButton(R.string.no, click = SaveAsRouteDialogAction(this))
                                .positiveButton(R.string.check, click = OpenRouteDetailAction(this, information)).show()
                        }
                    }
                }
            }
            it.findViewById<TextView>(R.id.tvCreateSegment).let { tv ->
                tv.setOnClickListener {
                    popupWindow?.dismiss()
                    // rideDistance is divided by 1000 and then converted for mUnitTypeLength, so
                    // the limit of 2 applies in the displayed unit. For example, 1500 becomes 1.5
                    // before conversion, and a result under 2 shows a toast instead of opening
                    // SegmentActivity.
                    val showDistance: Double =
                        ValueUnitConverter.setDistanceKmInMetric(summary.rideDistance / 1000.toDouble(), mUnitTypeLength)

                    if (showDistance < 2) {
                        // Too short to create a segment
                        val string = getString(R.string.too_short_to_create)
                        string.toast()
                        return@setOnClickListener
                    }
                    val intent = Intent(this, SegmentActivity::class.java)
                    intent.putExtra("rideId", rideId)
                    startActivity(intent)
                }
            }
            it.findViewById<TextView>(R.id.tvSendToFriend).let { tv ->
                tv.visibility = if (isSelf) View.VISIBLE else View.GONE
                tv.setOnClickListener {
                    SportDetailAnalysis.logSportEvent(9)
                    popupWindow?.dismiss()
                    // The sheet gets a FriendShareListener bound to this activity and is shown
                    // under an empty tag.
                    val sheet: IGSFriendsShareBottomDialog = IGSFriendsShareBottomDialog.newInstance()
                    sheet.listener = FriendShareListener(this, sheet)
                    sheet.show(supportFragmentManager, "")
                }
            }

            it.findViewById<TextView>(R.id.tvExportFile).let { tv ->
                tv.visibility = if (isSelf) View.VISIBLE else View.GONE
                tv.setOnClickListener {
                    SportDetailAnalysis.logSportEvent(10)
                    // Builds "ride-", then exerciseType (0 when unknown), then "-", then the start
                    // time reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd-HH-mm-ss".
                    val fileName =
                        "ride-" + (viewModel.rideActivitySummary.value?.exerciseType ?: 0) + "-" + ValueHelper.convertTime(
                            viewModel.rideActivitySummary.value?.startTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd-HH-mm-ss"
                        )
                    ExportFileActivity.start(this@SportsDetailActivity, rideId, fileName)
                    popupWindow?.dismiss()
                }
            }
            it.findViewById<TextView>(R.id.tvDelete).let { tv ->
                tv.visibility = if (isSelf) View.VISIBLE else View.GONE
                tv.setOnClickListener {
                    SportDetailAnalysis.logSportEvent(11)
                    // Deletion happens only through the positive button's DeleteActivityAction;
                    // the negative button just closes the dialog.
                    MaterialDialog(this).title(R.string.prompt)
                        .message(R.string.recovered_after_deletion)
                        .negativeButton(R.string.no) {

                        }
                        .positiveButton(R.string.yes, click = DeleteActivityAction(this@SportsDetailActivity)).show()
                }
            }
            //官方路线
            if (summary.isOfficial) {
                // All six entries stay visible but cannot be clicked.
                it.findViewById<TextView>(R.id.tvEdit).isEnabled = false
                it.findViewById<TextView>(R.id.tvSaveAsMyRoutes).isEnabled = false
                it.findViewById<TextView>(R.id.tvCreateSegment).isEnabled = false
                it.findViewById<TextView>(R.id.tvSendToFriend).isEnabled = false
                it.findViewById<TextView>(R.id.tvExportFile).isEnabled = false
                it.findViewById<TextView>(R.id.tvDelete).isEnabled = false
            }
            PopupWindow(
                it,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Being focusable and outside-touchable makes BACK or an outside tap dismiss the
                // popup. That fires the dismiss listener, which hides the mask.
                isFocusable = true
                isOutsideTouchable = true
                isTouchable = true
                setOnDismissListener {
                    backgroundAlpha(1f)
                }
                this@SportsDetailActivity.popupWindow = this
            }
        }
    }

    /**
     * Only toggles the mask view: exactly 1f hides it and any other value shows it. No alpha value
     * is applied.
     */
    private fun backgroundAlpha(v: Float) {
        binding.viewMask.visibility = if (v == 1f) View.GONE else View.VISIBLE
    }

    /**
     * Opens a bottom sheet to edit the title, description and visibility of the current summary.
     * It does nothing while no summary is loaded.
     */
    private fun editActivity() {

        viewModel.rideActivitySummary.value?.let {

            val title = it.title
            val desc = it.descr
            // Kept in a one-element array so the three selector click lambdas can change it and
            // the OK handler reads the latest choice.
            val openStatus = intArrayOf(it.openStatus)

            val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val view = this.layoutInflater.inflate(R.layout.dialog_sports_summary_edit, null)
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
            // OK starts disabled when the loaded title is null or empty; the title listener below
            // keeps it in step with the length.
            view.findViewById<TextView>(R.id.tv_ok).isEnabled = title.isNullOrEmpty().not()
            view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {

                // Sends the current field texts and the chosen status, then closes the sheet
                // without waiting for the request result.
                viewModel.editActivity(
                    rideId!!,
                    view.findViewById<ClearableEditText>(R.id.et_title).text.toString(),
                    view.findViewById<ClearableEditText>(R.id.et_desc).text.toString(),
                    openStatus[0])
                dialog.dismiss()
            }

            view.findViewById<ClearableEditText>(R.id.et_title).apply {
                setText(title)
                // The listener receives the new text length. A length of 0 disables OK, and the
                // title counter shows the number.
                setOnTextChangedListener {
                    view.findViewById<TextView>(R.id.tv_ok).isEnabled = it > 0
                    view.findViewById<TextView>(R.id.tv_current_title_length).text = "$it"
                }
            }
            // Sets the counters from the text placed by setText, so an existing 12-character title
            // shows "12" before any typing.
            view.findViewById<TextView>(R.id.tv_current_title_length).text =
                if (view.findViewById<ClearableEditText>(R.id.et_title).text.isNullOrEmpty()) "0" else view.findViewById<ClearableEditText>(
                    R.id.et_title
                ).text?.toString()?.length?.toString()

            // Tapping the description row makes the field focusable, moves the cursor to the end
            // of any text and asks the input method to show the keyboard.
            view.findViewById<RelativeLayout>(R.id.rl_desc).setOnClickListener {
                view.findViewById<ClearableEditText>(R.id.et_desc).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    this.requestFocus()
                    if (text.toString().isNotEmpty()) setSelection(text.toString().length)
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view.findViewById<ClearableEditText>(R.id.et_desc), 0)
                }

            }
            view.findViewById<ClearableEditText>(R.id.et_desc).apply {
                setText(desc)
                setOnTextChangedListener {
                    view.findViewById<TextView>(R.id.tv_current_desc_length).text = "$it"
                }
            }
            view.findViewById<TextView>(R.id.tv_current_desc_length).text =
                if (view.findViewById<ClearableEditText>(R.id.et_desc).text.isNullOrEmpty()) "0" else view.findViewById<ClearableEditText>(
                    R.id.et_desc
                ).text?.toString()?.length?.toString()



            // Each label forwards its click to its image so both targets share one handler.
            view.findViewById<TextView>(R.id.tvOpenSelectStatus).setOnClickListener {
                view.findViewById<ImageView>(R.id.iv_open_select_status).performClick()
            }
            // The three images act as a radio group: each click selects itself, clears the other
            // two, and stores 0, 1 or 2 in openStatus.
            view.findViewById<ImageView>(R.id.iv_open_select_status).apply {
                isSelected = openStatus[0] == 0
                setOnClickListener {
                    isSelected = true
                    view.findViewById<ImageView>(R.id.iv_private_select_status).isSelected = false
                    view.findViewById<ImageView>(R.id.iv_open_to_friends_select_status).isSelected = false
                    openStatus[0] = 0
                }
            }
            view.findViewById<TextView>(R.id.tvPrivateSelectStatus).setOnClickListener {
                view.findViewById<ImageView>(R.id.iv_private_select_status).performClick()
            }
            view.findViewById<ImageView>(R.id.iv_private_select_status).apply {
                isSelected = openStatus[0] == 1
                setOnClickListener {
                    isSelected = true
                    view.findViewById<ImageView>(R.id.iv_open_select_status).isSelected = false
                    view.findViewById<ImageView>(R.id.iv_open_to_friends_select_status).isSelected = false
                    openStatus[0] = 1
                }
            }
            view.findViewById<TextView>(R.id.tvOpenToFriendsSelectStatus).setOnClickListener {
                view.findViewById<ImageView>(R.id.iv_open_to_friends_select_status).performClick()
            }
            view.findViewById<ImageView>(R.id.iv_open_to_friends_select_status).apply {
                isSelected = openStatus[0] == 2
                setOnClickListener {
                    isSelected = true
                    view.findViewById<ImageView>(R.id.iv_open_select_status).isSelected = false
                    view.findViewById<ImageView>(R.id.iv_private_select_status).isSelected = false
                    openStatus[0] = 2
                }
            }


            dialog.setCanceledOnTouchOutside(true) // 外部点击取消

            dialog.setContentView(view)
            dialog.show()
        }
    }


    /**
     * Pops the fragment back stack when it has entries; otherwise it finishes with the same result
     * as the BACK key.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBack()
        }
    }

    override fun onShareClick(shareUrl: String, exerciseType: Int) {
        shareActivity(shareUrl, exerciseType)
    }

    override fun onFullscreenClick(isFullscreen: Boolean) {
        // Fullscreen hides the bottom navigation; leaving fullscreen shows it again.
        binding.navView.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }

    override fun onJumpToBindActivity() {
        myActivityLauncher.launch(Intent(this, AccountBindingActivity::class.java))
    }


    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Any result, OK or cancelled, refetches the summary with
     * the second argument true.
     */
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        viewModel.fetchSummaryAndTrackData(rideId!!, true)
    }


    @Suppress("DEPRECATION")
    fun shareActivity(shareUrl: String, exerciseType: Int) {

        // Lap and chart are captured before branching; both need their fragment views to exist,
        // which initFragment ensures by adding them up front.
        val lapBitmap = getLapBitmap()
        val chartBitmap = createBitmapFromView(this.sportsChartFragment.requireView().findViewById<View>(R.id.rv_chart))!!

        // For exercise type 0, capture waits until the summary fragment has put the map snapshot
        // into img_map_layer. That view is made visible just for the capture and is set to
        // INVISIBLE afterwards.
        if (exerciseType == 0) {
            sportsSummaryFragment.drawMap(object : SportsSummaryFragment.OnDrawFinishCallback {
                override fun onDrawFinish() {
                    try {
                        val mapImage = createBitmapFromView(sportsSummaryFragment.requireView().findViewById<ImageView>(R.id.img_map_layer).apply { visibility = View.VISIBLE })!!
                        sportsSummaryFragment.requireView().findViewById<ImageView>(R.id.img_map_layer).visibility = View.INVISIBLE

                        val summaryBitmap = getSummaryBitmap()
                        val myEquipmentBitmap = getMyEquipmentBitmap()
                        // Clears the requesting flag, which getMyEquipmentBitmap posts as true
                        // when equipment info exists, before leaving for the share screen.
                        viewModel.isRequesting().postValue(false)

                        // Distance uses two decimals and speed one, with Locale.ENGLISH so the
                        // decimal mark is always a period. The ×3.6 factor turns a
                        // metres-per-second value into km/h, for example 5 becomes 18.0, before
                        // the unit conversion. Unit labels are looked up with 0.0 only to pick the
                        // unit string.
                        ShareActivityActivity.jump(
                            this@SportsDetailActivity,
                            SportsBaseBean(
                                rideId = rideId!!,
                                avatar = avatarUrl,
                                nickName = viewModel.rideActivitySummary.value!!.memberName,
                                title = viewModel.rideActivitySummary.value?.title ?: "",
                                exerciseType = viewModel.rideActivitySummary.value?.exerciseType ?: 0,
                                startTime = viewModel.rideActivitySummary.value?.startTime ?: "",
                                distance = String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.getDistanceKm(viewModel.rideActivitySummary.value!!.rideDistance.toDouble(), mUnitTypeLength)),
                                distanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength),
                                movingTime = DigitalDisplayUtil.secondToTime(viewModel.rideActivitySummary.value!!.movingTime),
                                speed = String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f, mUnitTypeLength)),
                                spdUnit = ValueUnitConverter.getUnitHorizontalSpeed(viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f, mUnitTypeLength),
                                ascent = ValueUnitConverter.getAltitudeInteger(viewModel.rideActivitySummary.value!!.totalAscent.toDouble(), mUnitTypeHeight).toString(),
                                ascentUnit = ValueUnitConverter.getUnitAltitude(0.0, mUnitTypeHeight),
                                cal = viewModel.rideActivitySummary.value!!.calorie.toString(),
                                thumbnail = viewModel.rideActivitySummary.value?.thumbnail ?: "",
                                deviceModel = binding.tvDeviceModel.text.toString()
                            ),
                            saveBitmapWithTime(summaryBitmap),
                            saveBitmapWithTime(lapBitmap),
                            saveBitmapWithTime(chartBitmap),
                            if (myEquipmentBitmap == null) null else saveBitmapWithTime(myEquipmentBitmap),
                            saveBitmapWithTime(mapImage),
                            shareUrl
                        )

                    } catch (e: Exception) {
                        // Any failure, such as a missing summary or a fragment without a view, is
                        // only printed, and the share screen is not opened.
                        e.printStackTrace()
                    }
                }
            })
        } else {
            // Other exercise types skip the map draw and capture synchronously; no map image path
            // is passed.
            try {
                val summaryBitmap = getSummaryBitmap()
                val myEquipmentBitmap = getMyEquipmentBitmap()
                viewModel.isRequesting().postValue(false)

                ShareActivityActivity.jump(
                    this@SportsDetailActivity,
                    SportsBaseBean(
                        rideId = rideId!!,
                        avatar = avatarUrl,
                        nickName = viewModel.rideActivitySummary.value!!.memberName,
                        title = viewModel.rideActivitySummary.value?.title ?: "",
                        exerciseType = viewModel.rideActivitySummary.value?.exerciseType ?: 0,
                        startTime = viewModel.rideActivitySummary.value?.startTime ?: "",
                        distance = String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.getDistanceKm(viewModel.rideActivitySummary.value!!.rideDistance.toDouble(), mUnitTypeLength)),
                        distanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, mUnitTypeLength),
                        movingTime = DigitalDisplayUtil.secondToTime(viewModel.rideActivitySummary.value!!.movingTime),
                        speed = String.format(Locale.ENGLISH, "%.1f", ValueUnitConverter.getHorizontalSpeed(viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f, mUnitTypeLength)),
                        spdUnit = ValueUnitConverter.getUnitHorizontalSpeed(viewModel.rideActivitySummary.value!!.avgMovingSpeed * 3.6f, mUnitTypeLength),
                        ascent = ValueUnitConverter.getAltitudeInteger(viewModel.rideActivitySummary.value!!.totalAscent.toDouble(), mUnitTypeHeight).toString(),
                        ascentUnit = ValueUnitConverter.getUnitAltitude(0.0, mUnitTypeHeight),
                        cal = viewModel.rideActivitySummary.value!!.calorie.toString(),
                        thumbnail = viewModel.rideActivitySummary.value?.thumbnail ?: "",
                        deviceModel = binding.tvDeviceModel.text.toString()

                    ),
                    saveBitmapWithTime(summaryBitmap),
                    saveBitmapWithTime(lapBitmap),
                    saveBitmapWithTime(chartBitmap),
                    if (myEquipmentBitmap == null) null else saveBitmapWithTime(myEquipmentBitmap),
                    shareUrl = shareUrl
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun getSummaryBitmap(): Bitmap {
        // The backgrounds are made opaque and ivBar is hidden just for the capture, then restored
        // to the fixed resources below. Those restore values must match the layout's own defaults.
        val view = sportsSummaryFragment.requireView().findViewById<View>(R.id.ll_summary)
        val summaryView = sportsSummaryFragment.requireView().findViewById<View>(R.id.ll_summary_view)
        val ivBar = sportsSummaryFragment.requireView().findViewById<View>(R.id.ivBar)
        view.setBackgroundResource(R.color.ps_color_f2)
        summaryView.setBackgroundResource(R.drawable.shape_ffffff_8dp)
        ivBar.visibility = View.INVISIBLE
        val summaryBitmap = createBitmapFromView(view)!!
        view.setBackgroundResource(R.color.transparent)
        summaryView.setBackgroundResource(R.drawable.shape_activity_detail_summary_bg)
        ivBar.visibility = View.VISIBLE
        return summaryBitmap
    }

    /**
     * Captures the lap header and the lap list separately and stacks them top over bottom, so the
     * image covers only what the list currently has laid out.
     */
    private fun getLapBitmap(): Bitmap {
        val lapTitleView = this.sportsLapFragment.requireView().findViewById<View>(R.id.llLapTitle)
        val lapView = this.sportsLapFragment.requireView().findViewById<View>(R.id.rvLap)
        val lapTitleBitmap = createBitmapFromView(lapTitleView)!!
        val lapViewBitmap = createBitmapFromView(lapView)!!
        return combineBitmap(lapTitleBitmap, lapViewBitmap)!!
    }

    /**
     * Returns null when the summary has no equipment info. Otherwise it hides myBicycleView and
     * sets an opaque background for the capture, then restores both.
     */
    private fun getMyEquipmentBitmap(): Bitmap? {
        if (viewModel.rideActivitySummary.value?.equipmentInfo != null) {
            val view = sportsSummaryFragment.requireView().findViewById<View>(R.id.llEquipmentInfo)
            viewModel.isRequesting().postValue(true)
            val myBicycleView = view.findViewById<View>(R.id.myBicycleView)
            myBicycleView.visibility = View.GONE
            view.setBackgroundResource(R.color.ps_color_f2)
            val myEquipmentBitmap = createBitmapFromView(view)
            view.setBackgroundResource(R.color.transparent)
            myBicycleView.visibility = View.VISIBLE
            return myEquipmentBitmap
        }
        return null
    }

    companion object {
        const val TAG = "SportsDetailActivity"

        @JvmStatic
        fun jump(
            yourActivity: Context,
            rideId: Int,
            isSelf: Boolean = true,
            otherMemberID: Int? = null,
            source: Int = 0,
        ) {
            Intent(yourActivity, SportsDetailActivity::class.java).apply {
                putExtra(RIDE_ID, rideId)
                putExtra(IS_SELF, isSelf)
                putExtra("source", source)
                otherMemberID?.let {
                    putExtra(OTHER_MEMBER_ID, it)
                }
            }.let {
                yourActivity.startActivity(it)
            }
        }

        /**
         * Extra keys read back in onCreate; the "source" key is written as a literal string in
         * both places.
         */
        private const val OTHER_MEMBER_ID = "OTHER_MEMBER_ID"

        const val RIDE_ID = "RIDE_ID"

        const val IS_SELF = "IS_SELF"
    }


    /**
     * An ImageView holding a BitmapDrawable returns that drawable's bitmap directly. Any other
     * view is drawn at its current size into a new ARGB_8888 bitmap.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        // Sizes of 0 or less become 1 because Bitmap.createBitmap throws for non-positive
        // dimensions; a view not yet laid out yields a blank 1×1 bitmap.
        val height = if (view.height <= 0) 1 else view.height
        val width = if (view.width <= 0) 1 else view.width

        LogUtils.d("---height:$height   width:$width")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas
        if (bitmap != null) {
            canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    private fun combineBitmap(bitmapTop: Bitmap, bitmapBottom: Bitmap): Bitmap? {
        // Merges top over bottom through BitmapMerger; the true flag is passed on as is.
        return BitmapMerger.mergeBitmap_TB(bitmapTop, bitmapBottom, true)
    }

    /**
     * Appended to each file name so several files saved in the same millisecond still differ, e.g.
     * "big share_<millis>_0.jpg" then "_1.jpg".
     */
    private var shareFileIndex = 0

    /**
     * Writes into externalCacheDir and returns the path; a null bitmap throws at the !!, which the
     * callers' catch blocks absorb.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap?): String {
        val file = File(externalCacheDir, "big share_" + System.currentTimeMillis() + "_" + (shareFileIndex++) + ".jpg")
        FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap!!))
        return file.path
    }

    @Suppress("DEPRECATION")
    private fun String.toRequestBody(): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
    }


    /**
     * Runs only for official activities whose menu guide has not been recorded yet. The flag is
     * saved right away, before the delayed guide appears, so it is marked shown even if the screen
     * closes during the delay.
     */
    private fun showHighlight() {
        if (!viewModel.isOfficialActivity()) return
        if (LocalCacheManager.getInstance().getSportsDetailShowHighlightForSummary().getOrNull() == true) return

        // lifecycleScope cancels the delay and the guide when the activity is destroyed.
        lifecycleScope.launch {
            //延时0.5秒，执行高亮（等待摘要数据加载完毕）
            delay(500L)
            // The tip slides in from 500 px to the left of its place over 300 ms with a bounce.
            val anim = TranslateAnimation(-500f, 0f, 0f, 0f).apply {
                duration = 300
                interpolator = BounceInterpolator()
            }

            HighlightPro.with(this@SportsDetailActivity)
                .setHighlightParameter {
                    HighlightParameter.Builder()
                        .setHighlightView(binding.ivMenu)
                        .setTipViewDisplayAnimation(anim)
                        .build()
                }
                .interceptBackPressed(true)
                .setOnDismissCallback {
                    // Dismissing the menu guide chains straight into the share-icon guide.
                    showShareHighlight()
                }
                .show()

        }

        LocalCacheManager.getInstance().saveSportsDetailShowHighlightForSummary()
    }


    /**
     * Highlights the share icon with the same slide-in animation; BACK is intercepted while the
     * guide is visible. It keeps no shown-flag of its own and is reached here only through the
     * menu guide's dismiss callback.
     */
    fun showShareHighlight() {
        val anim = TranslateAnimation(-500f, 0f, 0f, 0f).apply {
            duration = 300
            interpolator = BounceInterpolator()
        }

        HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightView(binding.ivShare)
                    .setTipViewDisplayAnimation(anim)
                    .build()
            }
            .interceptBackPressed(true)
            .show()
    }


}
