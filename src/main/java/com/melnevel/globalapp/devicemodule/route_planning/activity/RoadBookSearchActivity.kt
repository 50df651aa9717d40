/*
 * Searches route listings by keyword and filter, keeps a persisted search history, and lets the
 * user send or activate a listed route on a device. Typed keywords and the filter dialog's choices
 * are kept in two sets of fields. The strings are in the user's units and redraw the dialog; the
 * *1 integers are converted and go to the view model through loadData. loadData cancels any
 * earlier load, picks a query by the launch source type and hands the result flow to a collector
 * class. Device actions go through checkMultipleDevice, then useRoutePlan, which falls back to
 * sendFileToDevice when the device reports it lacks the file.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.constants.BleConstants
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookListAdapter
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.LocationUtil
import com.melnevel.globalapp.util.SoftKeyboardUtil
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookSearchActivity :
    BaseActivity<RoadBookAndSegmentViewModel>(), OnRoutePlanAndSegmentListListener {
    /**
     * by viewModels() gives the activity-scoped view model, created on first read and kept across
     * configuration changes; the delegate is read once here and its instance returned.
     */
    override fun initViewModel(): RoadBookAndSegmentViewModel {
        val model: RoadBookAndSegmentViewModel by viewModels()
        return model
    }

    companion object {
        @JvmStatic
        fun jump(packageContext: Context, sourceType: Int) {
            val intent = Intent(packageContext, RoadBookSearchActivity::class.java)
            intent.putExtra(SOURCE_TYPE, sourceType)
            packageContext.startActivity(intent)
        }

        const val SOURCE_TYPE = "SOURCE_TYPE"

        /**
         * Only the ordinals are used, so reordering these entries changes which query each launch
         * value selects.
         */
        enum class SourceType {
            Recommend,
            Mine,
            Collected
        }
    }

    /**
     * Launch source as a SourceType ordinal. A missing extra reads as 0, which is Recommend; a
     * value outside 0 to 2 makes loadData start no query at all.
     */
    private var sourceType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        // Read before the adapter is built below, because the adapter's boolean argument depends
        // on it.
        sourceType = intent.getIntExtra(SOURCE_TYPE, 0)
        // binding is assigned here and every later step in onCreate reads it, so this line must
        // stay ahead of initListener and the history setup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_road_book_search)
        initListener()
        initSearchHistoryRecyclerView()
        // Runs before mAdapter is assigned. That works because only the false branch of
        // isVisibleSearchHistoryLayout touches mAdapter, and only when mPagingData is set.
        isVisibleSearchHistoryLayout(true)
        requestUserLocation()
        binding.ivBack.setOnClickListener {
            finish()
        }
        SoftKeyboardUtil.showSoftInputFromWindow(this, binding.searchBar.etContent)
        binding.searchBar.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the history panel whenever the field becomes empty. Any other text hides it
            // and resubmits the last results, including text put there by setText from a history
            // chip.
            override fun afterTextChanged(s: Editable?) {
                isVisibleSearchHistoryLayout(s?.isEmpty() == true)
            }

        })
        // Only the search key acts. History changes only for non-blank text, but loadData runs
        // even for empty input and then queries with an empty keyword. Returning false leaves the
        // event to the default editor handling.
        binding.searchBar.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWords = binding.searchBar.etContent.text.toString()
                if (keyWords.isNotEmpty() && !keyWords.isBlank()) {
                    isVisibleSearchHistoryLayout(false)
                    addSearchHistory(keyWords)
                }
                loadData()
            }
            false
        }

        binding.searchBar.llFilter.setOnClickListener {
            RoadBookAnalysis.logEvent(34)
            showFilterDialog()
        }

        // Built after sourceType is known: the fifth argument is true only for the Recommend
        // source. The unit types passed here come from the base activity.
        mAdapter = RoadBookListAdapter(
            this,
            this,
            mUnitTypeLength,
            mUnitTypeHeight,
            sourceType == SourceType.Recommend.ordinal,
            source = RoadBookSearchActivity::class.java.name
        )
        binding.rvData.layoutManager =
            LinearLayoutManager(binding.rvData.context, LinearLayoutManager.VERTICAL, false)
        binding.rvData.adapter = mAdapter
        mAdapter.addLoadStateListener(LoadStateListener(binding, this))

        // A successful delete reported by the view model triggers a fresh load, so the removed
        // route leaves the list.
        viewModel.isDeleteSuccess.observe(this) {
            if (it == true) {
                loadData()
            }
        }
    }

    /**
     * The first load happens here rather than in onCreate, and every return to this screen reloads
     * with the current text and filters.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Starts from the cached coordinates, so a denied or failed request still leaves a position. A
     * fresh fix is requested only when location services are on. Denial is ignored and the cached
     * values stay.
     */
    private fun requestUserLocation() {
        latitude = LocalCacheManager.getInstance().getUserLat().toDouble()
        longitude = LocalCacheManager.getInstance().getUserLng().toDouble()
        if (PlanningRouteActivity.isLocServiceEnable(this)) {
            XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        permissions?.forEach {
                            LogUtils.e("onGranted:$it")
                        }
                        // Both coarse and fine must be in the granted list. A partial grant, such
                        // as coarse only, skips the location request.
                        if (permissions?.containsAll(
                                arrayListOf(
                                    Permission.ACCESS_COARSE_LOCATION,
                                    Permission.ACCESS_FINE_LOCATION
                                )
                            ) == true
                        ) {
                            LocationUtil.requestLocation(RoadBookSearchLocationCallback(this@RoadBookSearchActivity))
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {

                    }

                })
        }
    }

    /**
     * Filter values exactly as the user typed them, in display units, kept only to refill the
     * dialog. A null means no bound or the 'all' option. The values actually sent are the *1
     * fields further down.
     */
    var minDistance: String? = null
    var maxDistance: String? = null
    var minAscent: String? = null
    var maxAscent: String? = null
    /**
     * Index into the dialog's four sort options in layout order: 0 ascending time, 1 descending
     * time, 2 distance, 3 popularity. A null means no sort was chosen.
     */
    var sortType: Int? = null
    var routeType: HotRoadBookFragment.RouteType? = null
    var sportsType: HotRoadBookFragment.SportsType? = null

    /**
     * Builds a bottom sheet from the saved display fields. Nothing is stored until Done passes
     * validation, so closing the sheet with the close icon discards every edit made in it.
     */
    fun showFilterDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = View.inflate(this, R.layout.dialog_filter_road_book, null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        // Headers show the unit the typed numbers are read in, picked from the base activity's
        // length and height unit types.
        view.findViewById<TextView>(R.id.tvDistance).text =
            "${getString(R.string.mileage)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        view.findViewById<TextView>(R.id.tvAscent).text =
            "${getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"
        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)
        minDistance?.let { etMinDst.setText(it) }
        maxDistance?.let { etMaxDst.setText(it) }
        minAscent?.let { etMinAscent.setText(it) }
        maxAscent?.let { etMaxAscent.setText(it) }

        val ivAllLineType = view.findViewById<ImageView>(R.id.ivAllLineType)
        val ivOneWay = view.findViewById<ImageView>(R.id.ivOneWay)
        val ivRoundTrip = view.findViewById<ImageView>(R.id.ivRoundTrip)
        // Restores the saved route type, where null is the 'all' option. Each row's click handler
        // below selects its own icon and clears the other two, so exactly one stays selected and
        // Done can read the choice back from those flags.
        when (routeType) {
            null -> {
                ivAllLineType.isSelected = true
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.SingleWay -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = true
                ivRoundTrip.isSelected = false
            }
            HotRoadBookFragment.RouteType.RoundTrip -> {
                ivAllLineType.isSelected = false
                ivOneWay.isSelected = false
                ivRoundTrip.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllLineType).setOnClickListener {
            ivAllLineType.isSelected = true
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llOneWay).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = true
            ivRoundTrip.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoundTrip).setOnClickListener {
            ivAllLineType.isSelected = false
            ivOneWay.isSelected = false
            ivRoundTrip.isSelected = true
        }

        val ivAllSportsType = view.findViewById<ImageView>(R.id.ivAllSportsType)
        val ivRoadRiding = view.findViewById<ImageView>(R.id.ivRoadRiding)
        val ivMountainRiding = view.findViewById<ImageView>(R.id.ivMountainRiding)
        // Sports type follows the same one-of-three pattern as route type, with null as 'all'.
        when (sportsType) {
            null -> {
                ivAllSportsType.isSelected = true
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.Road -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = true
                ivMountainRiding.isSelected = false
            }
            HotRoadBookFragment.SportsType.MountainBiking -> {
                ivAllSportsType.isSelected = false
                ivRoadRiding.isSelected = false
                ivMountainRiding.isSelected = true
            }
        }
        view.findViewById<LinearLayout>(R.id.llAllSportsType).setOnClickListener {
            ivAllSportsType.isSelected = true
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llRoadRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = true
            ivMountainRiding.isSelected = false
        }
        view.findViewById<LinearLayout>(R.id.llMountainRiding).setOnClickListener {
            ivAllSportsType.isSelected = false
            ivRoadRiding.isSelected = false
            ivMountainRiding.isSelected = true
        }
        // These two sort rows are hidden here, so the sort list holds only the four options below.
        view.findViewById<LinearLayout>(R.id.llFriendsFirst).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.llCollectFirst).visibility = View.GONE
        val list = listOf<TextView>(
            view.findViewById(R.id.tvAscendByTime),
            view.findViewById(R.id.tvDescendByTime),
            view.findViewById(R.id.tvSortByDistance),
            view.findViewById(R.id.tvPopularityFirst)
        )
        // Reselects the saved sort. The list order must match the index meaning stored in
        // sortType.
        sortType?.let { list[it].isSelected = true }
        list.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                refreshSortStatus(index, list)
            }
        }

        // Reset clears the saved dialog state, the *1 query values and the filter icon, then
        // reloads.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            isVisibleSearchHistoryLayout(false)
            dialog.dismiss()
            reset()
            binding.searchBar.ivFilter.isSelected = false
            loadData()
        }
        view.findViewById<Button>(R.id.btnDone).setOnClickListener {
            RoadBookAnalysis.logEvent(35)
            isVisibleSearchHistoryLayout(false)
            val minDst = etMinDst.text.toString()
            val maxDst = etMaxDst.text.toString()
            val minAscent = etMinAscent.text.toString()
            val maxAscent = etMaxAscent.text.toString()
            var minDistance: Int? = null
            // Empty means no bound. Otherwise the converter's result is formatted to two decimals
            // with an English locale so the decimal point parses back, then multiplied by 1000 and
            // rounded: a result of 8.04672 becomes 8.05 and then 8050.
            try {
                minDistance =
                    if (minDst.isEmpty()) null else String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            minDst.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble().times(
                        1000
                    ).roundToInt()
            } catch (e: NumberFormatException) {
                etMinDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            var maxDistance: Int? = null
            try {
                maxDistance =
                    if (maxDst.isEmpty()) null else String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        ValueUnitConverter.setDistanceKmInMetric(
                            maxDst.toDouble(),
                            mUnitTypeLength
                        )
                    ).toDouble().times(
                        1000
                    ).roundToInt()
            } catch (e: NumberFormatException) {
                etMaxDst.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // Ascent is converted and then truncated toward zero by toInt, so a converted 152.9
            // becomes 152.
            var minAscent1: Int? = null
            try {
                minAscent1 =
                    if (minAscent.isEmpty()) null else ValueUnitConverter.setAltitudeInMetric(
                        minAscent.toDouble(),
                        mUnitTypeHeight
                    ).toInt()
            } catch (e: NumberFormatException) {
                etMinAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            var maxAscent1: Int? = null
            try {
                maxAscent1 = if (maxAscent.isEmpty()) null
                else ValueUnitConverter.setAltitudeInMetric(
                    maxAscent.toDouble(),
                    mUnitTypeHeight
                ).toInt()
            } catch (e: NumberFormatException) {
                etMaxAscent.error = getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // Display strings are stored and swapped when min exceeds max, compared as numbers in
            // the user's units: min 50 and max 20 are saved as min 20 and max 50.
            this.minDistance = if (minDst.isEmpty()) null else minDst
            this.maxDistance = if (maxDst.isEmpty()) null else maxDst
            if (this.minDistance?.isNotEmpty() == true && this.maxDistance?.isNotEmpty() == true) {
                if (this.minDistance!!.toDouble() > this.maxDistance!!.toDouble()) {
                    this.minDistance = if (maxDst.isEmpty()) null else maxDst
                    this.maxDistance = if (minDst.isEmpty()) null else minDst
                }
            }
            this.minAscent = if (minAscent.isEmpty()) null else minAscent
            this.maxAscent = if (maxAscent.isEmpty()) null else maxAscent
            if (this.minAscent?.isNotEmpty() == true && this.maxAscent?.isNotEmpty() == true) {
                if (this.minAscent!!.toDouble() > this.maxAscent!!.toDouble()) {
                    this.minAscent = if (maxAscent.isEmpty()) null else maxAscent
                    this.maxAscent = if (minAscent.isEmpty()) null else minAscent
                }
            }
            // Reads the icons back. If neither 'all' nor one-way is selected, round trip is taken.
            routeType = if (ivAllLineType.isSelected) null
            else if (ivOneWay.isSelected) HotRoadBookFragment.RouteType.SingleWay
            else HotRoadBookFragment.RouteType.RoundTrip
            sportsType = if (ivAllSportsType.isSelected) null
            else if (ivRoadRiding.isSelected) HotRoadBookFragment.SportsType.Road
            else HotRoadBookFragment.SportsType.MountainBiking
            // indexOfFirst gives -1 when no sort option is selected, and that is stored as null.
            sortType = list.indexOfFirst { it.isSelected }.let { if (it == -1) null else it }
            // The filter icon is marked selected after any successful Done, even when every field
            // was left empty.
            binding.searchBar.ivFilter.isSelected = true

            // Query bounds get the same min/max swap on the converted integers. When either side
            // is null, both are kept as given.
            minDistance1 =
                if (null == minDistance || null == maxDistance || minDistance <= maxDistance) minDistance else maxDistance
            maxDistance1 =
                if (null == minDistance || null == maxDistance || minDistance <= maxDistance) maxDistance else minDistance
            this.minAscent1 =
                if (null == minAscent1 || null == maxAscent1 || minAscent1 <= maxAscent1) minAscent1 else maxAscent1
            this.maxAscent1 =
                if (null == minAscent1 || null == maxAscent1 || minAscent1 <= maxAscent1) maxAscent1 else minAscent1
            // The query gets enum ordinals for sports and route type, and null for 'all'.
            exerciseType1 = sportsType?.ordinal
            roadBookType1 = routeType?.ordinal
            sortType1 = sortType
            // Reloads with the new query values, then closes the sheet.
            loadData()
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // The sheet's container exists only after setContentView. Forcing STATE_EXPANDED and
        // turning off dragging keeps the sheet fully open and stops swipe dismissal.
        val viewParent = view.parent as View
        val behavior = BottomSheetBehavior.from(viewParent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.show()
    }

    /**
     * Clears both the display values and the query values. Callers reload afterwards to apply the
     * empty filter.
     */
    private fun reset() {
        minDistance = null
        maxDistance = null
        minAscent = null
        maxAscent = null
        sortType = null
        routeType = null
        sportsType = null
        exerciseType1 = null
        roadBookType1 = null
        sortType1 = null
        minDistance1 = null
        maxDistance1 = null
        minAscent1 = null
        maxAscent1 = null
    }

    /**
     * Query values sent by loadData: converted distances times 1000, truncated ascents, type
     * ordinals and the sort index. They change only in Done and reset, never straight from the
     * dialog fields.
     */
    var exerciseType1: Int? = null
    var roadBookType1: Int? = null
    var sortType1: Int? = null
    var minDistance1: Int? = null
    var maxDistance1: Int? = null
    var minAscent1: Int? = null
    var maxAscent1: Int? = null
    /**
     * Set from the local cache in requestUserLocation. loadData sends null instead when the cache
     * reports that no location was obtained.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Resubmitted through NoPraiseRouteFilter whenever the history panel is hidden. While it is
     * still null, nothing is resubmitted.
     */
    var mPagingData: PagingData<RouteInfo>? = null
    /**
     * Assigned in onCreate, so any path that reads it before then throws.
     */
    lateinit var mAdapter: RoadBookListAdapter

    /**
     * Handle to the running load. loadData cancels it first, so an older, slower query can't
     * overwrite newer results.
     */
    private var loadJob: Job? = null

    /**
     * Tapping the option that is already selected does nothing, so the sort can't be cleared here;
     * only Reset clears it. Any other tap leaves exactly the tapped index selected.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, textView ->
            textView.isSelected = index == position
        }
    }

    private lateinit var binding: ActivityRoadBookSearchBinding

    /**
     * Clearing the whole history needs confirmation, and only the positive button deletes it.
     */
    private fun initListener() {
        binding.ivDeleteAllHistory.setOnClickListener {
            MaterialDialog(this).show {
                message(R.string.sure_delete_all_search)
                negativeButton(R.string.cancel)
                positiveButton(R.string.confirm) {
                    deleteAllSearchHistory()
                }
            }
        }
    }

    /**
     * Created on first use, which is initSearchHistoryRecyclerView during onCreate.
     */
    private val roadBookSearchHistoryAdapter: RoadBookSearchHistoryAdapter by lazy {
        RoadBookSearchHistoryAdapter()
    }

    private fun initSearchHistoryRecyclerView() {
        // Flexbox lays the history chips out in rows that wrap onto the next line.
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            this.flexDirection = FlexDirection.ROW//主轴为水平方向，起点在左端
            this.flexWrap = FlexWrap.WRAP
        }
        binding.rvSearchHistory.layoutManager = flexboxLayoutManager
        binding.rvSearchHistory.adapter = roadBookSearchHistoryAdapter
        val historyCache = LocalCacheManager.getInstance().getRoadBookSearchHistory()
        // A failed cache read leaves the history empty instead of throwing.
        if (historyCache.isSuccess) {
            val list = historyCache.getOrNull()
            roadBookSearchHistoryAdapter.setNewData(list)
        }
        roadBookSearchHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = roadBookSearchHistoryAdapter.getItem(position) ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.ivDelete -> {
                    LogUtils.d("删除$item")
                    deleteSearchHistory(position)
                }
                // A tapped chip fills the search field, which fires the text watcher and hides
                // history. The keyword is then moved to the front and a load starts.
                R.id.tvLabel -> {
                    LogUtils.d("点击$item")
                    binding.searchBar.etContent.setText(item)
                    addSearchHistory(item)
                    loadData()
                }
            }
        }
    }

    /**
     * The history title row, which holds the delete-all icon, hides whenever there is no history.
     */
    private fun isVisibleSearchTitleOrDeleteAllIcon() {
        val data = roadBookSearchHistoryAdapter.data
        binding.llSearchHistoryTitle.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * True shows the history panel and refreshes its title row. False hides the panel and
     * resubmits the stored paging data through NoPraiseRouteFilter, launched on lifecycleScope
     * because submitData suspends.
     */
    private fun isVisibleSearchHistoryLayout(isVisible: Boolean) {
        LogUtils.d("isVisibleSearchHistoryLayout = $isVisible")
        if (isVisible) isVisibleSearchTitleOrDeleteAllIcon()
        else {
            lifecycleScope.launch {
                mPagingData?.let {
                    val filter = it.filter(NoPraiseRouteFilter())
                    mAdapter.submitData(filter)
                }

            }
        }

        binding.llSearchHistory.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps history unique, newest first and at most 10 entries, then persists the whole list.
     * Repeating the keyword at index 4 moves it to index 0 with the size unchanged; an eleventh
     * new keyword drops the oldest.
     */
    private fun addSearchHistory(keyWords: String) {
        if (roadBookSearchHistoryAdapter.data.contains(keyWords)) {
            val indexOf = roadBookSearchHistoryAdapter.data.indexOf(keyWords)
            roadBookSearchHistoryAdapter.remove(indexOf)
        }
        roadBookSearchHistoryAdapter.addData(0, keyWords)
        if (roadBookSearchHistoryAdapter.data.size > 10) {
            roadBookSearchHistoryAdapter.remove(roadBookSearchHistoryAdapter.data.lastIndex)
        }
        LocalCacheManager.getInstance().saveRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
    }

    /**
     * The position comes from the chip adapter. The list is persisted after removal, and the title
     * row hides once nothing is left.
     */
    private fun deleteSearchHistory(position: Int) {
        roadBookSearchHistoryAdapter.remove(position)
        LocalCacheManager.getInstance().saveRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    /**
     * Clears the adapter and saves its data as it now stands, then updates the title row.
     */
    fun deleteAllSearchHistory() {
        roadBookSearchHistoryAdapter.setNewData(null)
        refreshTheSearchHistoryCache()
        isVisibleSearchTitleOrDeleteAllIcon()
    }

    private fun refreshTheSearchHistoryCache() {
        LocalCacheManager.getInstance().saveRoadBookSearchHistory(roadBookSearchHistoryAdapter.data)
    }

    /**
     * The new coroutine reads the field when it runs, closes the keyboard and picks one query by
     * sourceType. Recommend sends coordinates unless the cache says none were obtained; Mine sends
     * none with a false first flag; Collected goes through RoutesLoader. Each collect suspends
     * until its flow ends or the job is cancelled.
     */
    fun loadData() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val content = binding.searchBar.etContent.text.toString()
            closeKeyboard(binding.searchBar.etContent)
            if (sourceType == SourceType.Recommend.ordinal) {
                val isNotObtainedUserLocation =
                    LocalCacheManager.getInstance().isNotObtainedUserLocation()
                viewModel.getFindRouteList(
                    true,
                    if (isNotObtainedUserLocation) null else latitude,
                    if (isNotObtainedUserLocation) null else longitude,
                    content,
                    minDistance1,
                    maxDistance1,
                    minAscent1,
                    maxAscent1,
                    exerciseType1,
                    roadBookType1,
                    sortType = sortType1
                ).collect(PagingDataAssigningCollector(this@RoadBookSearchActivity))
            } else if (sourceType == SourceType.Mine.ordinal) {
                viewModel.getFindRouteList(
                    false,
                    null,
                    null,
                    content,
                    minDistance1,
                    maxDistance1,
                    minAscent1,
                    maxAscent1,
                    exerciseType1,
                    roadBookType1,
                    sortType = sortType1
                ).collect(RouteListSubmitCollector(this@RoadBookSearchActivity))
            } else if (sourceType == SourceType.Collected.ordinal) {
                RoutesLoader(this@RoadBookSearchActivity, content).invoke(this)
            }
        }
    }

    /**
     * Composes the empty-state content with isNoData and shows it. The list is hidden by setting
     * alpha to 0, so it stays laid out.
     */
    fun showNoDataPage(isNoData: Boolean = true) {
        binding.flNoData.apply {
            setContent {
                RoadBookSearchNoDataContent(isNoData, this@RoadBookSearchActivity).invoke()
            }
            visibility = View.VISIBLE
            binding.rvData.alpha = 0f
        }
    }

    /**
     * The planning screen opens only if a locally cached device has a name in
     * SUPPORT_ROUTE_PLAN_DEVICE. A null or empty list, or no matching name, shows a one-button
     * prompt instead.
     */
    fun toCreateRoadBook() {
        val deviceInfo =
            LocalCacheManager.getInstance().getDeviceInfoListFromLocalFile()
        var isPlanDevice = false
        if (!deviceInfo.isNullOrEmpty()) {
            val deviceNames = deviceInfo.map { it.deviceName }
            if (deviceNames.any { BleConstants.SUPPORT_ROUTE_PLAN_DEVICE.contains(it) }) {
                isPlanDevice = true
            }
        }
        if (isPlanDevice) {
            startActivity(
                Intent(
                    this,
                    PlanningRouteActivity::class.java
                )
            )
        } else {
            val content = getString(R.string.pls_connect_to_support_first)
            showPromptDialog(
                content = content,
                positiveButtonResId = R.string.i_know,
                isShowNegativeButton = false,
            )
        }
    }

    /**
     * Runs on lifecycleScope, so a pending request is cancelled if the activity is destroyed.
     */
    override fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean) {
        lifecycleScope.launch {
            viewModel.routeUserBehaviorAction(isCollect, routeId)
        }
    }

    /**
     * Observes the LiveData returned by this delete call and reloads once it reports true.
     */
    override fun onDeleteRoute(routeId: Int) {
        viewModel.deleteRoute(routeId).observe(this) {
            if (it == true) {
                loadData()
            }
        }
    }

    /**
     * checkMultipleDevice gets three callbacks: the first takes no handler, the second one handler
     * and the third a list. With one handler, only an explicit false from isConnected shows the
     * connect prompt, so a null manager goes on. Devices listing ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
     * go through useRoutePlan. The rest get the file with sendOnly true, which stores it without
     * activating it.
     */
    override fun onSendRoute(item: RouteInfo) {
        viewModel.checkMultipleDevice(
            DeviceInformation.FunctionType.ROUTES_MODULE,
            true,
            { // 不在线
                val build = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.pls_connect_to_support_first))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                build.show()
                // The colour is set after show because getButton returns the button only once the
                // dialog has been shown.
                build.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }, { deviceHandler ->
                if (deviceHandler.manager?.isConnected == false) {
                    val build = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_connecting_the_device))
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                    build.show()
                    build.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    val isSupportOnlyOneRoute =
                        deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                            DeviceInformation.FunctionType.ROUTE_SUPPORT_ONLY_SINGLE_ROUTE
                        ) ?: false
                    if (isSupportOnlyOneRoute) {
                        useRoutePlan(
                            roadId = item.roadId,
                            fileName = item.title ?: "",
                            distance = item.distance.toInt(),
                            deviceHandler = deviceHandler
                        )
                    } else {
                        lifecycleScope.launch {
                            sendFileToDevice(
                                roadId = item.roadId,
                                fileName = item.title ?: "",
                                distance = item.distance.toInt(),
                                deviceHandler = deviceHandler,
                                sendOnly = true
                            )
                        }
                    }
                }
            }, { handlers ->
                if (!handlers.any { it.manager?.isConnected == true }) {
                    val build = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_connecting_the_device))
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                    build.show()
                    build.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    // With several handlers and at least one connected, the send picker is
                    // composed into the shared dialogComposeView and made visible.
                    findViewById<ComposeView>(R.id.dialogComposeView).apply {
                        setContent {
                            RoadBookSearchSendRouteDeviceSelect(
                                handlers, this@RoadBookSearchActivity,
                                item
                            )
                        }
                        visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Same flow as onSendRoute, but a single device always goes through useRoutePlan, and several
     * devices get the use-route picker.
     */
    override fun onUseRoute(item: RouteInfo) {
        viewModel.checkMultipleDevice(
            DeviceInformation.FunctionType.ROUTES_MODULE,
            true,
            {
                val build = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.pls_connect_to_support_first))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }.create()
                build.show()
                build.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            },
            { deviceHandler ->
                if (deviceHandler.manager?.isConnected == false) {
                    val build = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_connecting_the_device))
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                    build.show()
                    build.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    useRoutePlan(
                        roadId = item.roadId,
                        fileName = item.title ?: "",
                        distance = item.distance.toInt(),
                        deviceHandler = deviceHandler
                    )

                }
            }, { handlers ->
                if (!handlers.any { it.manager?.isConnected == true }) {
                    val build = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.please_connecting_the_device))
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }.create()
                    build.show()
                    build.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    binding.dialogComposeView.apply {
                        setContent {
                            RoadBookSearchUseRouteDeviceSelect(
                                handlers, this@RoadBookSearchActivity,
                                item
                            )
                        }
                        this@RoadBookSearchActivity.findViewById<ComposeView>(R.id.dialogComposeView).visibility =
                            View.VISIBLE
                    }
                }
            })
    }

    /**
     * Progress dialog with a custom layout, built on first use. sendFileToDevice dismisses it
     * after a successful send.
     */
    internal val sendingProgressDialog: MaterialDialog by lazy {
        MaterialDialog(this).customView(R.layout.dialog_send_route_plan_file_progress)
    }
    /**
     * The dialog's inflated custom view, fetched lazily. Reading it builds sendingProgressDialog
     * first if needed.
     */
    internal val customView by lazy {
        sendingProgressDialog.getCustomView()
    }

    /**
     * Downloads the route file for roadId and sends it to the device. With sendOnly false, it also
     * makes the new file the active route. Errors other than cancellation end in a toast, not a
     * throw.
     */
    internal suspend fun sendFileToDevice(
        roadId: Int,
        fileName: String,
        distance: Int,
        deviceHandler: DeviceBleManagerHandler,
        sendOnly: Boolean,
    ) {
        // The analytics event tells a plain send apart from a send made so the route can be
        // activated.
        if (sendOnly) {
            FirebaseAnalyticsUtils.collectRoutePlanInfo(
                FirebaseAnalyticsUtils.RouteEventType.SendToDevice, mUid.toString()
            )
        } else {
            FirebaseAnalyticsUtils.collectRoutePlanInfo(
                FirebaseAnalyticsUtils.RouteEventType.LaunchRoutePlan, mUid.toString()
            )
        }
        try {
            val number: Int
            // Only generation-4 devices get the file-count check. A null reply counts as 0 files.
            // At 99 or more, the send stops with a toast and clears the busy flag.
            if (deviceHandler.manager?.igpDeviceType?.generation == 4) {
                number =
                    deviceHandler.manager?.readRoutPlanListInformation()?.await()?.fileNum ?: 0
                LogUtils.d("线路文件最多支持99 number = $number")
                if (number >= 99) {
                    viewModel.isRequesting().postValue(false)
                    getString(R.string.route_plan_file_num_full).toast()
                    return
                }
            }
            LogUtils.e("线路不存在,下发到码表")

            // Both capability flags are false when the device info or its function list is null.
            // Both are passed to the download.
            val isSupportDifferenceAlgorithm =
                deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                    DeviceInformation.FunctionType.ROUTE_SUPPORT_DIFFERENCE_ALGORITHM
                ) ?: false
            val isSupportAuxiliaryPoint =
                deviceHandler.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                    DeviceInformation.FunctionType.ROUTE_SUPPORT_AUXILIARY_POINT
                ) ?: false
            // The download runs on the IO dispatcher and returns a Result; the rest runs back on
            // the caller's dispatcher. onSuccess and onFailure run their blocks inline, so an
            // exception thrown inside onSuccess reaches the catch below.
            withContext(Dispatchers.IO) {
                downloadRouteFile(
                    this@RoadBookSearchActivity,
                    roadId,
                    isSupportDifferenceAlgorithm,
                    isSupportAuxiliaryPoint
                )
            }.onSuccess {
                val fileByte = it.bytes()
                val sendRoutePlanFileResult =
                    deviceHandler.manager?.sendRoutePlanFile(
                        routePlanId = roadId.toLong(),
                        languageType = "cnx",
                        file = fileByte,
                        desc = fileName.replaceInvalidChar(),
                        distance = distance,
                        checkSendFileResultCallback = RoadBookSearchSendStatusCallback(this),
                        fileResultCallback = RoadBookSearchSendProgressCallback(this, fileByte, roadId, fileName)
                    )?.await()
                // A null reply, including one caused by a null manager, becomes an exception. The
                // catch then shows the network toast, because it is not a CommandError.
                if (sendRoutePlanFileResult == null) throw java.lang.Exception("发送线路规划文件失败")
                if (sendingProgressDialog.isShowing) sendingProgressDialog.dismiss()
                "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_send_complete)}".toast()
                LogUtils.d("发送线路规划文件 id = ${sendRoutePlanFileResult.id}  fileType=${sendRoutePlanFileResult.fileType}  sendOnly=$sendOnly")
                // With sendOnly, the file stays on the device without being activated. Otherwise
                // the id and file type returned by the send pick the route to activate; status
                // 0x00 is success, and any other value shows the error toast.
                if (sendOnly) return
                val setPlanFileResult =
                    deviceHandler.manager?.setRoutePlanFile(
                        sendRoutePlanFileResult.id,
                        sendRoutePlanFileResult.fileType
                    )?.await()
                LogUtils.e("使用线路 status = $setPlanFileResult")
                if (setPlanFileResult == 0x00.toByte()) {
                    "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_set_success)}".toast()
                } else {
                    getString(R.string.line_set_error).toast()
                }
            }.onFailure {
                // A failed download only clears the busy flag, with no toast.
                viewModel.isRequesting().postValue(false)
            }

        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of showing a
            // toast.
            if (e is CancellationException) throw e
            LogUtils.e("下载线路  onFailure e = $e")
            // Device command errors and all other failures get different toasts.
            if (e is CommandError) {
                getString(R.string.line_set_error).toast()
            } else {
                getString(R.string.the_network_condition_is_not_good).toast()
            }
        }
    }

    /**
     * Launches on lifecycleScope with the busy flag set and asks the device to activate the route
     * by roadId as a long. The status byte decides the next step. Only 0x42 leads to
     * sendFileToDevice with sendOnly false, which sends the file and then activates it.
     */
    internal fun useRoutePlan(
        roadId: Int,
        fileName: String,
        distance: Int,
        deviceHandler: DeviceBleManagerHandler
    ) {
        lifecycleScope.launch {
            try {
                viewModel.isRequesting().postValue(true)
                val setPlanFileResult =
                    deviceHandler.manager?.setRoutePlanFile(roadId.toLong(), "cnx")?.await()
                LogUtils.d("使用线路  status = $setPlanFileResult")
                if (setPlanFileResult == 0x00.toByte()) {
                    "${deviceHandler.deviceInfo?.deviceName} ${getString(R.string.line_set_success)}".toast()
                    // Returns the route id with result code -1, which is Activity.RESULT_OK. The
                    // busy flag stays on during the five-second wait before the screen closes.
                    val intent = Intent()
                    intent.putExtra("id", roadId.toLong())
                    setResult(-1, intent)
                    viewModel.isRequesting().postValue(true)
                    delay(5000L)
                    finish()
                } else if (setPlanFileResult == 0x01.toByte()) {
                    getString(R.string.line_set_error).toast()
                } else if (setPlanFileResult == 0x42.toByte()) {
                    // the route file is not on the device yet, so send it first
                    sendFileToDevice(roadId, fileName, distance, deviceHandler, false)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cancelled job skips the flag reset below.
                if (e is CancellationException) throw e
                LogUtils.d("设置线路失败 ${e.message}")
                getString(R.string.line_set_error).toast()
            }
            // Reached on every path but cancellation, after the delay when the route was set.
            // Status codes other than 0x00, 0x01 and 0x42 end here without a toast.
            viewModel.isRequesting().postValue(false)
        }
    }

    override fun isListenForTouchEvent(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }
}
