/*
 * Shows the user's profile and settings screen: a network-status banner, rows that open other
 * activities, and profile figures that reload on every resume and on pull-to-refresh. onCreate
 * takes the view model from the host activity, onCreateView inflates the layout and wires the
 * clicks, and onResume or a swipe calls freshView. freshView resubscribes to the unread-message
 * count and the new-follower flag, and launches coroutines that fill in user info and annual
 * mileage. The newFollower field is shared: freshView observes it, and the followers row hands it
 * to a background task. The host must be MainActivity, since several steps cast to it.
 */
package com.melnevel.globalapp.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.AboutUsActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewFollowerBean
import com.melnevel.globalapp.competition.my_activities.MyActivitiesActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.equipment.EquipmentManagementActivity
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import com.melnevel.globalapp.main.NewFollowerUpdateTask
import com.melnevel.globalapp.message.MessageActivity
import com.melnevel.globalapp.more.accountsetting.AccountSettingActivity
import com.melnevel.globalapp.more.aftersales.AfterSalesActivity
import com.melnevel.globalapp.more.language.LanguageSettingActivity
import com.melnevel.globalapp.more.notification.MessageNotificationActivity
import com.melnevel.globalapp.more.rank.RankActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.NetworkUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

/**
 * The public no-argument constructor lets the system rebuild the fragment after recreation, which
 * is why newInstance passes nothing in.
 */
class SettingFragment constructor(): Fragment() {
    /**
     * Assigned in onCreate, before any view callback runs, so onCreateView, freshView and the
     * click handlers can use it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainPageViewModel
    // what the new-follower dot observes
    private lateinit var newFollower: LiveData<NewFollowerBean?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        viewModel = (activity as MainActivity).initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.setting_fragment_2, container, false)
        root.findViewById<TextView>(R.id.tvThirdPartApps).text = "Strava，TrainingPeaks"
        // Observes the networkStatus shared through BaseViewModel's companion. NotConnect, TimeOut
        // and Unknown each show the item with their own tip. The item's callback posts Connected,
        // which lands in the empty else branch on recomposition, so the banner is no longer drawn.
        root.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.networkStatusView).setContent {
            val status = com.melnevel.globalapp.devicemodule.base.BaseViewModel.networkStatus.observeAsState().value
            when(status){
                com.melnevel.globalapp.devicemodule.base.NetworkStatus.NotConnect -> com.melnevel.globalapp.uic.compose.NetworkStatusItem(tip = getString(R.string.no_network_currently)) {
                    com.melnevel.globalapp.devicemodule.base.BaseViewModel.networkStatus.postValue(com.melnevel.globalapp.devicemodule.base.NetworkStatus.Connected)
                }
                com.melnevel.globalapp.devicemodule.base.NetworkStatus.TimeOut -> com.melnevel.globalapp.uic.compose.NetworkStatusItem(tip = getString(R.string.poor_network)) {
                    com.melnevel.globalapp.devicemodule.base.BaseViewModel.networkStatus.postValue(com.melnevel.globalapp.devicemodule.base.NetworkStatus.Connected)
                }
                com.melnevel.globalapp.devicemodule.base.NetworkStatus.Unknown -> com.melnevel.globalapp.uic.compose.NetworkStatusItem(tip = getString(R.string.server_maintenance)) {
                    com.melnevel.globalapp.devicemodule.base.BaseViewModel.networkStatus.postValue(com.melnevel.globalapp.devicemodule.base.NetworkStatus.Connected)
                }
                else -> {}
            }
        }
        val swipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.settingSwipeLayout)
        // A swipe runs the same reload as onResume, so both paths clear the spinner the same way.
        swipeRefreshLayout.setOnRefreshListener {
            freshView(root)
        }
        root.findViewById<ConstraintLayout>(R.id.messageLayout).setOnClickListener {
            val intent = Intent(activity, MessageActivity::class.java)
            // userIdentity!! throws if the host has no identity yet when the row is tapped.
            intent.putExtra("memberId", (activity as MainActivity).userIdentity!!.userIdEncrypted)
            startActivity(intent)
        }
        val userInfoLayout = root.findViewById<LinearLayout>(R.id.userInformationLayout)
        userInfoLayout.setOnClickListener {
            UserInfoActivity.jump(root.context as Activity)
        }
        root.findViewById<LinearLayout>(R.id.followLayout).setOnClickListener {
            FriendsActivity.jump(root.context, 0)
        }
        // newFollower is lateinit and is set only in freshView, so a tap before the first resume
        // would throw. The cast also requires getIsHaveNewFollower to return a MutableLiveData.
        // The task runs on a new thread while the friends page opens at once, without waiting for
        // it.
        root.findViewById<LinearLayout>(R.id.followerLayout).setOnClickListener {
                // opening the followers page marks the new followers seen
                thread(block = NewFollowerUpdateTask(newFollower as MutableLiveData<NewFollowerBean?>, viewModel, (activity as MainActivity).uidEncrypted, true))
                FriendsActivity.jump(root.context, 1)
        }

        root.findViewById<RelativeLayout>(R.id.rl_equipment).setOnClickListener {
            EquipmentManagementActivity.jump(root.context)
        }

        root.findViewById<RelativeLayout>(R.id.rl_riding_rank).setOnClickListener {
            RankActivity.jump(requireContext())
        }

        root.findViewById<RelativeLayout>(R.id.rl_road_book).setOnClickListener {
            // Only this road-book row sets the shared listSource before jumping; the stage and
            // import rows leave whatever value was set last.
            RoadBookAnalysis.listSource = 2
            RoadBookAndSegmentActivity.jump(requireActivity(), isJumpToMinePage = true)
        }

        root.findViewById<RelativeLayout>(R.id.rl_my_stage).setOnClickListener {
           // The positional true and the named flags pick which page of the same activity opens;
           // all three road-book rows pass isJumpToMinePage.
           RoadBookAndSegmentActivity.jump(requireActivity(), true, isJumpToMinePage = true)
        }

        root.findViewById<RelativeLayout>(R.id.rl_import_road_book).setOnClickListener {
            RoadBookAndSegmentActivity.jump(requireActivity(), isImport = true, isJumpToMinePage = true)
        }

        root.findViewById<RelativeLayout>(R.id.rl_workout_setting).setOnClickListener {
            startActivity(Intent(requireContext(), WorkoutSettingActivity::class.java))
        }
        // My Activities is shown only when Util.isGlobal() is false; otherwise it keeps the
        // visibility from the layout.
        if (!Util.isGlobal()) {
            root.findViewById<RelativeLayout>(R.id.rlMyActivities).visibility = View.VISIBLE
        }
        root.findViewById<RelativeLayout>(R.id.rlMyActivities).setOnClickListener {
            startActivity(Intent(requireActivity(), MyActivitiesActivity::class.java))
        }
        root.findViewById<RelativeLayout>(R.id.rlAuthorize).setOnClickListener {
            startActivity(Intent(requireContext(), ThirdPartyAppActivity::class.java))
        }
        root.findViewById<RelativeLayout>(R.id.rl_account_setting).setOnClickListener {
            startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
        }
        // The language row uses the opposite rule from My Activities: it is visible only when
        // Util.isGlobal() is true.
        root.findViewById<RelativeLayout>(R.id.rlLanguage).apply{
            this.visibility = if (Util.isGlobal()) View.VISIBLE else View.GONE
            this.setOnClickListener {
                startActivity(Intent(requireContext(), LanguageSettingActivity::class.java))
            }
        }
        root.findViewById<RelativeLayout>(R.id.rl_msg_notification).setOnClickListener {
            // Checks connectivity before opening the notification settings and shows a toast
            // instead when offline.
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                startActivity(Intent(requireContext(), MessageNotificationActivity::class.java))
            } else {
                ToastUtil.show(requireContext(), R.string.netwo_err)
            }
        }

        root.findViewById<RelativeLayout>(R.id.rl_after_sale).setOnClickListener {
            startActivity(Intent(requireContext(), AfterSalesActivity::class.java))
        }

        root.findViewById<RelativeLayout>(R.id.rl_privacy_policy).setOnClickListener {
            openWebPage(getString(R.string.privacy_policy), Constants.PRIVACY_POLICY_URL)
        }
        root.findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    AboutUsActivity::class.java
                ))
        }


        return root
    }

    /**
     * Packs the title and URL into a WebFrameSettings with no action bar. It travels under the
     * "settings" key, so the receiving activity must read that same key, and the object must be
     * Parcelable or Serializable for putExtra.
     */
    private fun openWebPage(title: String, url: String) {
        val webFrameSettings = WebFrameSettings()
        webFrameSettings.url = url
        webFrameSettings.title = title
        webFrameSettings.isNoActionBar = true
        val intent = Intent(requireContext(), WebFrameActivitySimple::class.java)
        intent.putExtra("settings", webFrameSettings)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun freshView(root: View) {
        // Starts the spinner here. Each branch of the user-info collect below turns it off again.
        root.findViewById<SwipeRefreshLayout>(R.id.settingSwipeLayout).isRefreshing = true

        viewModel.fetchMessage()

        // freshView runs on every resume and refresh. Removing the observers tied to
        // viewLifecycleOwner first keeps earlier callbacks from piling up on the same LiveData.
        viewModel.messageUnreadNumber.removeObservers(viewLifecycleOwner)
        // A count of 0 hides the badge, 5 shows " 5 ", and 100 or more shows "99+".
        viewModel.messageUnreadNumber.observe(viewLifecycleOwner, { number ->
            if (number != null && number == 0) {
                // number等于0隐藏数字
                root.findViewById<TextView>(R.id.ringBellNumberText).visibility = View.GONE
            } else {
                root.findViewById<TextView>(R.id.ringBellNumberText).visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.ringBellNumberText).text =
                    if (number!! < 100) " $number " else "99+"
            }
        })

        // Launched in the fragment's lifecycleScope. The flow emits a Result, and a success with
        // null data only stops the spinner, leaving the old profile on screen.
        lifecycleScope.launch {
            viewModel.getUserInformation().catch {
                // TODO ("处理自定义异常")
            }.collect {
                val info = it.getOrNull()
                if (it.isSuccess) {
                    if (info == null) {
                        root.findViewById<SwipeRefreshLayout>(R.id.settingSwipeLayout).isRefreshing = false
                    } else {
                        // The avatar loads twice: Picasso fills the round thumbnail and Coil fills
                        // the full-size image. The gender icon is set only when an avatar exists;
                        // sex 1 picks the male icon and any other value the female one.
                        if (info.avatar != null) {
                            Picasso.get().load(info.avatar)
                                .into(root.findViewById<CircleImageView>(R.id.cv_avatar))
                            val ivFullAvatar = root.findViewById<ImageView>(R.id.ivFullAvatar)
                            Coil.imageLoader(ivFullAvatar.context).enqueue(
                                ImageRequest.Builder(ivFullAvatar.context)
                                    .data(info.avatar)
                                    .target(ivFullAvatar)
                                    .build())
                            root.findViewById<ImageView>(R.id.ivGender).setImageResource(if (info.sex == 1) R.mipmap.icon_male else R.mipmap.icon_female)
                        }
                        if (info.nickName != null) {
                            root.findViewById<TextView>(R.id.tv_nickname).text = info.nickName
                        }
                        // The member number comes from the host's identity rather than the fetched
                        // info, and the !! throws if that identity is null.
                        root.findViewById<TextView>(R.id.tv_numbering_value).text = (context as MainActivity).mUserIdentity!!.userId.toString()
                        // The follow and fan counts both use the DIN-Medium font loaded through
                        // FontUtil.
                        root.findViewById<TextView>(R.id.followNumberTextView).run{
                            this.text = info.attention.toString()
                            this.typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                        }
                        root.findViewById<TextView>(R.id.followedNumberTextView).run{
                            this.text = info.fans.toString()
                            this.typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                        }
                        root.findViewById<SwipeRefreshLayout>(R.id.settingSwipeLayout).isRefreshing = false
                    }
                } else {
                    root.findViewById<SwipeRefreshLayout>(R.id.settingSwipeLayout).isRefreshing = false
                }
            }
        }
        // On the first call there is no earlier LiveData to detach. On later calls the old one is
        // detached before being replaced, so it can no longer change the red dot.
        if (::newFollower.isInitialized) newFollower.removeObservers(viewLifecycleOwner)
        // also stores the new LiveData in newFollower before observing it, which gives the
        // followers-row task the same object. Only follower == 1 shows the dot; null or any other
        // value hides it.
        viewModel.getIsHaveNewFollower((activity as MainActivity).uidEncrypted).also { newFollower = it }.observe(viewLifecycleOwner, {
            if (it != null && it.follower == 1) {
                root.findViewById<View>(R.id.newFollowerRedDot).visibility = View.VISIBLE
            } else {
                root.findViewById<View>(R.id.newFollowerRedDot).visibility = View.GONE
            }
        })

        // Failures and null mileage leave the old figures as they are. The value is converted with
        // the host's length unit, and the unit label comes from getUnitDistanceKm called with 0.0
        // and that same unit type.
        lifecycleScope.launch {
            viewModel.getAnnualMileage().catch {
                // TODO ("处理自定义异常")
            }.collect {
                if (it.isSuccess) {
                    val mileage = it.getOrNull()
                    mileage?.let {
                        root.findViewById<TextView>(R.id.tvAnnualMileage).run {
                            this.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it,
                                (this@SettingFragment.activity as MainActivity).mUnitTypeLength
                            ).toString()
                            this.typeface = FontUtil.getTypeface(this.context, "DIN-Medium.otf")
                        }
                        root.findViewById<TextView>(R.id.tvDistUnit).text = ValueUnitConverter.getUnitDistanceKm(0.0,
                            (this@SettingFragment.activity as MainActivity)
                                .mUnitTypeLength)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only once a view exists, so every return to this screen reloads the profile and
        // re-registers the observers.
        view?.let { freshView(it) }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
}
