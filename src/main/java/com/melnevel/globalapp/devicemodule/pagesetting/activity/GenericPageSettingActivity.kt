/*
 * Lets the user view, edit, copy, reset and apply page plans for a connected device. A plan is a
 * list of pages, and each page holds data fields laid out by page mode, line width, height weight
 * and span size. All state lives in viewModel.customPagePlanList: the selected plan is the one
 * with isSelected, and the current page is shownPages(...)[currentPagePosition]. Handlers change
 * those beans in place and then repost the same list, and each emission rebuilds the pager and
 * guide and may switch edit mode. Edit mode is kept both in viewModel.isEditStatus and in the
 * labels of btnFunc1 and btnFunc2, which refreshEditStatus keeps in step and the click handlers
 * read back.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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
import com.google.gson.Gson
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldHeadAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.DataFieldValueAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.GeneralPageAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionHeadBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.DataFieldSelectionValueBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageData
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PixelLcdChartPageFragment
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.PixelLcdPageDataSettingFragment
import com.melnevel.globalapp.devicemodule.pagesetting.model.GenericPageSettingViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.ToastUtil
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Deep copy through a Gson round trip.
 */
fun <T : Serializable> T.deepClone(): T {
    // Gson writes the object to JSON and reads it back as the receiver's runtime class, so the
    // copy holds its own objects rather than the source's. The Serializable bound plays no part in
    // the copy; only what Gson serializes survives, so transient fields come back with their
    // default values.
    return Gson().fromJson(Gson().toJson(this), this.javaClass)
}


/**
 * The pages the pager holds, in the plan's order: those switched on or of a type always displayed.
 * The pager's position indexes this list, not the plan's full page list.
 */
internal fun List<GeneralPageBean>.shownPages(deviceName: String) =
    filter { it.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(deviceName).contains(it.pageType) }


/**
 * Hosts the page plan editor and is passed as this activity to GeneralPageAdapter and
 * PageGuideAdapter, which can reach it through OnPageSettingModuleListener for switch, main-page
 * and page-jump events.
 */
class GenericPageSettingActivity : BaseActivity<GenericPageSettingViewModel>(),
    OnPageSettingModuleListener {

    /**
     * Inflated in onCreate before any listener is registered; every member that touches views
     * assumes onCreate has run.
     */
    private lateinit var binding: ActivityGenericPageSettingBinding

    // Create the view model
    override fun initViewModel(): GenericPageSettingViewModel {
        // Scoped to this activity through BaseViewModelFactory, so the instance outlives
        // configuration changes while the views are rebuilt.
        return ViewModelProvider(this, BaseViewModelFactory()).get(
            GenericPageSettingViewModel::class.java
        )
    }

    /**
     * Resolved on first access in onCreate; it is null when the view model has no current BLE
     * handler, and generation then keeps -1.
     */
    private val igpDevice: IGPDeviceManager? by lazy {
        viewModel.currBleManagerHandler?.manager
    }

    /**
     * Device generation, read once in onCreate; -1 means there was no device manager. The list
     * observer builds pager fragments only when this equals 4, so any other value leaves the pager
     * empty.
     */
    var generation = -1
    lateinit var pageFragmentAdapter: PageFragmentAdapter
    lateinit var pageGuideAdapter: PageGuideAdapter
    private var generalPageAdapter: GeneralPageAdapter? = null
    /**
     * Adapter position where a page drag began in the page management dialog; -1 means no drag has
     * started, and onItemDragEnd skips the repost in that case.
     */
    private var startPosition = -1
    /**
     * Index into shownPages of the selected plan, not into its full pageList. It is reset to 0
     * after a successful reset and is restored in the pager with setCurrentItem on each list
     * emission.
     */
    internal var currentPagePosition = 0
    /**
     * The back-button confirm branches on this value; the edit button sets Edit, and it returns to
     * Idle once an undo has been handled in the observer.
     */
    internal var currentOperation: Operation = Operation.Idle
    internal var copiedPageList = mutableListOf<GeneralPageBean>()
    /**
     * Deep copies of plan 0's pages, taken before a reset and put back into plan 0 if the device
     * write fails.
     */
    private var willBeRestoredPageList = mutableListOf<GeneralPageBean>()

    /**
     * Set when the user discards edits from the back prompt; the next list emission turns edit
     * mode off and clears it.
     */
    private var isUndoEdit: Boolean = false

    /**
     * True until the first list emission, which draws the non-edit layout once.
     */
    internal var isFirstRequest = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_page_setting)
        igpDevice?.let {
            generation = it.igpDeviceType!!.generation
        }
        // Return back
        binding.llBack.setOnClickListener {
            onBackClicked()
        }
        // The mode name of the current ride model picks the title string; a missing handler, a
        // missing model or an unmapped name all fall back to R.string.rode_ride.
        binding.tvTitle.text =
            getString(
                PageConstants.pageModeNameMap[viewModel.currBleManagerHandler?.rideModel?.modeName ?: ""]
                    ?: R.string.rode_ride
            )
        // Rename the plan by tapping the title
        binding.llTitle.setOnClickListener {
            // The underline is visible only in edit mode for plans other than the first (see
            // refreshEditStatus), so plan 0 cannot be renamed this way.
            if (binding.viewUnderscore.visibility == View.VISIBLE) {
                // The new name only changes the title text; save() copies the title into the plan
                // name, so a rename is lost unless the plan is saved.
                showSchemeNamingDialog(binding.tvTitle.text.toString()) {
                    binding.tvTitle.text = it
                }
            }
        }
        // General page management
        binding.rlSort.setOnClickListener {
            showPageSettingDialog()
        }
        // Switch plan
        binding.llChangePlan.setOnClickListener {
            // The bottom sheet lists the loaded plans, or none before the first load;
            // PagePlanListenerImpl receives both this activity and the dialog.
            val pagePlanBottomDialog =
                PagePlanBottomDialog.newInstance(viewModel.customPagePlanList.value ?: listOf())
            pagePlanBottomDialog.listener = (
                PagePlanListenerImpl(
                    this,
                    pagePlanBottomDialog
                )
            )
            pagePlanBottomDialog.show(supportFragmentManager, "")
        }
        // Edit-Enter edit status
        binding.llEdit.setOnClickListener {
            // The operation is set first, so a back press from here on takes the Edit branch of
            // the discard prompt.
            currentOperation = Operation.Edit
            // Put the data fields of the selected plan into edit mode
            viewModel.customPagePlanList.value?.firstOrNull {
                it.isSelected
            }?.pageList?.forEach { page ->
                page.dataFieldList.forEach { data ->
                    data.isEditStatus = true
                }
            }

            // postValue is asynchronous, so refreshEditStatus is called directly to switch the
            // title and buttons at once.
            viewModel.isEditStatus.postValue(true)
            refreshEditStatus(true)
        }
        // Table style 1
        binding.llStyle1.setOnClickListener {
            // Style 1 and style 2 differ only in which pageMode and lineWidth maps are read. Both
            // are keyed by the number of fields on the current page and fall back to 1 for counts
            // a map lacks.
            binding.ivStyle1.isSelected = true
            binding.ivStyle2.isSelected = false
            // Recalculate field height weight and span size for style 1
            val firstPage =
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                    currentPagePosition
                )!!
            // The field count is taken before the loop because the maps are looked up by it. Each
            // field then takes the entry at its own index, so the style lists need at least as
            // many entries as there are fields.
            val dataFieldSize = firstPage.dataFieldList.size
            firstPage.dataFieldList.forEachIndexed { index, field ->
                val pageDataStyleMap =
                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName,
                        PageConstants.pageMode1DataMapBSC200[dataFieldSize] ?: 1,
                        PageConstants.lineWidth1DataMapBSC200[dataFieldSize] ?: 1
                    )
                // The !! throws when the style map lacks the key, so getPixelLcdPageDataStyleMap
                // must return both HeightWeight and SpanSize for every mode and width asked for.
                field.heightWeight =
                    pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                field.spanSize =
                    pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
            // Graphical fields are only shown with span size 2, otherwise they fall back to their text data
            firstPage.dataFieldList.forEach {
                // A graphical field keeps its graph only when it spans two columns, and its image
                // then depends on its height weight; with a narrower span it is rewritten to its
                // text counterpart.
                if (PageField.graphicalDataListBSC200.map { data -> data.value }
                        .contains(it.value)) {
                    if (it.spanSize == 2) {
                        it.isShowGraph = true
                        it.imageResId =
                            PageConfigUtil.getPixelLcdGraphImgResId(
                                viewModel.deviceName,
                                it.value,
                                it.heightWeight ?: 1
                            )
                    } else {
                        it.isShowGraph = false
                        val graphicalDataReplacedTextData =
                            PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                        it.dataFieldResId = graphicalDataReplacedTextData.strResId
                        // value is overwritten too, so after this the field no longer matches the
                        // graphical list, and later passes treat it as a plain text field.
                        it.value = graphicalDataReplacedTextData.value
                    }
                }
            }

            // Builds one bit per field, and the reversal puts field 0 in the least significant
            // bit. For example, flags true, false, false give 1,0,0, reversed to 0,0,1, which
            // parses as 1 when the formatter writes each flag as its digit.
            firstPage.graphicDisplay =
                firstPage.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                    .joinToString("", transform = Style1GraphicFlagFormatter).toInt(2)
            // pageMode and lineWidth are written after the per-field values; refreshHeadStyle
            // later marks style 1 as selected by matching these two numbers.
            firstPage.pageMode =
                PageConstants.pageMode1DataMapBSC200[dataFieldSize] ?: 1
            firstPage.lineWidth =
                PageConstants.lineWidth1DataMapBSC200[dataFieldSize] ?: 1
            // Posting true marks the plan as changed, so the back button asks before it discards
            // anything.
            viewModel.isEditStatus.postValue(true)
        }
        // Table Style 2
        binding.llStyle2.setOnClickListener {
            // Same steps as the style 1 handler, but reading the style-2 pageMode and lineWidth
            // maps; the two handlers have to be changed together.
            binding.ivStyle1.isSelected = false
            binding.ivStyle2.isSelected = true
            // Recalculate field height weight and span size for style 2
            val firstPage =
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                    currentPagePosition
                )!!
            val dataFieldSize = firstPage.dataFieldList.size
            firstPage.dataFieldList.forEachIndexed { index, field ->
                val pageDataStyleMap =
                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                        viewModel.deviceName,
                        PageConstants.pageMode2DataMapBSC200[dataFieldSize] ?: 1,
                        PageConstants.lineWidth2DataMapBSC200[dataFieldSize] ?: 1
                    )
                field.heightWeight =
                    pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                field.spanSize =
                    pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
            }
            firstPage.dataFieldList.forEach {
                if (PageField.graphicalDataListBSC200.map { data -> data.value }
                        .contains(it.value)) {
                    if (it.spanSize == 2) {
                        it.isShowGraph = true
                        it.imageResId =
                            PageConfigUtil.getPixelLcdGraphImgResId(
                                viewModel.deviceName,
                                it.value,
                                it.heightWeight ?: 1
                            )
                    } else {
                        it.isShowGraph = false
                        val graphicalDataReplacedTextData =
                            PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                        it.dataFieldResId = graphicalDataReplacedTextData.strResId
                        it.value = graphicalDataReplacedTextData.value
                    }
                }
            }
            // Same bit layout as style 1, with each flag formatted by Style2GraphicFlagFormatter.
            firstPage.graphicDisplay =
                firstPage.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                    .joinToString("", transform = Style2GraphicFlagFormatter).toInt(2)
            // Page display
            firstPage.pageMode =
                PageConstants.pageMode2DataMapBSC200[dataFieldSize] ?: 1
            firstPage.lineWidth =
                PageConstants.lineWidth2DataMapBSC200[dataFieldSize] ?: 1
            viewModel.isEditStatus.postValue(true)
        }
        // Add field, or create a copy of the plan
        binding.btnFunc1.setOnClickListener {
            // The first button adds fields in edit mode and copies the plan otherwise;
            // refreshEditStatus switches its label to match.
            if (viewModel.isEditStatus.value == true) {
                showFieldSelectionDialog(0)
            } else {
                // When seven plans are already present the copy is refused with a one-button
                // prompt. Otherwise the new name comes from the naming dialog and is handed to
                // CopySchemeHandler.
                if (viewModel.customPagePlanList.value?.size == 7) {
                    showPromptDialog(
                        R.string.support_up_to_6_schemes,
                        R.string.i_know,
                        false
                    )
                } else {
                    // Name the new plan
                    showSchemeNamingDialog(null, CopySchemeHandler(this))
                }
            }
        }
        // Application/save
        binding.btnFunc2.setOnClickListener {
            // The second button is told apart by its current label, which refreshEditStatus sets
            // from edit mode and plan index, so changing those strings, or setting the label
            // elsewhere, changes what it does.
            if (viewModel.isEditStatus.value == true) {
                if (binding.btnFunc2.text.toString() == getString(R.string.application)) {
                    applyToDevice()
                } else {
                    save()
                }
            } else {
                // Outside edit mode only plan 0 shows the reset label; any other plan shows apply.
                if (binding.btnFunc2.text.toString() == getString(R.string.reset_default)) {
                    // reset to default value
                    willBeRestoredPageList.clear()
                    viewModel.customPagePlanList.value?.get(0)?.pageList?.forEach {
                        willBeRestoredPageList.add(it.deepClone())
                    }
                    // The defaults are deep-copied so that later edits to plan 0 never touch the
                    // objects PageConfigUtil returns.
                    val defaultPageList = mutableListOf<GeneralPageBean>().apply {
                        PageConfigUtil.getPixelLcdDefaultPageList(viewModel.deviceName)
                            .forEach {
                                add(it.deepClone())
                            }
                    }
                    // Plan 0 is replaced and its fields are taken out of edit state before reset()
                    // starts the device write.
                    viewModel.customPagePlanList.value?.get(0)?.pageList = defaultPageList
                    viewModel.customPagePlanList.value?.get(0)?.pageList?.forEach {
                        it.dataFieldList.forEach { field -> field.isEditStatus = false }
                    }
                    reset()
                } else {
                    applyToDevice()
                }
            }
        }
        // Runs on every emission, including reposts of the same list after in-place edits. Each
        // time it rebuilds the fragment list, the pager adapter and the guide adapter from the
        // selected plan.
        viewModel.customPagePlanList.observe(this, Observer {
            it?.apply {
                val fragmentList = mutableListOf<Fragment>()
                firstOrNull { scheme ->
                    scheme.isSelected
                }?.pageList?.forEach { data ->
                    if (generation == 4 && (data.switchStatus || PageConfigUtil.getAlwaysDisplayPageTypeList(
                            viewModel.deviceName
                        ).contains(data.pageType))
                    ) {
                        // Pages are kept by the same test as shownPages, so pager position i
                        // matches shownPages index i. Data pages get the data-field editor and all
                        // other types get the chart page editor, both keyed by pageIndex.
                        fragmentList.add(
                            when (data.pageType) {
                                Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                    PixelLcdPageDataSettingFragment.newInstance(data.pageIndex)
                                }
                                // Chart page
                                else -> {
                                    PixelLcdChartPageFragment.newInstance(data.pageIndex)
                                }
                            }
                        )
                    }
                }

                // A new PageFragmentAdapter replaces the old one on each emission, so the
                // fragments always come from the current beans.
                binding.viewPager.run {
                    pageFragmentAdapter = PageFragmentAdapter(this@GenericPageSettingActivity, fragmentList)
                    adapter = pageFragmentAdapter
                    // Jumps without animation, so a rebuild keeps the user on the same visible
                    // page.
                    setCurrentItem(currentPagePosition, false)
                    registerOnPageChangeCallback(PageSelectedCallback(this@GenericPageSettingActivity))
                }

                findViewById<RecyclerView>(R.id.rvGuide).apply {
                    // The guide gets the page count and the current position, so its indicator
                    // matches the pager.
                    pageGuideAdapter = PageGuideAdapter(
                        fragmentList.size,
                        currentPagePosition,
                        this@GenericPageSettingActivity
                    )
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = pageGuideAdapter
                }

                // On the first load, show the non-edit state
                if (isFirstRequest) {
                    refreshEditStatus(false)
                    isFirstRequest = false
                }
                // After leaving edit mode without saving, return to the non-edit state
                if (isUndoEdit) {
                    // The back prompt's Edit branch sets isUndoEdit, so the reload or refresh it
                    // started lands here and returns the screen to the non-edit state.
                    LogUtils.e("isUndoEdit")
                    refreshEditStatus(false)
                    // Refresh status
                    viewModel.isEditStatus.postValue(false)
                    currentOperation = Operation.Idle
                    isUndoEdit = false
                }
            }
        })
        // Get custom page plan list
        viewModel.requestPageList(true)
    }

    /**
     * Save plan
     */
    private fun save() {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            // first throws when no plan is selected, so a selected plan is a precondition here, as
            // it is in refreshEditStatus.
            viewModel.customPagePlanList.value?.first {
                it.isSelected
            }?.also {
                // The user may change the plan name
                it.name = binding.tvTitle.text.toString()
            }
            // Edit state is left only on success; on failure the plan stays in edit mode and the
            // user can try again.
            val isSucceed = viewModel.addOrEditPageLayout()
            if (isSucceed) {
                ToastUtil.show(this@GenericPageSettingActivity, R.string.saved)
                refreshEditStatus(false)
                viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.forEach {
                    it.dataFieldList.forEach { field -> field.isEditStatus = false }
                }
                viewModel.isEditStatus.postValue(false)
            } else {
                ToastUtil.show(this@GenericPageSettingActivity, R.string.save_fail)
            }
        }
    }

    /**
     * Apply to device
     */
    private fun applyToDevice() {
        // Observes the LiveData that requestWritePageList returns; null emissions are ignored, and
        // the Boolean picks the toast.
        viewModel.requestWritePageList().observe(this, Observer {
            it?.apply {
                ToastUtil.show(
                    this@GenericPageSettingActivity,
                    if (this) R.string.application_success else R.string.application_failed
                )
                if (this) {
                    // Only plan 0 is applied from edit mode, where its label is apply, so only
                    // then is edit mode left; other plans are applied from the non-edit layout.
                    if (viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } == 0) {
                        viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.forEach {
                            it.dataFieldList.forEach { field -> field.isEditStatus = false }
                        }
                        viewModel.isEditStatus.postValue(false)
                        refreshEditStatus(false)
                    }
                }
            }
        })
    }

    /**
     * Reset default value
     */
    private fun reset() {
        // Performs the same write as applyToDevice, but after plan 0 has been replaced with the
        // defaults.
        viewModel.requestWritePageList().observe(this, Observer {
            it?.apply {
                ToastUtil.show(
                    this@GenericPageSettingActivity,
                    if (this) R.string.restored else R.string.sent_failed
                )
                if (this) {
                    // On success the pager goes back to the first page, and the repost rebuilds it
                    // from the defaults.
                    currentPagePosition = 0
                    viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                } else {
                    // On failure plan 0 gets the snapshot back; there is no repost, so the pager
                    // keeps the fragments built before.
                    viewModel.customPagePlanList.value?.get(0)?.pageList = willBeRestoredPageList
                }
            }
        })
    }

    /**
     * Refresh edit status
     */
    internal fun refreshEditStatus(isEdit: Boolean) {
        // Does nothing until the plan list has loaded. The labels depend on state and selected
        // plan: edit mode on plan 0 gives add_item and application, edit mode on another plan
        // gives add_item and save, non-edit on plan 0 gives create_a_copy and reset_default, and
        // non-edit on another plan gives create_a_copy and application.
        viewModel.customPagePlanList.value?.apply {
            if (isEdit) {
                binding.tvTitle.text = first { it.isSelected }.name
                // Underline
                binding.viewUnderscore.visibility =
                    if (indexOfFirst { it.isSelected } != 0) View.VISIBLE else View.GONE
                // Page management
                binding.rlSort.visibility = View.VISIBLE
                // Shows the style picker only when the current page has 4 to 7 fields.
                refreshHeadStyle()
                // Function button
                binding.rlFunc.visibility = View.GONE
                binding.btnFunc1.text = getString(R.string.add_item)
                refreshAddBtnStatus()
                // Function button
                if (indexOfFirst { it.isSelected } == 0) {
                    binding.btnFunc2.text = getString(R.string.application)
                } else {
                    binding.btnFunc2.text = getString(R.string.save)
                }
            } else {
                // Leaving edit mode restores the ride-mode title and moves the plan name to
                // tvCurrentPlanName.
                binding.tvTitle.text =
                    getString(
                        PageConstants.pageModeNameMap[viewModel.currBleManagerHandler?.rideModel?.modeName ?: ""]
                            ?: R.string.rode_ride
                    )
                // Underline
                binding.viewUnderscore.visibility = View.GONE
                // Plan name
                binding.tvCurrentPlanName.text = first { it.isSelected }.name
                // Page management
                binding.rlSort.visibility = View.GONE
                // Function button
                binding.rlFunc.visibility = View.VISIBLE
                binding.llStyleContent.visibility = View.GONE
                binding.btnFunc1.apply {
                    // Re-enabled here because refreshAddBtnStatus may have disabled it while
                    // fields were being added.
                    isEnabled = true
                    text = getString(R.string.create_a_copy)
                }
                // Function button
                if (indexOfFirst { it.isSelected } == 0) {
                    binding.btnFunc2.text = getString(R.string.reset_default)
                } else {
                    binding.btnFunc2.text = getString(R.string.application)
                }
            }
        }
    }

    /**
     * Refresh button status
     */
    fun refreshAddBtnStatus() {
        binding.btnFunc1.apply {
            val pageBean =
                viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                    currentPagePosition
                )!!
            // The button stays enabled while the page has room. For example, with a maximum of 6
            // for the page type, 5 fields leave it enabled and 6 disable it. pageType is asserted
            // non-null.
            isEnabled = pageBean.dataFieldList.size < PageConfigUtil.getPixelLcdPageMaxDataSize(
                viewModel.deviceName,
                pageBean.pageType!!
            )
        }
    }

    /**
     * Popup prompt box
     */
    private fun showPromptDialog(
        @StringRes messageResId: Int,
        @StringRes positiveButtonResId: Int = R.string.yes,
        isShowNegativeButton: Boolean = true,
        onConfirm: (() -> Unit)? = null
    ) {
        // The positive click goes through PromptConfirmListener, so a null onConfirm only lets the
        // dialog close.
        MaterialDialog(this).apply {
            message(messageResId)
            cornerRadius(5f)
            if (isShowNegativeButton) {
                // Without the negative button the prompt only asks for acknowledgement, as the
                // plan-limit notice does.
                negativeButton(R.string.no)
            }
            positiveButton(
                positiveButtonResId,
                click = PromptConfirmListener(onConfirm)
            )
        }.show()
    }

    /**
     * Shows a confirm prompt in a custom layout; onConfirm runs after the dialog is dismissed.
     */
    internal fun showDeletePromptDialog(message: String, onConfirm: (() -> Unit)? = null) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_page_delete_prompt)
            .cancelable(true)
        dialog.getCustomView().run {
            val tvMessage = findViewById<TextView>(R.id.tvMessage)
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            val spanBuilder = SpannableStringBuilder(message)
            // The message must contain "[" and "]", and the bracketed part, brackets included, is
            // drawn in the primary colour. For example, "Delete [Page 2]?" colours the range 7 to
            // 15. Without either bracket, indexOf returns -1 and setSpan rejects the range.
            spanBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                spanBuilder.indexOf("["),
                spanBuilder.indexOf("]") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvMessage.text = spanBuilder
            // The dialog is dismissed before onConfirm runs, so the callback may open another
            // dialog.
            tvConfirm?.setOnClickListener {
                dialog.dismiss()
                onConfirm?.invoke()
            }
            val tvCancel = findViewById<TextView>(R.id.tvCancel)
            tvCancel?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Show scheme naming dialog
     */
    internal fun showSchemeNamingDialog(
        currentName: String? = null,
        onConfirm: ((name: String) -> Unit)? = null
    ) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_page_scheme_naming)
            .cancelable(true)
        dialog.getCustomView().run {
            // Holds the latest text. It starts as currentName and the text listener updates it, so
            // confirm checks what was typed rather than what was passed in.
            var name: String? = currentName
            val tvWarning = findViewById<TextView>(R.id.tvWarning)
            val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            val etName = findViewById<ClearableEditText>(R.id.etName)
            tvConfirm?.setOnClickListener {
                // Any existing plan with the same name is refused, including the plan being
                // renamed, so confirming an unchanged name shows the warning and clears the field.
                if (viewModel.customPagePlanList.value?.any { it.name == name } == true) {
                    LogUtils.e("already exists")
                    tvWarning.text = getString(R.string.this_name_already_exists)
                    etName.setText("")
                } else {
                    dialog.dismiss()
                    // onConfirm receives an empty string only if name is still null.
                    onConfirm?.invoke(name ?: "")
                }
            }
            val tvCancel = findViewById<TextView>(R.id.tvCancel)
            tvCancel?.setOnClickListener {
                dialog.dismiss()
            }
            // A prefilled name enables confirm directly instead of waiting for the text listener.
            if (!currentName.isNullOrEmpty()) {
                etName.setText(currentName)
                // Set the OK button to be clickable
                tvConfirm?.isEnabled = true
            }
            etName.setOnTextChangedListener {
                // Set the OK button to be clickable
                tvConfirm?.isEnabled = it > 0
                name = etName.text?.toString()
            }
        }
        dialog.show()
    }

    /**
     * Page management dialog
     */
    private fun showPageSettingDialog() {
        val dialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.fragment_page_setting, null)
        // These three rows of the shared page-setting layout do not apply here and are hidden.
        contentView.findViewById<RelativeLayout>(R.id.rl_height).visibility = View.GONE
        contentView.findViewById<RelativeLayout>(R.id.rl_map).visibility = View.GONE
        contentView.findViewById<RelativeLayout>(R.id.rl_hr_interval).visibility = View.GONE
        // The adapter works on the selected plan's own pageList, cast to MutableList, so dragging
        // reorders the plan's pages in place.
        viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.let {
            contentView.findViewById<RecyclerView>(R.id.rv_pages).apply {
                layoutManager = LinearLayoutManager(context)

                val onItemDragListener = object : OnItemDragListener {
                    override fun onItemDragMoving(
                        source: RecyclerView.ViewHolder,
                        from: Int,
                        target: RecyclerView.ViewHolder,
                        to: Int
                    ) {
                    }

                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        startPosition = pos
                    }

                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        // Only a drag that actually started reposts the list, which rebuilds the
                        // pager in the new order.
                        if (startPosition == -1) return
                        viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                    }
                }
                generalPageAdapter = GeneralPageAdapter(it as MutableList<GeneralPageBean>, this@GenericPageSettingActivity, generation, viewModel.deviceName)

                val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(generalPageAdapter)

                val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
                itemTouchHelper.attachToRecyclerView(findViewById(R.id.rv_pages))
                generalPageAdapter?.enableDragItem(itemTouchHelper)
                generalPageAdapter?.setOnItemDragListener(onItemDragListener)

                adapter = generalPageAdapter
            }
        }


        dialog.setContentView(contentView)

        val layoutParams = contentView.layoutParams
        // Sets full screen width after setContentView, because a view inflated with a null root
        // has layout params only once it is attached.
        layoutParams.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams

        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }

        dialog.show()
    }

    /**
     * Popups data field options dialog box
     * @param operateType 0: add fields 1: replace a field
     */
    fun showFieldSelectionDialog(
        operateType: Int,
        willBeReplacedDataFieldValue: Int? = null,
        willBeReplacedDataFieldPosition: Int? = null,
        willBeReplacedDataFieldHeightRatio: Int? = null,
        willBeReplacedDataFieldSpanSize: Int? = null
    ) {
        // Held by reference so the click listeners see the adapters once they are created
        val dataFieldHeadAdapter = Ref.ObjectRef<DataFieldHeadAdapter?>()
        // The Ref holders let the header and value click listeners be built before the adapters
        // exist; the listeners read element when a click arrives.
        val dataFieldValueAdapter = Ref.ObjectRef<DataFieldValueAdapter?>()
        val fieldTypeList = mutableListOf<DataFieldSelectionHeadBean>()
        val dataSelectionList = mutableListOf<DataFieldSelectionValueBean>()
        // Holds the values chosen in add mode; the click listeners receive this list, and the done
        // button appends its values to the page in order.
        val selectedDataList = mutableListOf<Int>()
        val dialog = Dialog(this, R.style.BottomDialog)
        // In add mode back presses and outside taps are blocked, so the done button is the way
        // out.
        if (operateType == 0) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_data_field_selection, null)
        dialog.setContentView(contentView)
        // Maps a category label resource to its selectable fields; the key order is the header
        // order.
        var configurablePageDataMap: Map<Int, List<PageData>> =
            PageConfigUtil.getConfigurablePageDataMap(viewModel.deviceName)
        // A field spanning a single column cannot be replaced by a graphical field
        if (operateType == 1 && willBeReplacedDataFieldSpanSize != null && willBeReplacedDataFieldSpanSize == 1) {
            // Removing the graphical category keeps a one-column field from being replaced by a
            // graph.
            configurablePageDataMap =
                configurablePageDataMap.filter { it.key != R.string.graphical }
        }
        // Header label: add mode keeps speed, while replace mode sets it to the category of the
        // replaced field.
        var defaultSelectedTypeResId = R.string.speed
        // Adding fields
        if (operateType == 0) {
            // In add mode the first category starts selected with its values listed, the second
            // gets the top-right fillet background below it, and the rest get the normal
            // background.
            configurablePageDataMap.keys.toList().forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        fieldTypeList.add(
                            DataFieldSelectionHeadBean(
                                it,
                                true,
                                R.drawable.bg_page_data_type_selected
                            )
                        )
                        configurablePageDataMap[it]?.forEach { field ->
                            val selectionBean = DataFieldSelectionValueBean(
                                getString(field.strResId),
                                field.value,
                                0
                            )

                            val firstPage =
                                viewModel.customPagePlanList.value?.first { value -> value.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                                    currentPagePosition
                                )!!
                            // Status 2 marks a value already on the page, which the value adapter
                            // shows as disabled; 0 means selectable.
                            selectionBean.selectStatus =
                                if (firstPage.dataFieldList.map { value -> value.value }
                                        .contains(
                                            field.value
                                        )) 2 else 0

                            dataSelectionList.add(selectionBean)
                        }
                    }
                    1 -> {
                        fieldTypeList.add(
                            DataFieldSelectionHeadBean(
                                it,
                                false,
                                R.drawable.bg_page_data_type_top_right_fillet_normal
                            )
                        )
                    }
                    else -> {
                        fieldTypeList.add(
                            DataFieldSelectionHeadBean(
                                it,
                                false,
                                R.drawable.bg_page_data_type_normal
                            )
                        )
                    }
                }
            }
        } else {
            // Replacing a field
            configurablePageDataMap.forEach { (typeResId, dataList) ->
                if (dataList.map { it.value }
                        .contains(willBeReplacedDataFieldValue) && typeResId != R.string.popular) {
                    // Every category that holds the replaced value, except popular, adds its
                    // values, and the last such category becomes the selected one.
                    dataList.forEach {
                        val selectionBean = DataFieldSelectionValueBean(
                            getString(it.strResId),
                            it.value,
                            0
                        )

                        val firstPage =
                            viewModel.customPagePlanList.value?.first { value -> value.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                                currentPagePosition
                            )!!
                        selectionBean.selectStatus =
                            if (firstPage.dataFieldList.map { value -> value.value }.contains(
                                    it.value
                                )
                            )
                                2
                            else
                                0
                        if (willBeReplacedDataFieldValue != null && it.value == willBeReplacedDataFieldValue) {
                            // The field being replaced shows as selected (1) instead of disabled.
                            selectionBean.selectStatus = 1
                        }

                        dataSelectionList.add(selectionBean)
                    }
                    defaultSelectedTypeResId = typeResId
                }
            }
            // Position of the chosen category among the headers, used for its own background and
            // its neighbours'.
            val selectedTypeIndex =
                configurablePageDataMap.keys.toList().indexOf(defaultSelectedTypeResId)
            configurablePageDataMap.keys.forEachIndexed { index, typeResId ->
                // The index is the same as the selected position corresponding to the typeResId
                val bgResId =
                    if (index == selectedTypeIndex) {
                        R.drawable.bg_page_data_type_selected
                    } else
                        R.drawable.bg_page_data_type_normal
                fieldTypeList.add(
                    DataFieldSelectionHeadBean(
                        typeResId,
                        index == selectedTypeIndex,
                        bgResId
                    )
                )
            }

            // The headers next to the selected one get rounded corners toward it. Index 0 changes
            // item 1, the last index changes the item before it, and any other index changes both.
            // For example, with five categories and index 2, item 1 gets the bottom fillet and
            // item 3 the top fillet. This needs at least two categories.
            when (selectedTypeIndex) {
                0 -> {
                    fieldTypeList[1].bgResId = R.drawable.bg_page_data_type_top_right_fillet_normal
                }
                configurablePageDataMap.size - 1 -> {
                    fieldTypeList[configurablePageDataMap.size - 2].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                }
                else -> {
                    fieldTypeList[selectedTypeIndex - 1].bgResId =
                        R.drawable.bg_page_data_type_bottom_right_fillet_normal
                    fieldTypeList[selectedTypeIndex + 1].bgResId =
                        R.drawable.bg_page_data_type_top_right_fillet_normal
                }
            }
        }
        contentView.findViewById<TextView>(R.id.tv_head_data_type).text =
            getString(defaultSelectedTypeResId)
        contentView.findViewById<RecyclerView>(R.id.rv_head).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter goes into its Ref after the listener holding that Ref is built, so the
            // listener sees it once a click arrives.
            dataFieldHeadAdapter.element =
                DataFieldHeadAdapter(
                    fieldTypeList,
                    context,
                    HeadItemClickListener(
                        fieldTypeList,
                        dataFieldHeadAdapter,
                        dataSelectionList,
                        contentView,
                        this,
                        configurablePageDataMap,
                        dataFieldValueAdapter,
                        this@GenericPageSettingActivity,
                        operateType,
                        willBeReplacedDataFieldValue,
                        selectedDataList
                    )
                )
            adapter = dataFieldHeadAdapter.element
        }

        contentView.findViewById<RecyclerView>(R.id.rv_data_field).apply {
            layoutManager = LinearLayoutManager(context)
            dataFieldValueAdapter.element = DataFieldValueAdapter(
                dataSelectionList,
                context,
                ValueItemClickListener(
                    operateType,
                    this@GenericPageSettingActivity,
                    selectedDataList,
                    this,
                    dataFieldValueAdapter,
                    dialog,
                    willBeReplacedDataFieldPosition,
                    willBeReplacedDataFieldHeightRatio,
                    willBeReplacedDataFieldSpanSize
                )
            )
            adapter = dataFieldValueAdapter.element
        }

        contentView.findViewById<TextView>(R.id.tv_done).apply {
            // Only add mode has a done button. In replace mode ValueItemClickListener gets the
            // dialog and the replaced field's position, height ratio and span size instead.
            visibility = if (operateType == 0) View.VISIBLE else View.GONE
            setOnClickListener {
                // Append the selected fields to the current page
                selectedDataList.forEach { value ->
                    viewModel.customPagePlanList.value?.first { it.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                        currentPagePosition
                    )!!
                        .apply {
                            // index is 1-based and follows the current size. For example, a page
                            // with 3 fields gives the new field 4, and the next value gets 5.
                            dataFieldList.add(
                                CommonDataFieldBean(
                                    value = value,
                                    index = dataFieldList.size + 1,
                                    dataValue = PageConfigUtil.getDefaultDataValue(value),
                                    isEditStatus = true
                                )
                            )
                        }
                }
                // Recomputes layout and flags for the new field count before the dialog closes.
                refreshUI()
                dialog.dismiss()
            }
        }

        val layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        // Three fifths of the screen height, divided first: 1920 px gives 384 * 3 = 1152.
        layoutParams.height = resources.displayMetrics.heightPixels / 5 * 3
        contentView.layoutParams = layoutParams

        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
        }

        dialog.show()
    }

    /**
     * UI refresh
     */
    fun refreshUI() {
        // After the data fields change, recalculate height weight and span size of every field
        val firstPage =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList?.shownPages(viewModel.deviceName)?.get(
                currentPagePosition
            )!!
        // All lookups below are keyed by this count and use !!, so a count the param maps lack
        // throws. Data pages read the style 1 maps and other page types read the chart maps.
        val dataFieldSize = firstPage.dataFieldList.size
        firstPage.dataFieldList.forEachIndexed { index, field ->
            // Adjust according to the page display
            val pageMode =
                if (firstPage.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                    PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]!!
                else
                    PageConfigUtil.getPixelLcdChartPageStyleParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]!!
            val lineWidth = if (firstPage.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]!!
            else
                PageConfigUtil.getPixelLcdChartPageStyleParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]!!

            val pageDataStyleMap =
                PageConfigUtil.getPixelLcdPageDataStyleMap(
                    viewModel.deviceName,
                    pageMode,
                    lineWidth
                )
            field.heightWeight =
                pageDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
            field.spanSize =
                pageDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
        }

        // It is necessary to adjust graphics display operations
        firstPage.dataFieldList.forEach {
            if (PageField.graphicalDataListBSC200.map { data -> data.value }.contains(it.value)) {
                if (it.spanSize == 2) {
                    it.isShowGraph = true
                    it.imageResId =
                        PageConfigUtil.getPixelLcdGraphImgResId(
                            viewModel.deviceName,
                            it.value,
                            it.heightWeight ?: 1
                        )
                } else {
                    it.isShowGraph = false
                    val graphicalDataReplacedTextData =
                        PageConfigUtil.getGraphicalDataReplacedTextData(it.value)
                    it.dataFieldResId = graphicalDataReplacedTextData.strResId
                    it.value = graphicalDataReplacedTextData.value
                }
            } else {
                // Non-graphical fields lose any graph flag and take their label from allDataMap.
                it.isShowGraph = false
                it.dataFieldResId = PageField.allDataMap[it.value]
            }
        }

        // Processing style mode
        when (dataFieldSize) {
            in 4..7 -> {
                // With 4 to 7 fields both style icons for this count are shown, and style 1 is
                // marked selected to match the style 1 pageMode written below for data pages.
                binding.llStyleContent.visibility = View.VISIBLE
                binding.ivStyle1.apply {
                    setImageResource(
                        PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![dataFieldSize]
                            ?: R.drawable.bg_icon_bsc200_page_mode_4_type1
                    )
                    isSelected = true
                }
                binding.ivStyle2.apply {
                    setImageResource(
                        PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.Style]!![dataFieldSize]
                            ?: R.drawable.bg_icon_bsc200_page_mode_4_type2
                    )
                    isSelected = false
                }
            }
            else -> {
                binding.llStyleContent.visibility = View.GONE
            }
        }

        // Page mode
        val pageMode =
            if (firstPage.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
                PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]!!
            else
                PageConfigUtil.getPixelLcdChartPageStyleParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.PageMode]!![dataFieldSize]!!
        // Line width
        val lineWidth: Int? = if (firstPage.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]!!
        else
            PageConfigUtil.getPixelLcdChartPageStyleParamMap(viewModel.deviceName)[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSize]!!
        firstPage.pageMode = pageMode
        firstPage.lineWidth = lineWidth
        // Encode the graphic display flags of the fields as a bitmask
        firstPage.graphicDisplay =
            firstPage.dataFieldList.map { it.isShowGraph }.map { if (it == true) 1 else 0 }.reversed()
                .joinToString("", transform = RefreshUiIntToString).toInt(2)

        // Marks the page as changed, then updates the add button for the new count.
        viewModel.isEditStatus.postValue(true)
        // Refresh button status
        refreshAddBtnStatus()
    }

    /**
     * Update style
     */
    fun refreshHeadStyle() {
        // Reads the current page from the selected plan each time; first throws if no plan is
        // selected.
        viewModel.customPagePlanList.value?.apply {
            val dataFieldSizeOfRefreshedStyle =
                first { it.isSelected }.pageList.shownPages(viewModel.deviceName)[currentPagePosition].dataFieldList.size
            when (dataFieldSizeOfRefreshedStyle) {
                in 4..7 -> {
                    binding.llStyleContent.visibility = View.VISIBLE
                    binding.ivStyle1.also {
                        val pixelLcdPageStyle1ParamMap =
                            PageConfigUtil.getPixelLcdPageStyle1ParamMap(viewModel.deviceName)
                        it.setImageResource(
                            pixelLcdPageStyle1ParamMap[PageConfigUtil.PageParamType.Style]!![dataFieldSizeOfRefreshedStyle]
                                ?: R.drawable.bg_icon_bsc200_page_mode_4_type1
                        )
                        // An icon is selected when the page's pageMode and lineWidth both equal
                        // that style's entries for this field count, so neither icon is selected
                        // when the page matches neither style.
                        val page = first { value ->
                            value.isSelected
                        }.pageList.shownPages(viewModel.deviceName)[currentPagePosition]
                        // Determine the style is selected or not
                        it.isSelected =
                            page.pageMode ==
                                    pixelLcdPageStyle1ParamMap[PageConfigUtil.PageParamType.PageMode]!![dataFieldSizeOfRefreshedStyle]
                                    && page.lineWidth ==
                                    pixelLcdPageStyle1ParamMap[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSizeOfRefreshedStyle]
                    }
                    binding.ivStyle2.also {
                        val pixelLcdPageStyle2ParamMap =
                            PageConfigUtil.getPixelLcdPageStyle2ParamMap(viewModel.deviceName)
                        it.setImageResource(
                            pixelLcdPageStyle2ParamMap[PageConfigUtil.PageParamType.Style]!![dataFieldSizeOfRefreshedStyle]
                                ?: R.drawable.bg_icon_bsc200_page_mode_4_type2
                        )
                        val page = first { value ->
                            value.isSelected
                        }.pageList.shownPages(viewModel.deviceName)[currentPagePosition]
                        it.isSelected =
                            page.pageMode ==
                                    pixelLcdPageStyle2ParamMap[PageConfigUtil.PageParamType.PageMode]!![dataFieldSizeOfRefreshedStyle]
                                    && page.lineWidth ==
                                    pixelLcdPageStyle2ParamMap[PageConfigUtil.PageParamType.LineWidth]!![dataFieldSizeOfRefreshedStyle]
                    }
                }
                else -> {
                    binding.llStyleContent.visibility = View.GONE
                }
            }
        }
    }

    // Click to change page
    override fun onChangePage(position: Int) {
        // Jumps with animation, since this comes from a guide tap rather than a rebuild.
        binding.viewPager.setCurrentItem(position, true)
    }

    // A page was switched on or off
    override fun onItemCheckChanged(pageIndex: Int, isChecked: Boolean) {
        // pageList is the selected plan's full list and is asserted non-null.
        val pageList = viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList!!

        // Generation 4 counts only enabled pages whose type is not always displayed, since those
        // stay visible anyway; other generations count all enabled pages. In both cases switching
        // off the last counted page is refused, and the row is rebound so the switch springs back.
        if (generation == 4) {
            // ----------G4----------
            // Count the enabled pages that are not always displayed
            if (!isChecked && pageList.filter { it.switchStatus && !PageConfigUtil.getAlwaysDisplayPageTypeList(viewModel.deviceName).contains(it.pageType) }.size == 1) {
                // The last enabled page cannot be turned off
                generalPageAdapter?.notifyItemChanged(
                    pageList.indexOfFirst { it.pageIndex == pageIndex }
                )
                return
            }
        } else {
            if (!isChecked && pageList.count { it.switchStatus } == 1) {
                // The last enabled page cannot be turned off
                generalPageAdapter?.notifyItemChanged(
                    pageList.indexOfFirst { it.pageIndex == pageIndex }
                )
                return
            }
        }

        pageList.filter { it.pageIndex == pageIndex }[0].switchStatus = isChecked
        // Turning off the main page moves the main page to the next enabled page
        if (generation == 4 && !isChecked && pageList.filter { it.pageIndex == pageIndex }[0].isMainPage == true) {
            // This is a position in the full pageList, not in shownPages, and it shadows the field
            // of the same name.
            val currentPagePosition = pageList.map { it.pageIndex }.indexOf(pageIndex)
            // Positions of the enabled pages, excluding training pages
            val enabledPagePositions =
                pageList.filter { it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC && it.pageType != Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE }
                    .filter { it.switchStatus }.map { it.pageIndex }.map {
                        // Each enabled pageIndex is mapped back to its position in pageList.
                        // Training pages of the FEC and course types were filtered out above, and
                        // the switched-off page is already false, so neither can be picked.
                        pageList.map { value -> value.pageIndex }.indexOf(it)
                    }
            // Takes the next enabled position after the old main page and wraps to the first. For
            // example, with the main page at 1 and enabled positions [0, 3] the new main is 3, and
            // with the main page at 4 and [0, 2] it is 0.
            val theNewMainPagePosition =
                enabledPagePositions.find {
                    it > currentPagePosition
                } ?: enabledPagePositions[0]

            // The flags are moved in pageList before any row is rebound.
            refreshMainPageStatus(pageList, currentPagePosition, theNewMainPagePosition)
            // Refresh interface
            if (generalPageAdapter == null) {
                // Refresh the interface, if the adapter is empty
                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                // With no management dialog open, the repost alone refreshes the screen.
                return
            }
            generalPageAdapter?.also {
                // Main page
                it.notifyItemChanged(currentPagePosition)
                // New home page
                it.notifyItemChanged(theNewMainPagePosition)
                // Save the new page index
                viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
            }
        } else {
            val changedPosition = pageList.indexOfFirst { it.pageIndex == pageIndex }
            // notifyItemChanged goes through runOnUiThread, so the row rebinds on the main thread.
            runOnUiThread {
                generalPageAdapter?.notifyItemChanged(changedPosition)
            }
            // Update data locally
            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
        }
    }

    /**
     * Update the status of the home page
     * @param pageList List of pages
     * @param currentPagePosition The index of the current home page
     * @param theNewMainPagePosition The index of the new home page
     */
    private fun refreshMainPageStatus(
        pageList: List<GeneralPageBean>? = null,
        currentPagePosition: Int,
        theNewMainPagePosition: Int
    ) {
        // Both positions index pageList; a null list does nothing.
        pageList?.apply {
            get(currentPagePosition).isMainPage = false
            get(theNewMainPagePosition).isMainPage = true
        }
    }

    // Update the home page
    override fun onUpdateMainPage(pageIndex: Int) {
        val pageList =
            viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.pageList!!
        // Find the index of the previous main page
        val previousMainPagePosition = pageList.indexOfFirst {
            // This is -1 when no page was main.
            it.isMainPage == true
        }
        // Clear the status of the previous main page
        pageList.firstOrNull { it.isMainPage == true }?.isMainPage = false
        // Set new main page status
        pageList.firstOrNull { it.pageIndex == pageIndex }?.isMainPage = true
        // Only the two adapter rows are rebound; the plan list is not reposted here.
        generalPageAdapter?.also {
            // Refresh page
            it.notifyItemChanged(
                previousMainPagePosition
            )
            // Refresh page
            it.notifyItemChanged(
                pageList.map { value ->
                    value.pageIndex
                }.indexOf(
                    pageIndex
                )
            )
        }
    }

    private fun onBackClicked() {
        // With unsaved edits, leaving goes through a confirm, and Idle does nothing after
        // confirming; outside edit mode the screen simply finishes.
        if (viewModel.isEditStatus.value == true) {
            showPromptDialog(R.string.page_configuration_not_saved) {
                when (currentOperation) {
                    // A new plan that was never saved goes through OnBackClickedSaveAction.
                    Operation.Copy, Operation.Add -> {
                        // Leaving an unsaved new plan
                        lifecycleScope.launch {
                            OnBackClickedSaveAction(this@GenericPageSettingActivity)()
                        }
                    }
                    // Plan 0 is reloaded to drop the edits, while other plans go through
                    // OnBackClickedRefreshAction. isUndoEdit makes the next list emission leave edit mode.
                    Operation.Edit -> {
                        // Leaving edit mode: reload the data to drop the unsaved changes
                        if (viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } == 0) {
                            viewModel.requestPageList(true)
                        } else {
                            lifecycleScope.launch {
                                OnBackClickedRefreshAction(this@GenericPageSettingActivity)()
                            }
                        }

                        // Set right after the reload or refresh starts, so the next list emission
                        // leaves edit mode and resets currentOperation.
                        isUndoEdit = true
                    }
                    else -> {

                    }
                }
            }
        } else {
            finish()
        }
    }

    // The back key goes through the same unsaved-changes check as the back button
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back-key event is handled, so holding the key does not repeat the prompt,
        // and returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            onBackClicked()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
