/*
 * Shows the details screen for one competition. It reads a competition id from the launching
 * intent, fetches the activity info through the view model, and draws the title, image, status
 * badge, participant count, remaining days, top-user card and follow button from it. It also
 * passes the details URL to the info fragment in a two-tab pager. Follow, join, invite and profile
 * taps either call view-model methods or open other screens, and the join and profile screens
 * report back through one result launcher that can trigger a reload. The view model holds the
 * shared state: competitionId, set once in onCreate, and activityInfo, replaced on every
 * successful load and read by every click handler.
 */
package com.melnevel.globalapp.competition.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.competition.join_challenge.JoinChallengeActivity
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityCompetitionDetailsBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.ArrayList

class CompetitionDetailsActivity : BaseTitleBarActivity<CompetitionDetailsViewModel>() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding refers to the views that are on screen.
     */
    private val binding: ActivityCompetitionDetailsBinding by lazy {
        ActivityCompetitionDetailsBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): CompetitionDetailsViewModel = ViewModelProvider(this).get(CompetitionDetailsViewModel::class.java)

    /**
     * These instances are placed in the pager. getData prefers an attached details fragment, such as
     * one restored by the fragment manager, when loading the details URL.
     */
    private val competitionDetailInfoFragment = CompetitionDetailInfoFragment.newInstance()
    private val competitionLeaderboardFragment = CompetitionLeaderboardFragment.newInstance()

    /**
     * The order sets the tab indices: index 0 is the details fragment and index 1 is the
     * leaderboard. The titles in initViewpager and the setCurrentTab(0 or 1) calls in getData and
     * promptJoinSuccessfully depend on this order.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf(competitionDetailInfoFragment, competitionLeaderboardFragment)

    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * reaches STARTED. Both the profile screen and the join screen report back through this one
     * launcher.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (null == result.data || result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        // A join toast and reload need both back_data set to true and a non-null group id. A true
        // flag without a group id does nothing here.
        val joinSuccessfullyGroupId = result.data?.getStringExtra("back_data_group_id")
        if (result.data?.getBooleanExtra("back_data", false) == true) {
            if (joinSuccessfullyGroupId != null) {
                promptJoinSuccessfully(joinSuccessfullyGroupId)
            }
        }
        // 是否点击了关注
        result.data?.apply {
            // A follow change made on the profile screen makes the cached isAttention out of date,
            // so the whole screen is fetched again.
            val isClickFollow = getBooleanExtra("back_data_is_click_follow", false)
            LogUtils.d("个人资料  $isClickFollow")
            if (isClickFollow != true) {
                return@apply
            }
            getData();
        }
    }

    override fun isFinishOnBluetoothError() = false

    companion object {
        private const val COMPETITION_ID = "competition_id"

        /**
         * The competition id extra is this screen's only input. Without it competitionId stays
         * null and getData returns without requesting anything.
         */
        fun start(activity: Activity, competitionId: String) {
            activity.startActivity(Intent(activity, CompetitionDetailsActivity::class.java).apply {
                putExtra(COMPETITION_ID, competitionId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.competitionId = intent.getStringExtra(COMPETITION_ID)
        // The title starts empty; getData fills it from the fetched title once the request
        // succeeds.
        initTitle(binding.include, titleStr = "", titleBarType = TYPE_WHITE_COLOR)

        initView()
        initListener()
        // The pager is bound before the first getData, so the tab switch getData makes after
        // loading acts on a tab layout that already has its fragments.
        initViewpager()
        getData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {

    }

    private fun initListener() {
        // Opens the top user's profile for a result. Tapping your own card only shows a toast,
        // decided by comparing memberId with the current UserIdentity userId.
        binding.llTopUser.setOnClickListener {
            val userInfo = viewModel.activityInfo?.competitionsActivityUserInfo

            if (userInfo == null) {
                return@setOnClickListener
            }
            if (userInfo.memberId == UserIdentity().userId) {
                ToastUtils.showShort(R.string.this_is_yourself)
                return@setOnClickListener
            }
            activityResultLauncher.launch(
                PersonalCenterActivity
                    .getIntent(this@CompetitionDetailsActivity, userInfo.memberId)
            )
        }
        binding.tvIsFollow.setOnClickListener {
            val userInfo = viewModel.activityInfo?.competitionsActivityUserInfo
            if (userInfo == null) {
                return@setOnClickListener
            }
            // An isAttention of 0 sends a follow request; any other value (1 or 2) sends an
            // unfollow. The redraw afterwards reads isAttention from viewModel.activityInfo, so
            // the label shows whatever value the view model holds after the call.
            lifecycleScope.launch {

                val targetMemberId = userInfo.memberId
                if (userInfo.isAttention == 0) {
                    viewModel.addFollowing(targetMemberId)
                } else {
                    viewModel.cancelFollowing(targetMemberId)
                }
                refreshFollowStatusUi()
            }
        }
        binding.tvInviteFriends.setOnClickListener {
            shareCompetition()
        }
        // Needs a competition id and at least one group. With exactly one group the user joins it
        // directly; with two or more, JoinChallengeActivity lets them choose, and its answer comes
        // back through activityResultLauncher.
        binding.tvJoinTheChallenge.setOnClickListener {
            val competitionId = viewModel.competitionId ?: return@setOnClickListener
            val groupBeanList = viewModel.activityInfo?.competitionsActivityGroup ?: return@setOnClickListener
            if (groupBeanList.isEmpty()) return@setOnClickListener
            LogUtils.d("---groupBeanList = $groupBeanList")
            if (groupBeanList.size == 1) {
                lifecycleScope.launch {
                    val groupId = groupBeanList.first().competitionsActivityGroupId
                    val joinResult = viewModel.joinChallenge(competitionId, groupId)
                    if (joinResult.isSuccess) {
                        promptJoinSuccessfully(groupId)
                        return@launch
                    }
                    val exception = joinResult.exceptionOrNull()
                    // Only a 403 shows a message: the error body is parsed as NewCommonResponse
                    // and its message is toasted. If parsing throws, the error is dropped. Other
                    // failures show nothing.
                    if (exception != null && exception is HttpException && exception.code() == 403) {
                        try {
                            val errorBody = exception.response()?.errorBody()?.string()
                            toast(Gson().fromJson(errorBody, NewCommonResponse::class.java).message)
                        } catch (e: Throwable) {
                        }
                    }
                }

                return@setOnClickListener
            }
            viewModel.competitionId?.let {
                activityResultLauncher.launch(
                    JoinChallengeActivity
                        .getIntent(
                            this@CompetitionDetailsActivity,
                            it,
                            groupBeanList as ArrayList<CompetitionsActivityGroupBean>
                        )
                )
            }
        }
    }

    /**
     * Called from onCreate, the reload button, the result launcher and promptJoinSuccessfully.
     * Each call starts a new coroutine and redraws the whole screen from the latest response.
     */
    fun getData() {
        lifecycleScope.launch {
            val competitionId = viewModel.competitionId
            if (competitionId == null) {
                return@launch
            }
            val activityInfoResult = viewModel.getCompetitionsActivityInfo(competitionId)
            if (activityInfoResult.isSuccess) {
                val nonNullActivityInfo = activityInfoResult.getOrThrow()
                binding.llContent.visibility = View.VISIBLE
                binding.flNoData.visibility = View.GONE
                LogUtils.d("--activityInfo = $nonNullActivityInfo")
                viewModel.activityInfo = nonNullActivityInfo
                binding.include.tvTitle.text = nonNullActivityInfo.title
                binding.ivActivityImg.load(nonNullActivityInfo.imageUrl)
                val isInApplyTime = nonNullActivityInfo.isInApplyTime
                // Set to 1 when the response carries a group member id, meaning the user has
                // joined. It doubles as the tab index, so joined users open on the leaderboard and
                // everyone else on the details tab.
                val isJoinChallenge = if (nonNullActivityInfo.competitionsActivityGroupMemberId != null) 1 else 0
                binding.tabLayout.setCurrentTab(isJoinChallenge, false)

                // While the join button is visible (the user has not joined and applications are
                // open), invite uses the outlined style next to it. In every other case invite is
                // the filled primary button.
                binding.tvInviteFriends.apply {
                    setBackgroundResource(
                        if (isJoinChallenge == 0 && isInApplyTime) R.drawable.shape_o_ff3c1f_w_1dp_8dp else R.drawable.shape_ff3c1f_8dp
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@CompetitionDetailsActivity,
                            if (isJoinChallenge == 0 && isInApplyTime) R.color.colorPrimary else R.color.white
                        )
                    )
                }

                binding.tvJoinTheChallenge.visibility =
                    if (isJoinChallenge == 0 && isInApplyTime) View.VISIBLE else View.GONE

                binding.tvActivityStatus.apply {
                    visibility = View.VISIBLE
                    // Statuses other than 0, 1 and 2 leave the badge visible but keep the text and
                    // background it already had.
                    when (nonNullActivityInfo.status) {
                        0 -> {
                            setBackgroundResource(R.drawable.shape_de3b78ff_left_bottom_8dp)
                            text = getString(R.string.not_started)
                        }

                        1 -> {
                            setBackgroundResource(R.drawable.shape_de18ba37_left_bottom_8dp)
                            text = getString(R.string.ongoing)
                        }

                        2 -> {
                            setBackgroundResource(R.drawable.shape_de242328_left_bottom_8dp)
                            text = getString(R.string.finished)
                        }

                        else -> {

                        }
                    }
                }
                // The string resource holds a "[]" placeholder; a null currentNumber becomes 0,
                // giving, for example, the text for 0 participants.
                binding.tvNumberOfParticipants.text =
                    getString(R.string.people_participated).replace(
                        "[]",
                        (nonNullActivityInfo.currentNumber ?: 0).toString()
                    )

                binding.tvTimeRemaining.text =
                    nonNullActivityInfo.remainingDay.let {
                        // Days are shown only while status is 1 (ongoing). A null or 0
                        // remainingDay gives the ends-today text, 3 puts "3" into the placeholder,
                        // and a negative value shows "--". Every other status shows "--".
                        if (nonNullActivityInfo.status == 1) {

                            when {
                                (it ?: 0) == 0 ->
                                    getString(R.string.ends_today)

                                (it ?: 0) > 0 ->
                                    getString(R.string.how_many_days_are_left)
                                        .replace("[]", it.toString())

                                else -> {
                                    getString(R.string.how_many_days_are_left)
                                        .replace("[]", "--")
                                }
                            }
                        } else {
                            getString(R.string.how_many_days_are_left).replace("[]", "--")
                        }
                    }
                val topUser = nonNullActivityInfo.competitionsActivityUserInfo
                if (topUser == null) {
                    binding.llTopUser.visibility = View.GONE
                } else {
                    binding.llTopUser.visibility = View.VISIBLE
                    binding.ivAvatar.load(topUser.avatar)
                    binding.tvName.text = topUser.nickName ?: ""
                    // formatDistance returns a value and a unit as a pair. Removing ".00" turns a
                    // value such as "5.00" into "5", and the replace runs over the whole label
                    // text.
                    val pair = CommonUtils
                        .formatDistance(topUser.totalDistance ?: 0.0)
                    binding
                        .tvTotalMileage
                        .text = (getString(R.string.total_mileage) + ": " + pair.first + pair.second)
                            .replace(".00", "")
                    binding.tvIsFollow.visibility = View.VISIBLE
                    refreshFollowStatusUi()
                }

                // A null URL leaves the web view as it was.
                nonNullActivityInfo.competitionsDetailsUrl?.let {
                    (supportFragmentManager.fragments.filterIsInstance<CompetitionDetailInfoFragment>().firstOrNull()
                        ?: competitionDetailInfoFragment).webViewLoadUrl(it)
                }
                LogUtils
                    .d("activityInfo.competitionsDetailsUrl = ${nonNullActivityInfo.competitionsDetailsUrl}")
            }
            val error = activityInfoResult.exceptionOrNull()
            if (error != null) {
                LogUtils.e("请求数据失败 获取竞赛详情 err = $error")
                // INVISIBLE rather than GONE keeps the content's layout space while the compose
                // error view covers it. Its button calls getData again for a full retry.
                binding.llContent.visibility = View.INVISIBLE
                binding.flNoData.visibility = View.VISIBLE
                binding.flNoData.setContent {
                    ErrorWithButtonItem(
                        getString(R.string.poor_network),
                        getString(R.string.reload_content),
                        R.mipmap.ic_no_network,
                        { getData() }
                    )
                }
            }
        }
    }

    /**
     * Raises the view model's requesting flag and asks the server for share text, passing the
     * literal 2 and the competition id. The text is offered as plain text through a system
     * chooser. Both the success and failure paths clear the flag.
     */
    private fun shareCompetition() {
        viewModel.isRequesting().postValue(true)
        lifecycleScope.launch {
            val otp = runCatching {
                NewApiService.create().getShareUrlScheme(2, viewModel.competitionId).data
            }
            if (otp.isSuccess) {
                viewModel.isRequesting().postValue(false)
                val nonNullOtp = otp.getOrThrow()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setType("text/plain")
                shareIntent.putExtra(Intent.EXTRA_TEXT, nonNullOtp)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
            }
            otp.exceptionOrNull()?.let {
                toast(getString(R.string.network_anomalies_please_try_again_later))
                viewModel.isRequesting().postValue(false)
            }
        }
    }

    /**
     * 初始化tabLayout viewpager
     */
    private fun initViewpager() {
        // The title order must match fragmentList: details first, then leaderboard.
        val mTitles = listOf(
            getString(R.string.event_details),
            getString(R.string.leaderboard)
        ).toTypedArray()
        binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, fragmentList)
    }

    /**
     * 刷新也关注的状态的ui
     */
    fun refreshFollowStatusUi() {
        // 0 shows follow, 1 followed, and 2 mutual. A null or any other value leaves the button's
        // current text and background unchanged.
        val competitionsActivityUserInfo = viewModel.activityInfo?.competitionsActivityUserInfo
            ?.isAttention

        when (competitionsActivityUserInfo) {
            0 -> {
                binding.tvIsFollow.text = getString(R.string.follow)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_ff3c1f_4dp)
            }

            1 -> {
                binding.tvIsFollow.text = getString(R.string.followed)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_d9d9d9_4dp)
            }

            2 -> {
                binding.tvIsFollow.text = getString(R.string.mutual_concern)
                binding.tvIsFollow.setBackgroundResource(R.drawable.shape_d9d9d9_4dp)
            }
        }
    }

    /**
     * Moves to the leaderboard tab and hides the join button right away, before getData has
     * fetched the updated membership.
     */
    fun promptJoinSuccessfully(groupId: String) {
        toast(getString(R.string.join_successfully))
        binding.tabLayout.setCurrentTab(1, false)
        binding.tvJoinTheChallenge.visibility = View.GONE
        getData()
    }
}
