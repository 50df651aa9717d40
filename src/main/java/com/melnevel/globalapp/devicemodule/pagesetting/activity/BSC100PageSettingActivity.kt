/*
 * Hosts three page-plan tabs (custom, current and recommended) as fragments in one container and
 * switches between view and edit modes for the plan on the shown tab. The shown tab is held in
 * lastTabPosition, and most handlers branch on it. Edit mode is kept in three places that must
 * move together: each data field's isEditStatus flag, viewModel.isEditStatus, and the title bar
 * set by refreshTitleBarEditStatus. The listener callbacks (copy, rename, save, use, add default)
 * change the ViewModel's lists in place and then repost the same value so observers redraw. Two
 * dialogs support this: one reorders pages by drag, and one names a plan and rejects titles
 * already used by custom or recommended plans.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityPageSettingBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.BSC100GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100CurrentPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100CustomPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100RecommendPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * @description:BSC100 page settings
 */
class BSC100PageSettingActivity : BaseActivity<BSC100PageSettingViewModel>(),
    OnBSC100PageModuleListener {
    /**
     * Assigned in onCreate. Every other method reads views through it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: ActivityPageSettingBsc100Binding

    /**
     * Rebuilt each time the sort dialog opens, over the page list that is current at that moment.
     */
    private var generalPageAdapter: BSC100GeneralPageAdapter? = null
    /**
     * Indexes 0, 1 and 2 are the custom, current and recommended tabs, the same numbering used by
     * refreshCurrentTab and switchFragment. Only index 1 is added in onCreate; the others are
     * added the first time switchFragment shows them.
     */
    private val fragmentArray: Array<Fragment> =
        arrayOf(BSC100CustomPageFragment.newInstance(), BSC100CurrentPageFragment.newInstance(), BSC100RecommendPageFragment.newInstance())

    /**
     * Starts at 1 so that the selected tab matches the fragment that onCreate adds. switchFragment
     * reads the old value to know which fragment to hide.
     */
    var lastTabPosition = 1
    /**
     * Adapter position at which the latest drag began. The value -1 means no drag has started, and
     * onItemDragEnd then does nothing.
     */
    private var startPosition = -1

    /**
     * ViewModelProvider returns the same ViewModel for this activity across configuration changes,
     * so the plan lists survive rotation.
     */
    override fun initViewModel(): BSC100PageSettingViewModel =
        ViewModelProvider(this, BaseViewModelFactory()).get(BSC100PageSettingViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_page_setting_bsc100)

        binding.run {
            llBack.setOnClickListener {
                onBackClicked()
            }
            //默认选中当前
            refreshCurrentTab(lastTabPosition)
            // Each tab handler calls refreshCurrentTab before switchFragment. Only switchFragment
            // reads and then updates lastTabPosition, so this order keeps the early-return checks
            // correct.
            tvCustom.setOnClickListener {
                if (lastTabPosition == 0) {//如果选中的是自定义，啥也不干
                    return@setOnClickListener
                }
                refreshCurrentTab(0)
                switchFragment(0)
                // On the custom tab, editing needs a plan to exist, so the edit button is shown
                // only when the custom plan list is loaded and not empty.
                llEdit.visibility = if (!viewModel.customPagePlanList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            tvCurrent.setOnClickListener {
                if (lastTabPosition == 1) {//如果选中的是当前，啥也不干
                    return@setOnClickListener
                }
                refreshCurrentTab(1)
                switchFragment(1)
                llEdit.visibility = View.VISIBLE
            }
            tvRecommend.setOnClickListener {
                if (lastTabPosition == 2) {//如果选中的是推荐，啥也不干
                    return@setOnClickListener
                }
                refreshCurrentTab(2)
                switchFragment(2)
                // Recommended plans are never edited in place, so the edit button is hidden on
                // this tab.
                llEdit.visibility = View.GONE
            }
            llEdit.setOnClickListener {
                onEditClicked()
            }
            //排序
            llSort.setOnClickListener {
                showPageSettingDialog()
            }

            // Only the current-tab fragment is attached at start. Later tabs are attached lazily
            // through the isAdded check in switchFragment.
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(container.id, fragmentArray[1]).show(fragmentArray[1]).commit()
        }
    }

    /**
     * When edit mode is on, a prompt is shown and only its confirm button finishes the activity;
     * the negative button just closes the prompt. A false or null edit state finishes the activity
     * at once.
     */
    private fun onBackClicked() {
        //退出时如果处于编辑状态，提示配置未保存
        if (viewModel.isEditStatus.value == true) {
            showPromptDialog(
                messageResId = R.string.page_configuration_not_saved,
                onConfirm = {
                    finish()
                },
            )
        } else {
            finish()
        }
    }

    /**
     * The title bar switches first. Then every data field of the plan being edited gets its edit
     * flag, and the flag is posted after the fields have been changed. On the custom tab the plan
     * being edited is the one marked isSelected; on the current tab it is the current page list.
     */
    private fun onEditClicked() {
        refreshTitleBarEditStatus(true)
        if (lastTabPosition == 0) {//自定义
            val findPlan = viewModel.customPagePlanList.value?.first {
                it.isSelected
            }
            //设置选择的是可编辑状态
            findPlan?.pageList?.forEach { page ->
                page.dataFieldList.forEach {
                    it.isEditStatus = true
                }
            }
           // postValue delivers the value later on the main thread. Because the fields were
           // already flagged, observers see them as editable.
           viewModel.isEditStatus.postValue(true)
        } else if (lastTabPosition == 1) {//当前
            viewModel.currentPageList.value?.forEach { page ->
                page.dataFieldList.forEach {
                    it.isEditStatus = true
                }
            }
            viewModel.isEditStatus.postValue(true)
        }
    }

    /**
     * @description 0，自定义，1，当前，2，推荐
     **/
    fun refreshCurrentTab(position: Int) {
        // For 0 to 2, exactly one tab view ends up selected. Any other value leaves all three
        // unchanged.
        if (position == 0) {
            binding.tvCustom.isSelected = true
            binding.tvCurrent.isSelected = false
            binding.tvRecommend.isSelected = false
        } else if (position == 1) {
            binding.tvCustom.isSelected = false
            binding.tvCurrent.isSelected = true
            binding.tvRecommend.isSelected = false
        } else if (position == 2) {
            binding.tvCustom.isSelected = false
            binding.tvCurrent.isSelected = false
            binding.tvRecommend.isSelected = true
        }
    }

    /**
     * Edit mode hides the tab row, shows the plan name and swaps the edit button for the sort
     * button. View mode reverses all four changes.
     */
    fun refreshTitleBarEditStatus(isEdit: Boolean) {
        if (isEdit) {
            binding.run {
                llType.visibility = View.GONE
                tvCurrentPlanName.visibility = View.VISIBLE
                LogUtils.e("lastTabPosition = $lastTabPosition")
                // This text view holds the working plan name: onRename writes to it, and onSave
                // copies it into the selected plan's title. Example: with lastTabPosition 0 and a
                // selected plan titled "A", the text becomes "A"; with 1 it becomes the
                // current-tab string.
                tvCurrentPlanName.text = if (lastTabPosition == 0) viewModel.customPagePlanList.value?.first { it.isSelected }?.title
                else if (lastTabPosition == 1) getString(R.string.current) else ""

                llEdit.visibility = View.GONE
                llSort.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                llType.visibility = View.VISIBLE
                tvCurrentPlanName.visibility = View.GONE
                llEdit.visibility = View.VISIBLE
                llSort.visibility = View.GONE
            }
        }
    }

    /**
     * Must run before lastTabPosition changes, because it hides the fragment at the old index.
     * Example: going from 1 to 0 hides fragment 1, adds fragment 0 if it is not yet attached,
     * shows it and sets lastTabPosition to 0.
     */
    fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragmentArray[lastTabPosition])
        if (!fragmentArray[position].isAdded) {
            transaction.add(binding.container.id, fragmentArray[position])
        }
        // commitAllowingStateLoss lets the switch commit even after the state has been saved,
        // instead of throwing. The cost is that the switch may be lost if the activity is
        // restored.
        transaction.show(fragmentArray[position]).commitAllowingStateLoss()
        lastTabPosition = position
    }


    /**
     * By default the positive button is "yes" and a "no" button is shown. onConfirm runs only from
     * the positive button. The six-plan notice passes false so that it shows a single acknowledge
     * button.
     */
    private fun showPromptDialog(@StringRes messageResId: Int, @StringRes positiveButtonResId: Int = R.string.yes, isShowNegativeButton: Boolean = true, onConfirm: (() -> Unit)? = null) {
        //提示框
        MaterialDialog(this).apply {
            message(messageResId)
            cornerRadius(5f)
            if (isShowNegativeButton) {
                negativeButton(R.string.no)
            }
            positiveButton(positiveButtonResId) {
                onConfirm?.invoke()
            }
            show()
        }
    }

    /**
     * 设置分页dialog
     */
    private fun showPageSettingDialog() {
        val bottomDialog = Dialog(this, R.style.BottomDialog)
        // Inflated with a null root, so the view has no layout params until the dialog's content
        // is set.
        val view = LayoutInflater.from(this).inflate(R.layout.fragment_page_setting, null)
        //隐藏高度，地图，hr interval
        view.findViewById<RelativeLayout>(R.id.rl_height).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.rl_map).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.rl_hr_interval).visibility = View.GONE
        // On the custom tab, the selected plan's pages are sorted; on any other tab, the current
        // page list is sorted. If that list is null, no adapter is set and the dialog opens with
        // an empty list.
        val list = if (lastTabPosition == 0) viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList else viewModel.currentPageList.value
        list?.let {
            view.findViewById<RecyclerView>(R.id.rv_pages).run {
                layoutManager = LinearLayoutManager(context)
                //初始化适配器
                val onItemDragListener = object : OnItemDragListener {
                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        startPosition = pos
                        // 开始拖拽-上一次位置
                    }
                    override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                    }
                    // No order is written here. The LiveData that owns the sorted list is reposted
                    // with its present value so that observers redraw from it.
                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {//拖拽结束
                        if (startPosition == -1) {//无效拖拽
                            return
                        }
                        if (lastTabPosition == 0) {//自定义
                            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                        } else {
                            viewModel.currentPageList.postValue(viewModel.currentPageList.value)
                        }
                    }
                }
                // The ItemTouchHelper is attached to this same RecyclerView and is also handed to
                // the adapter through enableDragItem, which lets the adapter start drags on its
                // items.
                generalPageAdapter = BSC100GeneralPageAdapter(this@BSC100PageSettingActivity, it)
                val touchCallback = ItemDragAndSwipeCallback(generalPageAdapter)
                val itemTouchHelper = ItemTouchHelper(touchCallback)
                itemTouchHelper.attachToRecyclerView(view.findViewById(R.id.rv_pages))
                generalPageAdapter?.run {
                    enableDragItem(itemTouchHelper)
                    setOnItemDragListener(onItemDragListener)
                }
                adapter = generalPageAdapter
            }
        }

        bottomDialog.setContentView(view)
        // Read after setContentView, because the window gives the view its layout params at that
        // point. The width is then forced to the full screen width so the bottom sheet spans the
        // screen.
        view.layoutParams = view.layoutParams.apply {
            width = resources.displayMetrics.widthPixels
        }
        bottomDialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        bottomDialog.show()
    }

    /**
     * 保存方案dialog
     */
    private fun showSchemeNamingDialog(
        initData: String? = null,
        onConfirm: ((schemeName: String) -> Unit)? = null
    ) {
        // Holds the typed name. It starts at initData, so confirming a rename without typing keeps
        // the original name.
        var schemeName: String? = initData
        MaterialDialog(this).customView(
            R.layout.dialog_page_scheme_naming,
            scrollable = false,
            horizontalPadding = false,
            noVerticalPadding = false
        ).cancelable(true).apply {
            getCustomView().run {
                val tvWarning = findViewById<TextView>(R.id.tvWarning)
                val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
                tvConfirm?.setOnClickListener {
                    // 方案名称是否重复
                    var schemeRepetition = viewModel.customPagePlanList.value?.any { it.title == schemeName && !(initData != null && it.isSelected) } ?: false
                    if (!schemeRepetition) {//如果名称不重复，判断是否在推荐方案中
                        schemeRepetition = viewModel.recommendPagePlanList.value?.any { it.title == schemeName } ?: false
                    }
                    if (schemeRepetition) {
                        LogUtils.e("already exists")
                        // On a clash, the warning is shown and the dialog stays open for another
                        // attempt.
                        tvWarning.text = getString(R.string.this_name_already_exists)
                        return@setOnClickListener
                    }
                    dismiss()
                    // A null name is passed on as an empty string.
                    onConfirm?.invoke(schemeName ?: "")
                }
                val tvCancel = findViewById<TextView>(R.id.tvCancel)
                tvCancel?.setOnClickListener {
                    dismiss()
                }
                val etName = findViewById<ClearableEditText>(R.id.etName)
                if (!initData.isNullOrEmpty()) {//有初始名称时填入，确认按钮可点击
                    etName.setText(initData)
                    tvConfirm?.isEnabled = true
                }
                // The confirm button is enabled only while the listener reports a value above
                // zero. The stored name follows the field's text on every change.
                etName.setOnTextChangedListener {
                    tvConfirm?.isEnabled = it > 0
                    schemeName = etName.text?.toString()
                }
            }
        }.show()
    }

    /**
     * Only the title-bar text changes here. The plan's title is updated from that text in onSave.
     */
    override fun onRename() {
        binding.run {
            showSchemeNamingDialog(tvCurrentPlanName.text.toString()) { schemeName ->
                tvCurrentPlanName.text = schemeName
            }
        }
    }

    override fun onCopy(pageList: MutableList<BSC100PageBean>) {
        viewModel.customPagePlanList.value?.let {
            // At most 6 custom plans are allowed, and the limit is checked before the naming
            // dialog opens. If the list has not been loaded, it is checked again after loading.
            if (it.size == 6) {//已保存的方案数量达到6个
                showPromptDialog(
                    R.string.support_up_to_6_schemes,
                    R.string.i_know,
                    false
                )
                return
            }
        }

        //保存方案
        showSchemeNamingDialog { schemeName ->
            lifecycleScope.launch {
                // A custom plan list that is still null has not been loaded yet. Loading happens
                // inside the coroutine because getPageLayoutList suspends.
                if (viewModel.customPagePlanList.value == null) {
                    val isSuccessful = viewModel.getPageLayoutList(1, true)
                    LogUtils.e("isSuccessful  = $isSuccessful , customPagePlanList = " + viewModel.customPagePlanList.value.toString())
                    if (isSuccessful.not()) {
                        ToastUtil.show(this@BSC100PageSettingActivity, R.string.network_anomalies_please_try_again_later)
                        return@launch
                    }
                    if (viewModel.customPagePlanList.value?.size == 6) {//已保存的方案数量达到6个
                        showPromptDialog(
                            R.string.support_up_to_6_schemes,
                            R.string.i_know,
                            false
                        )
                        return@launch
                    }
                }
                // Clearing every selection before adding the new plan as selected makes the new
                // plan the one that each isSelected lookup finds.
                viewModel.customPagePlanList.value?.forEach {
                    it.isSelected = false
                }
                viewModel.customPagePlanList.value?.add(BSC100PagePlanInfo(isSelected = true, title = schemeName, pageList = pageList))
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.forEach { page ->
                    page.dataFieldList.forEach {
                        it.isEditStatus = true
                    }
                }
                // The tab switch comes before refreshTitleBarEditStatus, so that method sees
                // lastTabPosition 0 and shows the new plan's title.
                if (lastTabPosition != 0) {
                    refreshCurrentTab(0)
                    switchFragment(0)
                }
                refreshTitleBarEditStatus(true)
                viewModel.isEditStatus.postValue(true)
                // Reposting the list after its in-place additions makes observers of the custom
                // plans redraw with the new plan.
                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            }
        }
    }

    /**
     * Unlike onCopy, this method neither checks the plan count nor loads the list. The plan is
     * added only if the custom list is already loaded.
     */
    override fun onAddDefaultPageLayout() {
        //保存方案
        showSchemeNamingDialog { schemeName ->
            viewModel.customPagePlanList.value?.forEach {
                it.isSelected = false
            }
            // toMutableList builds a new list, so adding or removing pages in this plan leaves the
            // constant list unchanged. The page objects inside it are shared.
            viewModel.customPagePlanList.value?.add(BSC100PagePlanInfo(isSelected = true, title = schemeName, pageList = PageConstants.sensorLessPageList.toMutableList()))
            viewModel.isEditStatus.postValue(true)
            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            refreshTitleBarEditStatus(true)
        }
    }

    override fun onUse(pageList: MutableList<BSC100PageBean>) {
        // 应用
        val pageBeans = pageList.map { page ->
            Config.page_msg.newBuilder().apply {
                // Each page becomes one message carrying its pageIndex and its field values, in
                // field order.
                pageIndex = page.pageIndex
                addAllData(page.dataFieldList.map { it.value })
            }.build()
        }
        // Each call adds a new observer to the returned LiveData, tied to this activity's
        // lifecycle. A null value means no result yet and is ignored.
        viewModel.requestWritePageList(pageBeans.toMutableList()).observe(this) { isSuccessful ->
            if (isSuccessful == null) return@observe
            ToastUtil.show(this, if (isSuccessful) R.string.application_success else R.string.application_failed)
            if (isSuccessful) {
                // On the current tab, edit mode ends and the field flags are cleared. From any
                // other tab, the view moves to the current tab and the applied pages are posted as
                // the new current list.
                if (lastTabPosition == 1) {
                    viewModel.isEditStatus.postValue(false)
                    refreshTitleBarEditStatus(isEdit = false)
                    viewModel.currentPageList.value?.forEach { page ->
                        page.dataFieldList.forEach {
                            it.isEditStatus = false
                        }
                    }
                    viewModel.currentPageList.postValue(viewModel.currentPageList.value)
                } else {
                    refreshCurrentTab(1)
                    switchFragment(1)
                    viewModel.currentPageList.postValue(pageList.toMutableList())
                }
            }
        }
    }

    /**
     * Lets the listener callbacks show or hide the edit button directly, without going through a
     * tab switch.
     */
    override fun onRefreshEditButtonVisibility(isVisible: Boolean) {
        LogUtils.e("isVisible = $isVisible")
        binding.llEdit.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onSave() {
        lifecycleScope.launch {
            // The title-bar name is copied into the selected plan before saving, because onRename
            // changed only the text view.
            viewModel.customPagePlanList.value?.first {
                it.isSelected
            }?.title = binding.tvCurrentPlanName.text.toString()
            val isSuccessful = viewModel.addOrEditPageLayout()
            // Only on success do the title bar, field flags and edit state return to view mode. On
            // failure the screen stays in edit mode so the user can retry.
            if (isSuccessful) {
                ToastUtil.show(this@BSC100PageSettingActivity, R.string.saved)
                refreshTitleBarEditStatus(false)
                viewModel.customPagePlanList.value?.first {
                    it.isSelected
                }?.pageList?.forEach { page ->
                    page.dataFieldList.forEach {
                        it.isEditStatus = false
                    }
                }
                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                viewModel.isEditStatus.postValue(false)
            } else {
                ToastUtil.show(this@BSC100PageSettingActivity, R.string.save_fail)
            }
        }
    }
}
