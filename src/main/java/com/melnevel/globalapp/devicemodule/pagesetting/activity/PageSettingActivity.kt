/*
 * Edits the page layout of a connected device and writes it back. On create it reads the device
 * generation from the view model's BLE manager and registers an observer on pageBean, then
 * requests the page list. Each emission of pageBean rebuilds the ViewPager2 of per-page fragments,
 * the guide strip and the title. The sort dialog copies the general pages into mGeneralPageData
 * for its adapter. Drag, switch and main-page callbacks update that copy and viewModel.pageBean,
 * and most of them post the bean so the observer rebuilds. Save turns the bean into
 * Config.page_msg messages, writes them through the view model, and sends a PageConfig copy under
 * a generation-dependent key.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageBeanToServer
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageConfig
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.ElevationDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.IGS630GenericChartPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.IGS630PageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.MapDataSettingsFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.TrainingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.model.PageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.ToastUtil
import com.suke.widget.SwitchButton
import java.util.ArrayList

/**
 * Both the guide adapter and the page-list adapter are given this activity as their listener, so
 * onChangePage, onItemCheckChanged and onUpdateMainPage run from their events.
 */
class PageSettingActivity : BaseActivity<PageSettingViewModel>(), OnPageSettingModuleListener {

    /**
     * Replaced with a new adapter every time pageBean emits, built over that emission's fragment
     * list.
     */
    lateinit var pageFragmentAdapter: PageFragmentAdapter
    /**
     * Assigned in the pageBean observer; onPageSelected calls refresh on it, so it relies on the
     * observer having run first.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter
    /**
     * Null until the sort dialog first opens. The dialog sets it to false, then to true 500 ms
     * later, and its check listener acts only once it is true.
     */
    private var isHeightSwitchPressed: Boolean? = null
    private var isMapSwitchPressed: Boolean? = null
    private var isIntervalSwitchPressed: Boolean? = null

    /**
     * Recreated each time the sort dialog opens, over mGeneralPageData.
     */
    private var generalPageAdapter: GeneralPageAdapter? = null

    /**
     * Index into the pager's fragment list, not into generalPageList; the observer uses it to
     * title the page after a rebuild.
     */
    var currentPosition: Int = 0

    companion object {
        private const val TAG = "PageSettingActivity"

        /**
         * Item type codes for data-field cells; on save, generation 2 drops fields whose type is
         * ELEVATION or MAP from the extra pages.
         */
        const val ITEM_TYPE_SINGLE_ALL = 1
        const val ITEM_TYPE_SINGLE_HEAD = 2
        const val ITEM_TYPE_SINGLE_MID = 3
        const val ITEM_TYPE_SINGLE_MID_DOUBLE = 4
        const val ITEM_TYPE_SINGLE_BOTTOM = 5
        const val ITEM_TYPE_GRID_HEAD_LEFT = 6
        const val ITEM_TYPE_GRID_HEAD_RIGHT = 7
        const val ITEM_TYPE_GRID_MID_LEFT = 8
        const val ITEM_TYPE_GRID_MID_RIGHT = 9
        const val ITEM_TYPE_GRID_BOTTOM_LEFT = 10
        const val ITEM_TYPE_GRID_BOTTOM_RIGHT = 11
        const val ITEM_TYPE_GRID_LEFT = 12
        const val ITEM_TYPE_GRID_RIGHT = 13
        const val ITEM_TYPE_ELEVATION = 14
        const val ITEM_TYPE_MAP = 15

        /**
         * ELEVATION and MAP are grouped with the single-column types; the grid types go in the
         * array below.
         */
        val ITEM_TYPE_SINGLE_ARRAY =
            arrayOf(
                ITEM_TYPE_SINGLE_ALL,
                ITEM_TYPE_SINGLE_HEAD,
                ITEM_TYPE_SINGLE_MID,
                ITEM_TYPE_SINGLE_MID_DOUBLE,
                ITEM_TYPE_SINGLE_BOTTOM,
                ITEM_TYPE_ELEVATION,
                ITEM_TYPE_MAP
            )

        val ITEM_TYPE_GRID_ARRAY = arrayOf(
            ITEM_TYPE_GRID_HEAD_LEFT,
            ITEM_TYPE_GRID_HEAD_RIGHT,
            ITEM_TYPE_GRID_MID_LEFT,
            ITEM_TYPE_GRID_MID_RIGHT,
            ITEM_TYPE_GRID_BOTTOM_LEFT,
            ITEM_TYPE_GRID_BOTTOM_RIGHT,
            ITEM_TYPE_GRID_LEFT,
            ITEM_TYPE_GRID_RIGHT,
        )
    }

    /**
     * The provider is scoped to this activity, so the same view model instance survives
     * configuration changes.
     */
    override fun initViewModel(): PageSettingViewModel {
        return ViewModelProvider(this, BaseViewModelFactory()).get(PageSettingViewModel::class.java)
    }

    /**
     * Evaluated on first use in onCreate; if the view model has no current handler it is null and
     * generation stays -1.
     */
    private val igpDevice: IGPDeviceManager? by lazy {
        viewModel.currBleManagerHandler?.manager
    }

    /**
     * Stays -1 if no device is bound. Then every `when` falls to its else branch: the title is
     * empty, the guide has 0 items, and save sends dataSite 0, pageType INVALID and cmdKey 500.
     */
    private var generation: Int = -1

    // drag start position, -1 when no drag has started
    private var startPosition: Int = -1

    /**
     * Set from each save result, so a later failed save clears it again; while true, back finishes
     * without comparing the beans.
     */
    private var isSaved = false

    /**
     * Passed to PageConfigUtil to get the page types that generation 4 always shows, switched on
     * or not.
     */
    var devName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_settings)
        // mUserIdentity must be non-null here; the id is stored before any request below is made.
        viewModel.loadDataUidEncrypted = mUserIdentity!!.userIdEncrypted

        igpDevice?.apply {
            // A bound device must report a type, or this throws.
            val deviceType = igpDeviceType!!
            setGeneration(deviceType.generation)
        }

        LogUtils.e("generation = $generation")

        devName = viewModel.deviceInfo.value?.deviceName ?: ""

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            if (isSaved) {
                finish()
            } else {
                LogUtils.e(
                    "initial data = ${
                        viewModel.initialPageBean?.generalPageList?.get(0)?.dataFieldList?.map {
                            it.value
                        }
                    }"
                )

                //判断页面是否有修改
                if (viewModel.pageBean.value == viewModel.initialPageBean) {
                    finish()
                } else {
                    // "No" only closes the dialog; "Yes" leaves without writing anything.
                    MaterialDialog(this).show {
                        message(R.string.page_configuration_not_saved)
                        negativeButton(R.string.no)
                        positiveButton(R.string.yes) {
                            //不保存,退出
                            finish()
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.llSortPage).setOnClickListener {
            showPageSettingDialog()
        }
        findViewById<LinearLayout>(R.id.llSave).setOnClickListener {

            // One message per general page, in list order, with its current pageIndex (renumbered
            // by drag for generations below 4).
            val pageList = viewModel.pageBean.value?.generalPageList?.map {
                Config.page_msg.newBuilder().apply {
                    pageIndex = it.pageIndex
                    pageName = it.name
                    // Only generation 3 elevation and map pages send their own dataSite, which
                    // must then be non-null; every other page sends 0.
                    dataSite = if (generation == 3) {
                        if (it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION || it.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_MAP) {
                            it.dataSite!!
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    status = if (it.switchStatus) 1 else 0
                    // Generations 3 and 4 send the real type; all others send the INVALID type.
                    pageType = if (generation in 3..4) it.pageType else Config.PAGE_TYPE.enum_PAGE_TYPE_INVALID
                    pageMode = it.pageMode
                    // A null lineWidth or graphicDisplay is sent as -1.
                    lineWidth = it.lineWidth ?: -0x1
                    graphicDisplay = it.graphicDisplay ?: -0x1

                     // When isMainPage is null, mainPageStatus is left unset on the builder.
                     it.isMainPage?.let {
                         mainPageStatus = if (it) 1 else 0
                     }

                    // The data list is each field's value in display order.
                    addAllData(it.dataFieldList.map { dataField -> dataField.value })

                }.build()
            }?.toMutableList()
            // generation 2: elevation, map, HR interval and training are sent as extra pages 6-9
            if (generation == 2 && pageList != null) {

                // Page 6 requires altimeterBean and its detail dataSite to be non-null. Its data
                // keeps only non-elevation fields; for example, fields [elevation, a, b] send the
                // values of a and b.
                pageList.add(
                    Config.page_msg.newBuilder().setPageIndex(6).setDataSite(viewModel.pageBean.value?.altimeterBean!!.detailsBean.dataSite!!)
                        .setStatus(if (viewModel.pageBean.value?.altimeterBean!!.switchStatus) 1 else 0)
                        .addAllData(viewModel.pageBean.value?.altimeterBean!!.detailsBean.dataFieldList.filter {
                            //过滤出非海拔的
                            it.itemType != ITEM_TYPE_ELEVATION
                        }.map { it.value }).build()
                )

                // Page 7 repeats the same rule for mapBean, dropping fields of MAP type.
                pageList.add(
                    Config.page_msg.newBuilder().setPageIndex(7).setDataSite(viewModel.pageBean.value?.mapBean!!.detailsBean.dataSite!!)
                        .setStatus(if (viewModel.pageBean.value?.mapBean!!.switchStatus) 1 else 0)
                        .addAllData(viewModel.pageBean.value?.mapBean!!.detailsBean.dataFieldList.filter {
                            //过滤出非地图的
                            it.itemType != ITEM_TYPE_MAP
                        }.map { it.value }).build()
                )

                // Page 8 carries only the heart-rate interval switch, with dataSite 0 and no data.
                pageList.add(
                    Config.page_msg.newBuilder().setPageIndex(8).setDataSite(0)
                        .setStatus(if (viewModel.pageBean.value?.hrIntervalSwitchStatus!!) 1 else 0)
                        .addAllData(emptyList<Int>()).build()
                )

                // Page 9 is added only when a training bean exists, and it is always sent as
                // switched on.
                if (viewModel.pageBean.value != null && viewModel.pageBean.value?.trainingBean != null) {
                    pageList.add(
                        Config.page_msg.newBuilder().setPageIndex(9).setDataSite(0).setStatus(1)
                            .addAllData(viewModel.pageBean.value?.trainingBean?.dataFieldList?.map { it.value })
                            .build()
                    )
                }

            }

            // true shows "saved" and sets isSaved; false or null shows save_fail and clears it.
            viewModel.requestWritePageList(pageList?.toList() ?: emptyList()).observe(this) {
                isSaved = it == true
                ToastUtil.show(
                    this,
                    if (it == true) R.string.saved else R.string.save_fail
                )
            }

            // 600 for generation 2 and 500 for every other value, including -1.
            val cmdKey = if (generation == 2) {
                600
            } else {
                500
            }

            // Built from the finished messages, so for generation 2 it also holds pages 6 to 9.
            // The page type is sent as an ordinal only for generation 3, and as 0 otherwise.
            val tempPageList = pageList?.map {
                PageConfig(
                    it.pageIndex,
                    it.pageName,
                    it.dataSite,
                    it.status,
                    if (generation == 3) it.pageType.ordinal else 0,
                    it.dataList.toIntArray()
                )
            }

            // Sent right after the write starts, without waiting for its result; a null list goes
            // as an empty Page list.
            viewModel.addPageConfig(
                cmdKey,
                PageBeanToServer(
                    Page = tempPageList ?: emptyList()
                )
            )
        }

        // Every postValue on pageBean elsewhere in this activity ends up here, and each one
        // rebuilds the title, pager and guide from scratch.
        viewModel.pageBean.observe(this) {

            // The order of additions fixes the pager positions, which the title logic and the
            // guide count must match.
            val fragmentList: MutableList<Fragment> = ArrayList()

            it?.apply {

                //update page title
                findViewById<MediumBoldTextView>(R.id.tv_title_name).text = when (generation) {
                    // Generation 2 positions past the switched pages are read as elevation, then
                    // map, then training, the same order the fragments are appended below; a
                    // switched-off elevation or map page takes no position. Example: 3 switched
                    // pages, both on, gives position 3 = elevation, 4 = map, 5 = training.
                    2 -> {
                        val switchedPageList = generalPageList.filter {
                            it.switchStatus
                        }
                        val elevationOn = altimeterBean?.switchStatus == true
                        val mapPosition = switchedPageList.size + (if (elevationOn) 1 else 0)
                        val mapOn = mapBean?.switchStatus == true
                        if (currentPosition in 0..(switchedPageList.size - 1)) {
                            this@PageSettingActivity.getString(R.string.page) + switchedPageList[currentPosition].initialIndex
                        } else if (currentPosition == switchedPageList.size && elevationOn) {
                            this@PageSettingActivity.getString(R.string.elevation)
                        } else if (currentPosition == mapPosition && mapOn) {
                            this@PageSettingActivity.getString(R.string.map)
                        } else if (currentPosition == mapPosition + (if (mapOn) 1 else 0)) {
                            this@PageSettingActivity.getString(R.string.training)
                        } else {
                            ""
                        }
                    }
                    // Generation 3 shows only switched-on pages; the title index follows them.
                    3 -> {
                        // getOrNull keeps a stale currentPosition from throwing after pages are
                        // switched off. A string resource name wins over the stored name.
                        val page = generalPageList.filter { it.switchStatus }.getOrNull(currentPosition)
                        if (page?.pageNameResId == null) {
                            page?.name ?: ""
                        } else {
                            this@PageSettingActivity.getString(page.pageNameResId!!)
                        }
                    }
                    // Generation 4 counts a page as visible when it is switched on or its type is
                    // in the always-display list for this device.
                    4 -> {
                        val pageList = generalPageList.filter {
                            it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(it.pageType)
                        }
                        pageList.getOrNull(currentPosition)?.name ?: ""
                    }
                    else -> {
                        ""
                    }
                }

                // Generation 4 builds a data-setting fragment for DATA pages and a chart fragment
                // for every other type. The other generations build one generic fragment per
                // switched-on page.
                generalPageList.forEachIndexed { _, bean ->
                    //generation 4：开启的页面和始终显示的页面类型都要加
                    if (this@PageSettingActivity.generation == 4) {
                        if (bean.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(bean.pageType)) {
                            fragmentList.add(
                                if (bean.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
                                    IGS630PageDataSettingFragment.newInstance(bean.pageIndex)
                                } else {
                                    IGS630GenericChartPageFragment.newInstance(bean.pageIndex)
                                }
                            )
                        }
                    } else {
                        //NOTES 只加switchStatus == true 的页面
                        if (bean.switchStatus) {
                            fragmentList.add(
                                PageDataSettingFragment.newInstance(
                                    bean.pageIndex,
                                    this@PageSettingActivity.generation,
                                    this@PageSettingActivity.devName
                                )
                            )
                        }
                    }
                }

                // These follow the general pages in the order elevation, map, training, matching
                // the title mapping above.
                if (this@PageSettingActivity.generation == 2) {
                    //add AltimeterBean
                    altimeterBean?.apply {
                        if (this.switchStatus) {
                            fragmentList.add(ElevationDataSettingFragment.newInstance())
                        }
                    }

                    //add MapBean
                    mapBean?.apply {
                        if (this.switchStatus) {
                            fragmentList.add(MapDataSettingsFragment.newInstance())
                        }
                    }

                    //add TrainingFragment
                    trainingBean?.apply {
                        // Training is added whenever its bean exists, with no switch check.
                        fragmentList.add(TrainingFragment.newInstance())
                    }
                }

            }

            val viewPager = findViewById<ViewPager2>(R.id.viewPager)
            // A new adapter over the fresh list replaces the previous one on every emission.
            pageFragmentAdapter = PageFragmentAdapter(this@PageSettingActivity, fragmentList)
            viewPager.adapter = pageFragmentAdapter
            // Records the position, highlights the guide item and recomputes the title from the
            // current bean, using the same per-generation rules as the title above.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    pageGuideAdapter.refresh(position)

                    //update page title
                    findViewById<MediumBoldTextView>(R.id.tv_title_name).text = when (generation) {
                        2 -> {
                            val page = viewModel.pageBean.value?.generalPageList!!.filter { it.switchStatus }
                            val elevationOn = viewModel.pageBean.value?.altimeterBean?.switchStatus == true
                            val mapPosition = page.size + (if (elevationOn) 1 else 0)
                            val mapOn = viewModel.pageBean.value?.mapBean?.switchStatus == true
                            if (position in 0..(page.size - 1)) {
                                this@PageSettingActivity.getString(R.string.page) + page[position].initialIndex
                            } else if (position == page.size && elevationOn) {
                                this@PageSettingActivity.getString(R.string.elevation)
                            } else if (position == mapPosition && mapOn) {
                                this@PageSettingActivity.getString(R.string.map)
                            } else if (position == mapPosition + (if (mapOn) 1 else 0)) {
                                this@PageSettingActivity.getString(R.string.training)
                            } else {
                                ""
                            }
                        }
                        3 -> {
                            // Indexes the switched-on pages by currentPosition, which was just set
                            // to position.
                            val page = viewModel.pageBean.value?.generalPageList!!.filter { it.switchStatus }[currentPosition]
                            if (page.pageNameResId == null) {
                                page.name
                            } else {
                                this@PageSettingActivity.getString(page.pageNameResId!!)
                            }
                        }
                        4 -> {
                            val pageList = viewModel.pageBean.value?.generalPageList!!.filter {
                                it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                                    .contains(it.pageType)
                            }
                            pageList[position].name
                        }
                        else -> {
                            ""
                        }
                    }

                }
            })

            //update page guide number
            findViewById<RecyclerView>(R.id.rv_guide).apply {
                // Guide size per generation. For generation 2: switched pages plus one each for
                // elevation on, map on and training present, which equals the fragment count. For
                // generation 4: switched pages whose type is not always-display, plus the number
                // of always-display types. Example: 3 switched pages (1 of them always-display)
                // and 2 always-display types give 2 + 2 = 4.
                val size = when (generation) {
                    2 -> {
                        it!!.generalPageList.filter {
                            it.switchStatus
                        }.size + (if (it.altimeterBean?.switchStatus == true) 1 else 0) + (if (it.mapBean?.switchStatus == true) 1 else 0) + (if (it.trainingBean == null) 0 else 1)
                    }
                    3 -> {
                        it!!.generalPageList.filter { it.switchStatus }.size
                    }
                    4 -> {
                        it!!.generalPageList.filter {
                            !PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(it.pageType) && it.switchStatus
                        }.size + PageConfigUtil.getAlwaysDisplayPageTypeList(devName).size
                    }
                    else -> 0
                }
                // A new guide adapter is created per emission, sized as computed above.
                pageGuideAdapter = PageGuideAdapter(size, 0, this@PageSettingActivity)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = pageGuideAdapter
            }

            // The feature bar becomes visible only once the first page data has arrived.
            findViewById<LinearLayout>(R.id.llFeature).visibility = View.VISIBLE
        }

        // Called after the observer is registered, so the loaded bean is handled on arrival.
        viewModel.requestPageList()

    }

    /**
     * Opens a bottom sheet for reordering pages, switching them on and off, and, for generation 2,
     * the elevation, map and heart-rate interval switches.
     */
    private fun showPageSettingDialog() {
        LayoutInflater.from(this).apply {

            val dialog = Dialog(this@PageSettingActivity, R.style.BottomDialog)
            val view = inflate(R.layout.fragment_page_setting, null)

            // Only generation 2 shows the three extra switch rows; any other generation keeps the
            // layout's own visibility.
            when (generation) {
                2 -> {
                    view.findViewById<RelativeLayout>(R.id.rl_height).visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.rl_map).visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.rl_hr_interval).visibility =
                        View.VISIBLE
                }
                3, 4 -> {
                    view.findViewById<RelativeLayout>(R.id.rl_height).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.rl_map).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.rl_hr_interval).visibility = View.GONE
                }
            }

            // Snapshot taken when the dialog opens; the switch rows below are initialised from it.
            val pageBean = viewModel.pageBean.value

            val rvPages = view.findViewById<RecyclerView>(R.id.rv_pages)
            rvPages.layoutManager = LinearLayoutManager(rvPages.context)

            val onItemDragListener = object : OnItemDragListener {
                // Remembers where the drag began, because the end callback gets only the final
                // position.
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Log.d(TAG, "drag start , pos = $pos")
                    startPosition = pos
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder, from: Int,
                    target: RecyclerView.ViewHolder, to: Int
                ) {
                    Log.d(TAG, "move from: " + source.adapterPosition + " to: " + target.adapterPosition)
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Log.d(TAG, "drag end , pos = $pos")
                    // Skips the move when no drag start has been recorded.
                    if (startPosition == -1) return
                    this@PageSettingActivity.generalPageItemDragEnd(startPosition, pos)
                }
            }

            // Rebuilt on every opening as new beans with display names. Their switch and main
            // flags are separate from the view model's beans, so callbacks must update both lists,
            // while dataFieldList is passed as the same list reference.
            mGeneralPageData.clear()
            mGeneralPageData.addAll(pageBean?.generalPageList?.map {
                GeneralPageBean(
                    name = when (this@PageSettingActivity.generation) {
                        // Generation 2 names each row by its original position, so rows keep their
                        // label after reordering.
                        2 -> {
                            this@PageSettingActivity.getString(R.string.page) + it.initialIndex
                        }
                        3 -> {
                            if (it.pageNameResId == null) it.name else this@PageSettingActivity.getString(
                                it.pageNameResId!!
                            )
                        }
                        4 -> {
                            it.name
                        }
                        else -> ""
                    },
                    chartImgResId = it.chartImgResId,
                    switchStatus = it.switchStatus,
                    initialIndex = it.initialIndex,
                    pageIndex = it.pageIndex,
                    pageType = it.pageType,
                    pageMode = it.pageMode,
                    lineWidth = it.lineWidth,
                    isMainPage = it.isMainPage,
                    graphicDisplay = it.graphicDisplay,
                    dataSite = it.dataSite,
                    dataFieldList = it.dataFieldList

                )
            } ?: ArrayList())

            generalPageAdapter = GeneralPageAdapter(mGeneralPageData, this@PageSettingActivity, generation, devName)

            // The library callback moves rows while they are dragged; enableDragItem below lets
            // the adapter start drags through this helper.
            val callback = ItemDragAndSwipeCallback(generalPageAdapter as BaseItemDraggableAdapter<*, *>)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(rvPages)

            // 让Item可以拖动
            generalPageAdapter?.enableDragItem(itemTouchHelper)
            generalPageAdapter?.setOnItemDragListener(onItemDragListener)

            rvPages.adapter = generalPageAdapter

            //height
            isHeightSwitchPressed = false
            // The flag is false while the initial state is applied and turns true 500 ms later, so
            // a check change in that window never reaches heightPageCheckChanged. The map and
            // heart-rate switches below follow the same pattern.
            pageBean?.altimeterBean?.let {
                view.findViewById<SwitchButton>(R.id.sb_height).isChecked = it.switchStatus
            }
            Handler().postDelayed({
                isHeightSwitchPressed = true
            }, 500)

            //map
            isMapSwitchPressed = false
            pageBean?.mapBean?.let {
                view.findViewById<SwitchButton>(R.id.sb_map).isChecked = it.switchStatus
            }
            Handler().postDelayed({
                isMapSwitchPressed = true
            }, 500)

            //heart rate interval
            isIntervalSwitchPressed = false
            pageBean?.hrIntervalSwitchStatus?.let {
                view.findViewById<SwitchButton>(R.id.sb_hr_interval).isChecked = it
            }
            Handler().postDelayed({
                isIntervalSwitchPressed = true
            }, 500)



            view.findViewById<SwitchButton>(R.id.sb_height)
                .setOnCheckedChangeListener { _, isChecked ->
                    Log.e(TAG, "isHeightSwitchPressed = $isHeightSwitchPressed")
                    // The flag was set to false just above, so the !! cannot fail while this
                    // dialog exists.
                    if (isHeightSwitchPressed!!) {
                        heightPageCheckChanged(isChecked)
                    }
                }

            view.findViewById<SwitchButton>(R.id.sb_map)
                .setOnCheckedChangeListener { _, isChecked ->
                    Log.e(TAG, "isMapSwitchPressed = $isMapSwitchPressed")
                    if (isMapSwitchPressed!!) {
                        mapPageCheckChanged(isChecked)
                    }
                }

            view.findViewById<SwitchButton>(R.id.sb_hr_interval)
                .setOnCheckedChangeListener { _, isChecked ->
                    Log.e(TAG, "isIntervalSwitchPressed = $isIntervalSwitchPressed")
                    if (isIntervalSwitchPressed!!) {
                        heartIntervalCheckChanged(isChecked)
                    }
                }

            dialog.setContentView(view)
            // Stretches the sheet to the full screen width; the window is pinned to the bottom
            // with the sheet animation.
            val layoutParams = view.layoutParams
            layoutParams.width = resources.displayMetrics.widthPixels
            view.layoutParams = layoutParams

            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.BottomDialog_Animation)
            }
            dialog.show()

        }
    }

    /**
     * Moves the dragged page in the view model's list. Example: start 0, end 2 on [A, B, C, D]
     * gives [B, C, A, D]. Below generation 4, pages are renumbered 1..n by position, so B=1, C=2,
     * A=3.
     */
    fun generalPageItemDragEnd(startPosition: Int, endPosition: Int) {
        val dList = ArrayList<GeneralPageBean>()
        // A fresh list is used, but the beans in it are the same objects as the view model's, so
        // renumbering changes them in place.
        dList.addAll(viewModel.pageBean.value!!.generalPageList)
        val element = dList.removeAt(startPosition)
        dList.add(endPosition, element)

        //iGS630不要重置pageIndex
        if (generation < 4) {
            dList.onEachIndexed { index, bean -> bean.pageIndex = index + 1 }
            // mGeneralPageData holds separate beans and is renumbered by its own current order,
            // not rebuilt from dList.
            mGeneralPageData.onEachIndexed { index, bean -> bean.pageIndex = index + 1 }

            dList.onEach {
                Log.e(
                    "PageSettingActivity",
                    "onGeneralPageItemDragEnd initialIndex = ${it.initialIndex} , pageIndex = ${it.pageIndex}"
                )
            }
        }

        // Posting the bean makes the observer rebuild the pager in the new order.
        viewModel.pageBean.value?.generalPageList = dList
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    //height switch
    private fun heightPageCheckChanged(isChecked: Boolean) {
        // Posting makes the observer add or drop the elevation fragment and resize the guide.
        viewModel.pageBean.value?.altimeterBean?.switchStatus = isChecked
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    //map switch
    private fun mapPageCheckChanged(isChecked: Boolean) {
        viewModel.pageBean.value?.mapBean?.switchStatus = isChecked
        viewModel.pageBean.postValue(viewModel.pageBean.value)
    }

    //heart rate interval switch
    private fun heartIntervalCheckChanged(isChecked: Boolean) {
        // Not posted, because no pager page depends on it; it is read only when save builds page
        // 8.
        viewModel.pageBean.value?.hrIntervalSwitchStatus = isChecked
    }

    /**
     * The dialog's working copy of the general pages, which its adapter displays and edits. It is
     * initialised at construction, so it exists before onCreate.
     */
    private val mGeneralPageData: MutableList<GeneralPageBean> = mutableListOf()

    /**
     * Changing the item fires onPageSelected, which then updates the title and the guide.
     */
    override fun onChangePage(position: Int) {
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, true)
    }

    fun getGeneration(): Int {
        return generation
    }

    /**
     * Called from onCreate with the device generation; it must run before any UI code that
     * branches on the generation.
     */
    fun setGeneration(generation: Int) {
        this.generation = generation
    }

    /**
     * Refuses to switch off the last remaining page. The count is taken before this change, so a
     * size of 1 means the page being switched off is the only one left. In that case the row is
     * redrawn to undo the toggle and no data changes. Generation 4 counts only switched pages
     * whose type is not always-display.
     */
    override fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean) {


        if (generation == 4) {
            if (!isChecked) {
                val page = mGeneralPageData.filter {
                    it.switchStatus && !PageConfigUtil.getAlwaysDisplayPageTypeList(devName)
                        .contains(it.pageType)
                }
                //如果回退后，发现自动过滤后的列表还剩一个页面，就不处理了，直接回退；如果剩余超过一个，才进行处理
                if (page.size == 1) {
                    generalPageAdapter?.notifyItemChanged(
                        mGeneralPageData.map { it.pageIndex }.indexOf(pageIndex)
                    )
                    return
                }
            }
        } else {
            if (!isChecked) {
                val page = mGeneralPageData.filter { it.switchStatus }
                //如果回退后，发现自动过滤后的列表还剩一个页面，就不处理了，直接回退；如果剩余超过一个，才进行处理
                if (page.size == 1) {
                    generalPageAdapter?.notifyItemChanged(
                        mGeneralPageData.map { it.pageIndex }.indexOf(pageIndex)
                    )
                    return
                }
            }
        }

        // The copy and the view model list hold different bean objects, so both are updated by
        // pageIndex; a page with that index must exist.
        val page = mGeneralPageData.filter { it.pageIndex == pageIndex }
        page[0].switchStatus = isChecked
        viewModel.pageBean.value?.generalPageList?.filter { it.pageIndex == pageIndex }?.get(0)?.switchStatus =
            isChecked

        //iGS630 ： 当主页被手动关掉，需要把主页指定给下面最近那页
        if (generation == 4 && !isChecked) {
            val isMain = mGeneralPageData.filter { it.pageIndex == pageIndex }[0].isMainPage == true
            if (isMain) {
                val oldMainPagePosition = mGeneralPageData.map { it.pageIndex }.indexOf(pageIndex)
                //从需要新配置为主页的页面列表中找到最近那个
                val theNewMainPagePosition =
                    mGeneralPageData
                        .filter {
                            it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC && it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE
                        }
                        .filter { it.switchStatus }
                        .map { it.pageIndex }.map {
                            mGeneralPageData.map { it.pageIndex }.indexOf(it)
                        }
                        .firstOrNull { it > oldMainPagePosition } ?: mGeneralPageData
                        .filter {
                            it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC && it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE
                        }
                        .filter { it.switchStatus }
                        .map { it.pageIndex }.map {
                            mGeneralPageData.map { it.pageIndex }.indexOf(it)
                        }[0]

                //本地刷新
                refreshMainPageStatus(mGeneralPageData, oldMainPagePosition, theNewMainPagePosition)
                //ViewModel 数据刷新
                refreshMainPageStatus(
                    viewModel.pageBean.value?.generalPageList,
                    oldMainPagePosition,
                    theNewMainPagePosition
                )

                //UI刷新
                generalPageAdapter?.notifyItemChanged(oldMainPagePosition)
                generalPageAdapter?.notifyItemChanged(theNewMainPagePosition)
                viewModel.pageBean.postValue(viewModel.pageBean.value)
                return
            }
        }

        // This path handles every change other than a generation 4 main-page handover.
        val changedPosition = mGeneralPageData.map { it.pageIndex }.indexOf(pageIndex)
        // Row redraw is forced onto the UI thread; posting the bean then rebuilds the pager.
        runOnUiThread {
            generalPageAdapter?.notifyItemChanged(changedPosition)
        }
        viewModel.pageBean.postValue(viewModel.pageBean.value)

    }

    /**
     * 把主页从 currentPagePosition 移到 theNewMainPagePosition
     */
    private fun refreshMainPageStatus(
        pageList: List<GeneralPageBean>? = null,
        currentPagePosition: Int,
        theNewMainPagePosition: Int
    ) {
        // A null list does nothing; both positions must be valid indices of pageList, or the
        // access throws.
        if (pageList != null) {
            pageList[currentPagePosition].isMainPage = false
            pageList[theNewMainPagePosition].isMainPage = true
        }
    }

    /**
     * Makes the page with pageIndex the only main page, in both lists.
     */
    override fun onUpdateMainPage(pageIndex: Int) {

        // -1 when no page in the copy is currently main.
        val oldMainPagePosition = mGeneralPageData.indexOfFirst { it.isMainPage == true }

        // 更新数据源
        mGeneralPageData.firstOrNull { it.isMainPage == true }?.isMainPage = false
        mGeneralPageData.firstOrNull { it.pageIndex == pageIndex }?.isMainPage = true

        // 只处理当前的主页和将要变为主页的页面
        generalPageAdapter?.notifyItemChanged(oldMainPagePosition)
        generalPageAdapter?.notifyItemChanged(mGeneralPageData.map { it.pageIndex }.indexOf(pageIndex))

        // Every page's flag is recomputed here, so at most one page stays main. The bean is not
        // posted, so the pager is not rebuilt; the change reaches the device through
        // mainPageStatus when the user saves.
        viewModel.pageBean.value?.generalPageList?.forEach {
            it.isMainPage = (pageIndex == it.pageIndex)
        }
    }



}
