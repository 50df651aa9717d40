/*
 * Shows the recommended road-book list, lets the user filter and sort it, and handles like,
 * collect and share actions from a popup on each row. It uses the activity-scoped
 * RoadBookAndSegmentViewModel, which owns the adapter and the page index, so this list state is
 * shared with any other fragment of the same activity that uses that view model. On view creation
 * it asks for location permission and waits for a valid location fix. It caches that fix and then
 * calls loadData, which requests the plain recommended list when no filter field is set and the
 * filtered list otherwise. The filter fields keep the user's raw input in display units and are
 * converted to metres on every request, while like and collect changes arriving over RxBus refresh
 * only the matching row.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import com.melnevel.globalapp.common.manager.LocalCacheManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.SpacesItemDecoration
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.RxBus
import com.melnevel.globalapp.bus.RxSubscriptions
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.bus.event.RoadBookLikesEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ServerCode
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBinding
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBinding
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.dialog.IGSFriendsShareBottomDialog
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.scwang.smartrefresh.header.MaterialHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The host must be a RoadBookAndSegmentActivity, because it is cast to that type in onCreate and
 * in the filter sheet, and it must implement OnRoutePlanAndSegmentListListener, which onAttach
 * checks; either mismatch throws.
 */
@SuppressLint("NotifyDataSetChanged")
class HotRoadBookFragment : Fragment() {

    /**
     * Assigned in onCreateView and replaced whenever the view is recreated; being lateinit, the
     * refresh helpers and sheet handlers must only run after the view exists.
     */
    lateinit var binding: FragmentRecommendRoadBookBinding
    /**
     * Scoped to the activity, not the fragment, so the adapter, pageIndex and the scroll-to-top
     * LiveData are shared with other fragments of the same activity. Because it is lazy, the first
     * access must come after attachment, since requireActivity throws before that.
     */
    internal val viewModel by lazy {  ViewModelProvider(requireActivity())[RoadBookAndSegmentViewModel::class.java]  } // viewModel
    /**
     * Kept as fields so removeRxBus can drop the previous pair before registerRxBus creates new
     * ones when the view is recreated.
     */
    private var roadBookLikesSubscription: Disposable? = null//路书  点赞 订阅
    private var roadBookCollectSubscription: Disposable? = null//路书  收藏 订阅

    //区间
    var minDistance: String? = null//最小距离
    /**
     * Together with minDistance, these are the distance bounds exactly as typed, in km or miles
     * according to mUnitTypeLength, where null means no bound; after Done in the sheet, min is
     * never larger than max when both are set.
     */
    var maxDistance: String? = null//最大距离
    /**
     * Ascent bounds as typed, in metres or feet according to mUnitTypeHeight, where null means no
     * bound; Done keeps min not above max.
     */
    var minAscent: String? = null//最小爬升
    var maxAscent: String? = null//最大爬升

    //路书类型筛选
    var routeType: RouteType? = null
    /**
     * The ordinal is sent as roadBookType (0 for single way, 1 for round trip), so reordering the
     * constants changes the request; a null routeType means all routes.
     */
    enum class RouteType {
        SingleWay, //单程
        RoundTrip //往返
    }

    //运动类型筛选
    var sportsType: SportsType? = null
    /**
     * The ordinal is sent as exerciseType, so the constant order matters here too; a null
     * sportsType means all sports.
     */
    enum class SportsType{
        Road, //公路骑行
        MountainBiking //山地骑行
    }

    var isFriendsFirst: Boolean = false //好友优先
    /**
     * Index into the sheet's four sort views, in the same order. It is only ever set from
     * indexOfFirst, so it is null or 0..3, which keeps tvSortList[it] in range.
     */
    var sortType: Int? = null //排序 0.时间由远及近, 1.时间由近及远,2.里程由短及长,3.点赞由多至少

    private var listener: OnRoutePlanAndSegmentListListener? = null
    /**
     * Metric until onCreate copies the activity's unit choices.
     */
    private var mUnitTypeLength: UnitType = UnitType.Metric
    private var mUnitTypeHeight: UnitType = UnitType.Metric
    companion object {
        /**
         * Takes no arguments, so every filter field starts unset and the first load is the default
         * recommended list.
         */
        fun newInstance(): HotRoadBookFragment {
            return HotRoadBookFragment()
        }
    }


    /**
     * Copies both unit types from the host once. A later unit change in the activity is not seen
     * until the fragment is created again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化 外层activity数据
        mUnitTypeLength = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeLength
        mUnitTypeHeight = (requireActivity() as RoadBookAndSegmentActivity).mUnitTypeHeight
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecommendRoadBookBinding.inflate(inflater, container, false)
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        initRecyclerView()
        binding.searchBar.divider.visibility = View.INVISIBLE
        // Acts only on true while this fragment is visible, so a true value posted while another
        // fragment is showing leaves this list where it is. The scrollToPositionWithOffset(0, 0)
        // call also aligns the first row's top edge with the top of the list.
        viewModel.isRoadBookScrollToTop.observe(viewLifecycleOwner) {
            if (it != null) {
                LogUtils.e("isVisible = $isVisible")
                if (it && isVisible) {
                    binding.rvList.scrollToPosition(0)
                    (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                }
            }
        }

        binding.refreshLayout.setRefreshHeader(MaterialHeader(context))
        // A pull-to-refresh reloads page one using whatever filter state the fields currently
        // hold.
        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            //上拉加载
            lifecycleScope.launch {
                // Load-more is handed to loadRoutePageRecommend with this fragment and the current
                // binding.
                loadRoutePageRecommend(this@HotRoadBookFragment, binding)
            }
        }
        // The subscriptions are fields that outlive the view, so any pair left from an earlier
        // onCreateView is removed first to avoid handling each event twice.
        removeRxBus()
        registerRxBus() //注册点赞或收藏广播
        // Starts the permission and location flow, which makes the first list request.
        lifecycleScope.launch {
            getListData()
        }

        //搜索
        binding.searchBar.llSearch.setOnClickListener {
            // Passes the Recommend source as its ordinal, so the order of that enum in
            // RoadBookSearchActivity is part of this call.
            RoadBookSearchActivity.jump(requireContext(), RoadBookSearchActivity.Companion.SourceType.Recommend.ordinal)
        }
        //筛选
        binding.searchBar.llFilter.setOnClickListener {
            RoadBookAnalysis.logEvent(30)
            showFilterDialog()
        }

        return binding.root
    }

    /**
     * Binds the adapter held by the view model, so the rows are kept by the view model rather than
     * by this view.
     */
    private fun initRecyclerView() {
        val recyclerView = binding.rvList
        val layoutManager =  LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        //条目间距
        recyclerView.addItemDecoration(SpacesItemDecoration(SizeUtils.dp2px(8F)))
        recyclerView.adapter = viewModel.recommendedRoadBookAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //监听滚动
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // Passes true only when the scroll state becomes idle and false for dragging or
                // settling, on every state change.
                super.onScrollStateChanged(recyclerView, newState)
                //通知页面是否现实添加按钮.
                listener?.onShowAddButtonVisibility(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })

        (binding.rvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false //关闭条目刷新动画
        // Each child click looks up its row in the adapter; a null item ends the handler with no
        // action.
        viewModel.recommendedRoadBookAdapter.setOnItemChildClickListener { _, view, position ->
            val currentRouteInfo = viewModel.recommendedRoadBookAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivTrackImg -> {
                    LogUtils.d("进入路书详情---- h")
                    // Records this list as the detail source before opening the route detail
                    // screen.
                    RoadBookAnalysis.detailSource = 1
                    PlanningRouteDetailActivity.start(requireActivity(), currentRouteInfo.roadId)
                }
                R.id.ivMore -> showLikeCollectMenu(currentRouteInfo, position, view)
            }
        }
    }

    /**
     * Inside this method the local binding is the menu's binding and shadows the fragment's
     * binding.
     */
    private fun showLikeCollectMenu(currentRouteInfo: RouteInfo, position: Int, view: View) {
        val binding = MenuLikeCollectShareBinding.inflate(layoutInflater)
        // The menu is placed below the tapped more-button with end edges aligned, with no
        // highlight cut-out, and the overlay consumes back presses.
        val pro = HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightView(view)
                    .setTipsView(binding.root)
                    .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight)
                    .build()
            }
            .enableHighlight(false)
            .interceptBackPressed(true)
        pro.show()

        // The icons show the row's current like and collect state before any tap.
        refreshPopLikeOrCollectIcon(binding, currentRouteInfo) //更新图标Icon

        binding.llLike.setOnClickListener {//点赞
            LogUtils.d("点赞")
            lifecycleScope.launch {
                // Like and collect both run in lifecycleScope and receive the route, this
                // fragment, the adapter position, the menu binding and the overlay.
                handleLikeCollectClick(currentRouteInfo, this@HotRoadBookFragment, position, binding, pro)
            }
        }
        binding.llCollect.setOnClickListener {//收藏
            LogUtils.d("收藏")
            lifecycleScope.launch {
                LikeCollectRefreshCoroutine(currentRouteInfo, this@HotRoadBookFragment, position, binding, pro).run()
            }
        }
        binding.llShare.setOnClickListener {//分享
            LogUtils.d("分享")
            LogUtils.d("-------发送给好友------")
            // Records the share event with the current user id before the friend picker opens.
            FirebaseAnalyticsUtils.collectRoutePlanInfo(
                FirebaseAnalyticsUtils.RouteEventType.ShareRoutePlan,
                UserIdentity().userId.toString()
            )
            val dialog = IGSFriendsShareBottomDialog.newInstance()
            // The share dialog's listener receives this fragment, the route and the dialog itself,
            // and the overlay is dismissed right after the dialog is shown.
            dialog.listener = ShareSendListener(this, currentRouteInfo, dialog)
            dialog.show(requireActivity().supportFragmentManager, "")
            pro.dismiss()
        }
    }

    /**
     * Any value of isPraise or isCollect other than 1, including 0, shows the unselected icon. The
     * method is internal so code elsewhere in the module can redraw an open menu.
     */
    internal fun refreshPopLikeOrCollectIcon(menuBinding: MenuLikeCollectShareBinding, currentRouteInfo: RouteInfo) {
        menuBinding.ivLike.setImageResource(when (currentRouteInfo.isPraise) {
            1 -> R.mipmap.ic_like_selected
            else -> R.mipmap.ic_like_unselected
        })
        menuBinding.ivCollect.setImageResource(when (currentRouteInfo.isCollect) {
            1 -> R.mipmap.ic_collect_selected
            else -> R.mipmap.ic_collect_unselected
        })
    }


    /**
     * 申请定位权限后获取列表数据
     */
    private suspend fun getListData() {
        // This waits 100 ms inside lifecycleScope, so if the fragment is destroyed during that
        // time the coroutine is cancelled and no permission request is made.
        delay(100)
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            .request(object :
                OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // `all` is false when only some of the requested permissions were granted. The
                    // guide dialog is then shown from onDenied for the denied ones.
                    if (!all) {
                        return
                    }
                    // Only a full grant reaches this point. A null location, or a fix whose
                    // latitude is Double.MIN_VALUE, is treated as no fix and brings up the
                    // permission guide instead.
                    LocationUtil.requestLocation(object : BDAbstractLocationListener() {
                        override fun onReceiveLocation(location: BDLocation?) {
                            if (location == null) {
                                reapplyForPermissionAfterBeingRejected(permissions)
                                return
                            }
                            LogUtils.e("location = ${location.latitude}")
                            if (location.latitude != Double.MIN_VALUE) {
                                LogUtils.e("日志 我定位成功")
                                // Location updates stop after the first valid fix, so later
                                // callbacks do not start more loads. The coordinates are cached as
                                // strings before the list is requested.
                                LocationUtil.removeRequestLocation()
                                LocalCacheManager.getInstance().saveUserLatLng(location.latitude.toString(), location.longitude.toString())
                                loadData()
                            } else {
                                reapplyForPermissionAfterBeingRejected(permissions)
                            }
                        }
                    })
                }

                // On denial no list request is made here; only the guide dialog for the denied
                // permissions appears.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    //拒绝授予
                    reapplyForPermissionAfterBeingRejected(permissions)
                }
            })
    }
    /**
     * 再次认定权限
     */
    private fun reapplyForPermissionAfterBeingRejected(permissions: List<String>?) {
        // Builds a numbered guide with one line per step and records in indexPairList the ranges
        // between the curly quotes “ and ”, which are then made bold. The coarse and fine location
        // steps are added only for the permissions passed in.
        val indexPairList = mutableListOf<Pair<Int, Int>>()
        val sb = StringBuilder()
        sb.append(
            "1.${getString(R.string.click_the_open_button_enter_permissions_page)}\n")
        // The first line's range runs from its first opening quote to its last closing quote, so
        // if that line holds two quoted phrases the text between them is bold too. If a quote is
        // missing, indexOf gives -1, the later setSpan throws and the loop swallows the error, so
        // that text just stays plain.
        indexPairList.add(Pair(sb.indexOf("“"), sb.lastIndexOf("”") + 1))

        // Numbering continues from 2. The length variable marks where the current step starts, so
        // indexOf searches only the text just appended.
        var index = 2
        var length = sb.length
        if (permissions?.contains(Permission.ACCESS_COARSE_LOCATION) == true) {
            try {
                //找到位置大約信息-點擊允許
                sb.append("${index++}.${getString(R.string.find_location_information_click_allow)}\n")
                // Each step adds two ranges: the first quoted phrase after length, and the last
                // quoted phrase in the whole text, which lies in this step. For example, a step
                // 'tap “A” then “B”' gives one range for “A” and one for “B”; a step with a single
                // quoted phrase gets that range twice.
                indexPairList.add(Pair(sb.indexOf("“", length), sb.indexOf("”", length) + 1))
                indexPairList.add(Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1))
                length = sb.length
            } catch (e: Throwable) {
            }
        }

        // This step is numbered 2 when the coarse step is absent and 3 after it.
        if (permissions?.contains(Permission.ACCESS_FINE_LOCATION) == true) {
            try {
                //turn on exact location
                sb.append("${index++}.${getString(R.string.select_urn_on_exact_location)}\n")
                indexPairList.add(Pair(sb.indexOf("“", length), sb.indexOf("”", length) + 1))
                indexPairList.add(Pair(sb.lastIndexOf("“"), sb.lastIndexOf("”") + 1))
            } catch (e: Throwable) {
            }
        }

        val spanSb = SpannableString(sb)
        for (p in indexPairList) {
            try {
                val span = StyleSpan(Typeface.BOLD)
                LogUtils.d("---------- first=${p.first}, second= ${p.second}")
                spanSb.setSpan(
                    span,
                    p.first,
                    p.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
        }
        LogUtils.d("检查定位权限 提示--： $sb")
        MaterialDialog(requireContext()).show {
            title(R.string.connecting_device_needs_open_permissions)
            message(text = spanSb)
            cornerRadius(5f)
            // Opens the system permission page for the same permission list; no callback is
            // registered here for the return from that page.
            positiveButton(R.string.to_turn_on) {
                //reapply permission
                XXPermissions.startPermissionActivity(this@HotRoadBookFragment, permissions)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs analytics event 1 every time the fragment resumes.
        RoadBookAnalysis.logEvent(1)
    }

    /**
     * 刷新 加載數據
     */
    fun loadData() {
        LogUtils.d("minDistance = $minDistance, maxDistance = $maxDistance, minAscent = $minAscent, maxAscent =" +
                "$maxAscent, routeType = $routeType, sportsType = $sportsType, isFriendsFirst = $isFriendsFirst, sortType = $sortType")
        // Only when all eight filter fields are unset is the default recommended list requested;
        // any single field set switches to the filter request.
        if (minDistance == null
            && maxDistance == null
            && minAscent == null
            && maxAscent == null
            && routeType == null
            && sportsType == null
            && !isFriendsFirst
            && sortType == null) {
            //默认状态请求推荐列表
            LogUtils.d("----默认状态,获取推荐列表")
            lifecycleScope.launch {
                // Both branches reset pageIndex to 1 before requesting, so a refresh always
                // restarts paging, and the collector receives this fragment to report the result.
                viewModel.pageIndex = 1
                viewModel.getRoutePageRecommendList().collect(LoadDataStatusCollector(this@HotRoadBookFragment))
            }
        } else {
            //当前有筛选条件,获取查找列表
            LogUtils.d("----当前有筛选条件,获取查找列表")

            // Parse data, and conversion unit.
            val minDistanceInt: Int?
            val maxDistanceInt: Int?
            val minAscentInt: Int?
            val maxAscentInt: Int?
            try {
                minDistanceInt = minDistance?.let {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)).toDouble().times(1000).roundToInt()
                }
                maxDistanceInt = maxDistance?.let {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(it.toDouble(), mUnitTypeLength)).toDouble().times(1000).roundToInt()
                }
                // Ascent is converted and then truncated rather than rounded, so 123.9 becomes
                // 123.
                minAscentInt = minAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
                }
                maxAscentInt = maxAscent?.let {
                    ValueUnitConverter.setAltitudeInMetric(it.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch ( exception: NumberFormatException) {
                // If stored text no longer parses, loadData ends without making any request.
                return
            }

            showFilterData(
                minDistance = minDistanceInt,
                maxDistance = maxDistanceInt,
                minAscent = minAscentInt,
                maxAscent = maxAscentInt,
                exerciseType = sportsType?.ordinal,
                roadBookType = routeType?.ordinal,
                isFriendsFirst = isFriendsFirst,
                sortType = sortType,
            )
        }
    }

    /**
     * Internal, so code elsewhere in the module can switch the screen back to the list.
     * finishRefresh(0) stops the spinner with no delay, and alpha 1 shows the rows again.
     */
    internal fun refreshCompleted() {
        binding.refreshLayout.finishRefresh(0)
        binding.flNoData.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.rvList.alpha = 1f
    }

    /**
     * Shows a Compose empty state in flNoData and hides the list; its button calls loadData, which
     * reuses the current filter fields.
     */
    internal fun refreshNoData() {
        binding.flNoData.setContent {
            ErrorWithButtonItem(
                errorMessage = getString(R.string.no_data),
                buttonMessage = getString(R.string.create_road_book),
                errorImageResourceID = R.mipmap.no_content,
                onClick = { loadData() }
            )
        }
        binding.flNoData.visibility = View.VISIBLE
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.visibility = View.GONE
        binding.rvList.alpha = 0f
    }

    /**
     * Same layout switch as refreshNoData but with the network-error message; retry also goes
     * through loadData.
     */
    internal fun refreshErrorStatus() {
        binding.flNoData.setContent {
            ErrorWithButtonItem(
                errorMessage = getString(R.string.poor_network),
                buttonMessage = getString(R.string.reload_content),
                errorImageResourceID = R.mipmap.ic_no_network,
                onClick = { loadData() }
            )
        }
        binding.flNoData.visibility = View.VISIBLE
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.visibility = View.GONE
        binding.rvList.alpha = 0f
    }

    /** 显示数据(筛选后) */
    private fun showFilterData(
        minDistance: Int? = null,//这个单位要求是米 1000, 传入精确到小数点后两位: 20.13km -> 20130
        maxDistance: Int? = null,
        minAscent: Int? = null,
        maxAscent: Int? = null,
        exerciseType: Int? = null, //运动类型
        roadBookType: Int? = null, // 0# 单程, 1#往返
        isFriendsFirst: Boolean? = null,
        sortType: Int? = null
    ) {
        // Replaces the list with page one of the filtered results, always with isAll false.
        // Distances and ascents arrive already in metres, and in min-not-above-max order when the
        // stored fields come from Done.
        lifecycleScope.launch {
            viewModel.pageIndex = 1
            viewModel.getRouteRecommendFilterList(
                isAll = false,
                minDistance = minDistance,
                maxDistance = maxDistance,
                minAscent = minAscent,
                maxAscent = maxAscent,
                exerciseType = exerciseType,
                roadBookType = roadBookType,
                isFriendPriority = isFriendsFirst,
                sortType = sortType
            ).collect(FilterDataStatusCollector(this@HotRoadBookFragment))
        }
    }

    /** 筛选 对话框 */
    @SuppressLint("SetTextI18n")
    fun showFilterDialog() {
        // The sheet is built from the current field values each time it opens. Nothing is written
        // back until Done, so closing the sheet discards any edits.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val contentView = View.inflate(requireContext(), R.layout.dialog_filter_road_book, null)
        //关闭
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { bottomSheetDialog.dismiss() }
        //区间
        contentView.findViewById<TextView>(R.id.tvDistance).text = "${getString(R.string.mileage)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})" //公里 km
        contentView.findViewById<TextView>(R.id.tvAscent).text = "${getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})" //爬升 m
        // These inputs are read in the units shown in the labels above. They are filled with the
        // stored raw text, not with the converted metres.
        val etMinDst = contentView.findViewById<EditText>(R.id.etMinDst)//最小里程
        val etMaxDst = contentView.findViewById<EditText>(R.id.etMaxDst)//最大里程
        val etMinAscent = contentView.findViewById<EditText>(R.id.etMinAscent)//最小爬升
        val etMaxAscent = contentView.findViewById<EditText>(R.id.etMaxAscent)//最大爬升
        minDistance?.let { etMinDst.setText(it) } //最小距离
        maxDistance?.let { etMaxDst.setText(it) } //最大距离
        minAscent?.let { etMinAscent.setText(it) } //最小爬升
        maxAscent?.let { etMaxAscent.setText(it) } //最大爬升

        //路书类型
        val ivAllLineType = contentView.findViewById<ImageView>(R.id.ivAllLineType)//全部路线
        val ivOneWay = contentView.findViewById<ImageView>(R.id.ivOneWay)//单程
        val ivRoundTrip = contentView.findViewById<ImageView>(R.id.ivRoundTrip)//往返
        val llAllLineType = contentView.findViewById<LinearLayout>(R.id.llAllLineType)//全部路线
        val llOneWay = contentView.findViewById<LinearLayout>(R.id.llOneWay)//单程
        val llRoundTrip = contentView.findViewById<LinearLayout>(R.id.llRoundTrip)//往返
        // Exactly one of the three route-type icons is selected at a time; the click handlers
        // below keep it that way, and Done relies on this when it reads the choice.
        when(routeType) {
            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }
            RouteType.SingleWay -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = true
                ivRoundTrip.isSelected = false
            }
            RouteType.RoundTrip -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = true
            }
        }
        llAllLineType.setOnClickListener { // 1 全部路线
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        llOneWay.setOnClickListener { // 2 单程
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        llRoundTrip.setOnClickListener { // 3 往返
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        //运动类型
        val ivAllSportsType = contentView.findViewById<ImageView>(R.id.ivAllSportsType)//全部运动
        val ivRoadRiding = contentView.findViewById<ImageView>(R.id.ivRoadRiding)//公路骑行
        val ivMountainRiding = contentView.findViewById<ImageView>(R.id.ivMountainRiding)//山地骑行
        val llAllSportsType = contentView.findViewById<LinearLayout>(R.id.llAllSportsType)//全部运动
        val llRoadRiding = contentView.findViewById<LinearLayout>(R.id.llRoadRiding)//公路骑行
        val llMountainRiding = contentView.findViewById<LinearLayout>(R.id.llMountainRiding)//山地骑行
        // Same single-choice scheme for the sport type.
        when(sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }
            SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false
            }
            SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
        }
        llAllSportsType.setOnClickListener { // 1 全部运动
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }
        llRoadRiding.setOnClickListener { // 2 公路骑行
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }
        llMountainRiding.setOnClickListener { // 3 山地骑行
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }

        //好友优先
        val cbFriendsFirst = contentView.findViewById<AppCompatCheckBox>(R.id.cbFriendsFirst)
        cbFriendsFirst.isChecked = this.isFriendsFirst

        //排序
        val tvAscendByTime = contentView.findViewById<TextView>(R.id.tvAscendByTime)//由远及近
        val tvDescendByTime = contentView.findViewById<TextView>(R.id.tvDescendByTime)//由近及远
        val tvSortByDistance = contentView.findViewById<TextView>(R.id.tvSortByDistance)//按照距离
        val tvPopularityFirst = contentView.findViewById<TextView>(R.id.tvPopularityFirst)//人气最高
        val tvSortList = listOf(tvAscendByTime, tvDescendByTime, tvSortByDistance, tvPopularityFirst)
        // Restores the stored sort choice; when it is null, no sort view is selected.
        this.sortType?.let { tvSortList[it].isSelected = true }

        // refreshSortStatus ignores a tap on the view that is already selected, so inside the
        // sheet a sort choice can be changed but only cleared by Reset.
        tvSortList.forEachIndexed { index, tvView ->
            tvView.setOnClickListener {
                refreshSortStatus(index, tvSortList)
            }
        }

        //底部按钮
        //重置 - 重置数据
        contentView.findViewById<Button>(R.id.btnReset).setOnClickListener {
            // Reset clears every field and unmarks the filter icon in both this fragment's search
            // bar and the activity's. autoRefresh then starts a pull-to-refresh, whose listener
            // calls loadData with everything unset, which gives the default list.
            bottomSheetDialog.dismiss()
            this.reset()
            binding.searchBar.ivFilter.isSelected = false
            (requireActivity() as RoadBookAndSegmentActivity).binding.searchBar.ivFilter.isSelected = false
            binding.refreshLayout.autoRefresh()
        }
        //应用 - 展示筛选后的条件
        contentView.findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Inputs are parsed in order, and the first one that fails to parse gets an error
            // message and ends Done, leaving the fields and the sheet unchanged. Inside this
            // handler the local minDistance, maxDistance, minAscent and maxAscent shadow the
            // fields, which are reached through this.
            RoadBookAnalysis.logEvent(31)
            //数据判断合法性
            // Parse data, and conversion unit.
            val minDistanceInt: Int?
            val maxDistanceInt: Int?
            val minAscentInt: Int?
            val maxAscentInt: Int?
            val minDistance = etMinDst.text.toString()
            val maxDistance = etMaxDst.text.toString()
            val minAscent = etMinAscent.text.toString()
            val maxAscent = etMaxAscent.text.toString()
            try {
                // An empty input means no bound. The same two-decimal metre conversion as in
                // loadData is used, so a converted 5.678 gives "5.68" and then 5680.
                minDistanceInt = if (minDistance.isNotEmpty()) {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(minDistance.toDouble(), mUnitTypeLength)).toDouble().times(1000).roundToInt()
                } else  null
            } catch (exception: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                maxDistanceInt = if (maxDistance.isNotEmpty()) {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(maxDistance.toDouble(), mUnitTypeLength)).toDouble().times(1000).roundToInt()
                } else  null
            } catch (exception: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                minAscentInt = if (minAscent.isNotEmpty()) {
                    ValueUnitConverter.setAltitudeInMetric(minAscent.toDouble(), mUnitTypeHeight).toInt()
                } else null
            } catch (exception: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            try {
                maxAscentInt = if (maxAscent.isNotEmpty()) {
                    ValueUnitConverter.setAltitudeInMetric(maxAscent.toDouble(), mUnitTypeHeight).toInt()
                } else null
            } catch (exception: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }

            //填写数据给实体类
            this.minDistance = minDistance.ifEmpty { null }
            this.maxDistance = maxDistance.ifEmpty { null }
            if (this.minDistance != null && this.maxDistance != null) {
                if (this.minDistance!!.toDouble() > this.maxDistance!!.toDouble()) {
                    this.minDistance = maxDistance.ifEmpty { null }
                    this.maxDistance = minDistance.ifEmpty { null }
                }
            }
            this.minAscent = minAscent.ifEmpty { null }
            this.maxAscent = maxAscent.ifEmpty { null }
            // Same swap for the ascent strings.
            if (this.minAscent != null && this.maxAscent != null) {
                if (this.minAscent!!.toDouble() > this.maxAscent!!.toDouble()) {
                    this.minAscent = maxAscent.ifEmpty { null }
                    this.maxAscent = minAscent.ifEmpty { null }
                }
            }
            // Round trip is assumed when neither "all" nor single way is selected, which holds
            // because the handlers keep exactly one icon selected.
            this.routeType = if (ivAllLineType.isSelected) null else if (ivOneWay.isSelected) RouteType.SingleWay else RouteType.RoundTrip
            this.sportsType = if (ivAllSportsType.isSelected) null else if (ivRoadRiding.isSelected) SportsType.Road else SportsType.MountainBiking
            this.isFriendsFirst = cbFriendsFirst.isChecked
            val sortTypeIndex = tvSortList.indexOfFirst { it.isSelected }
            // indexOfFirst returns -1 when no sort view is selected, and that becomes null,
            // meaning no sort.
            this.sortType = if (sortTypeIndex == -1) null else sortTypeIndex
            // The filter icon is marked active in both search bars even when every field ended up
            // unset.
            binding.searchBar.ivFilter.isSelected = true
            (requireActivity() as RoadBookAndSegmentActivity).binding.searchBar.ivFilter.isSelected = true

            //转换为筛选获取列表数据需要的数据
            val showFilterMinDistance: Int?
            val showFilterMaxDistance: Int?
            val showFilterMinAscent: Int?
            val showFilterMaxAscent: Int?
            if (minDistanceInt != null && maxDistanceInt != null) {
                // The converted metre values are swapped separately from the stored strings, so
                // the request also has min not above max.
                if (minDistanceInt <= maxDistanceInt) {
                    showFilterMinDistance = minDistanceInt
                    showFilterMaxDistance = maxDistanceInt
                } else {
                    showFilterMinDistance = maxDistanceInt
                    showFilterMaxDistance = minDistanceInt
                }
            } else {
                showFilterMinDistance = minDistanceInt
                showFilterMaxDistance = maxDistanceInt
            }
            if (minAscentInt != null && maxAscentInt != null) {
                if (minAscentInt <= maxAscentInt) {
                    showFilterMinAscent = minAscentInt
                    showFilterMaxAscent = maxAscentInt
                } else {
                    showFilterMinAscent = maxAscentInt
                    showFilterMaxAscent = minAscentInt
                }
            } else {
                showFilterMinAscent = minAscentInt
                showFilterMaxAscent = maxAscentInt
            }
            // Type, friends-first and sort come from the fields just assigned, so this request
            // matches what loadData would send later.
            showFilterData(
                minDistance = showFilterMinDistance,
                maxDistance = showFilterMaxDistance,
                minAscent = showFilterMinAscent,
                maxAscent = showFilterMaxAscent,
                exerciseType = sportsType?.ordinal,
                roadBookType = routeType?.ordinal,
                isFriendsFirst = isFriendsFirst,
                sortType = sortType,
            )
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(contentView)
        // setContentView must run first, because it puts contentView inside the sheet's container
        // view, and BottomSheetBehavior.from needs that container.
        val parent = contentView.parent as View
        val behavior = BottomSheetBehavior.from(parent)

        //弹出时完全展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        //禁止拖拽
        behavior.setDraggable(false)
        // Dragging was turned off above, so the sheet opens fully expanded and cannot be swiped
        // away.
        bottomSheetDialog.show()
    }

    /**
     * Puts every filter field back to unset, which makes loadData choose the default recommended
     * list.
     */
    private fun reset() {
        this.minDistance = null
        this.maxDistance = null
        this.minAscent = null
        this.maxAscent = null
        this.routeType = null
        this.sportsType = null
        this.isFriendsFirst = false
        this.sortType = null
    }

    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        // A tap on the view that is already selected is ignored; otherwise only the tapped index
        // stays selected.
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, tabView ->
            tabView.isSelected = index == position
        }
    }

    /**
     * Both handlers run on the main thread, find the row by roadId in the adapter data and ask the
     * view model to refresh just that row; an event for a road that is not in the list is ignored.
     */
    private fun registerRxBus() {
        //路书收藏点赞订阅注册
        roadBookLikesSubscription = RxBus.default
            .toObservable(RoadBookLikesEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                LogUtils.d("路书详情点赞 订阅  $it")
                val dataList = viewModel.recommendedRoadBookAdapter.data ?: return@subscribe
                val realPosition = dataList.indexOfFirst { routeInfo ->
                    routeInfo.roadId == it.roadId
                }
                //刷新特定的条目
                if (realPosition != -1) {
                    viewModel.refreshTheItemAfterLikeOrUnlike(
                        dataList[realPosition],
                        realPosition
                    )
                }
            }

        roadBookCollectSubscription = RxBus.default
            .toObservable(RoadBookCollectEvent::class.java)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                LogUtils.d("路书详情收藏 订阅  $it")
                val dataList = viewModel.recommendedRoadBookAdapter.data ?: return@subscribe
                val realPosition = dataList.indexOfFirst { routeInfo ->
                    routeInfo.roadId == it.roadId
                }
                //刷新特定的条目
                if (realPosition != -1) {
                    viewModel.refreshItemCollectStatus(dataList[realPosition], realPosition)
                }
            }
        // Both subscriptions are added to RxSubscriptions, and removeRxBus removes the same pair
        // again.
        RxSubscriptions.add(roadBookLikesSubscription)
        RxSubscriptions.add(roadBookCollectSubscription)
    }
    private fun removeRxBus() {
        RxSubscriptions.remove(roadBookLikesSubscription)
        RxSubscriptions.remove(roadBookCollectSubscription)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach, before any view or list code runs, when the host does not implement the
        // listener interface.
        if (context is OnRoutePlanAndSegmentListListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnRoutePlanListListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so scroll callbacks that arrive after detach do nothing.
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bus subscriptions and stops any location request that getListData started.
        removeRxBus()
        LocationUtil.removeRequestLocation()
    }

}
