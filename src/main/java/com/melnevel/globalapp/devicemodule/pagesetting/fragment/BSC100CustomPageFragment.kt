/*
 * Shows the BSC100 custom page plans as a horizontal strip, with a pager of per-page setting
 * fragments and a dot guide for the selected plan. onCreateView gets the activity-scoped view
 * model, wires the buttons, sets up the strip adapter, starts observing, and loads the plans only
 * if none are cached. Each plan carries its own isSelected flag. Clicks and deletes change these
 * flags on the live list in place and repost the same list, and the observer then rebuilds the
 * pager and guide. Add, copy, use, rename and save go to the host activity through the listener,
 * which lives from onAttach to onDetach.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentCustomPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import com.melnevel.globalapp.util.ToastUtil
import kotlinx.coroutines.launch

class BSC100CustomPageFragment : Fragment() {

    companion object {
        fun newInstance(): BSC100CustomPageFragment {
            return BSC100CustomPageFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customPageBsc100Binding: FragmentCustomPageBsc100Binding

    /**
     * Scoped to the activity, so other fragments of the same host share the plan list and edit
     * status held here.
     */
    lateinit var viewModel: BSC100PageSettingViewModel

    private var pagePlanListAdapter: PagePlanListAdapter? = null

    /**
     * Replaced on every plan-list emission, so the pager callback always refreshes the guide of
     * the current plan.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter

    private var listener: OnBSC100PageModuleListener? = null

    /**
     * A single instance, so the observer can unregister it before registering it again and the
     * pager never holds duplicates.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // pageGuideAdapter is assigned in the plan-list observer right after this callback
            // is registered, before any page change can fire.
            pageGuideAdapter.refresh(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BSC100PageSettingViewModel::class.java]
        customPageBsc100Binding = FragmentCustomPageBsc100Binding.inflate(inflater, container, false)

        // Listeners and the strip adapter are set up before observing, because the observer pushes
        // data into pagePlanListAdapter.
        likePageListener()

        setBSC100PlanListAdapter()

        observeViewModel()

        lifecycleScope.launch {
            // A null list means nothing is loaded yet. A recreated view reuses the list already
            // held by the shared view model, and an empty list counts as loaded.
            if (viewModel.customPagePlanList.value == null) {
                viewModel.getPageLayoutList(1)
            }
        }

        return customPageBsc100Binding.root
    }


    private fun likePageListener() {
        with(customPageBsc100Binding) {
            btnAdd.setOnClickListener {
                listener?.onAddDefaultPageLayout()
            }

            llAdd.setOnClickListener {
                listener?.onAddDefaultPageLayout()
            }

            llDelete.setOnClickListener {
                val message = StringBuilder(getString(R.string.can_it_be_recovered))

                // Puts the selected plan's title right after the first "[" of the template, so
                // "[]" becomes "[Title]". With no selection an empty string is inserted.
                message.insert(
                    message.indexOf("[") + 1,
                    viewModel.customPagePlanList.value?.firstOrNull { it.isSelected }?.title ?: ""
                )
                LogUtils.e("delete message = $message")
                showPromptDialog(message.toString()) {
                    lifecycleScope.launch {
                        // The selection is read again when the user confirms, not when the dialog
                        // opens.
                        val pageId =
                            viewModel.customPagePlanList.value?.first { it.isSelected }?.id
                                ?: return@launch

                        val isSuccess = viewModel.deletePageLayout(pageId)
                        if (isSuccess) {
                            // On success the plan is removed from the live list and the new first
                            // plan becomes selected. An emptied list leaves nothing selected, and
                            // the observer then shows the no-data view.
                            viewModel.customPagePlanList.value?.removeAll {
                                it.id == pageId
                            }
                            viewModel.customPagePlanList.value?.firstOrNull()?.isSelected = true
                            // Posts the same list instance so observers run again; LiveData still
                            // dispatches even though the reference is unchanged.
                            viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                        } else {
                            ToastUtil.show(
                                requireContext(),
                                R.string.delete_failed_pls_try_again
                            )
                        }
                    }
                }
            }

            btnCopy.setOnClickListener {
                // Passes the selected plan's pages to the host, which does the copy.
                viewModel.customPagePlanList.value?.first { it.isSelected }?.let {
                    listener?.onCopy(it.pageList)
                }
            }

            btnUse.setOnClickListener {
                viewModel.customPagePlanList.value?.first { it.isSelected }?.let {
                    listener?.onUse(it.pageList)
                }
            }

            btnRename.setOnClickListener {
                listener?.onRename()
            }

            btnSave.setOnClickListener {
                listener?.onSave()
            }
        }
    }


    private fun setBSC100PlanListAdapter() {
        with(customPageBsc100Binding) {
            rvPlans.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }

                pagePlanListAdapter = PagePlanListAdapter(true).also {
                    adapter = it

                    it.setOnItemClickListener { adapter, view, pos ->
                        if (pos == (viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } ?: 0)) {
                            return@setOnItemClickListener
                        }
                        // 除第一项和推荐方案数量对应的位置外，沿点击方向多滚动一项
                        val recommendPagePlanSize = viewModel.recommendPagePlanList.value?.size ?: 0
                        // Example with 3 recommended plans and plan 1 selected: clicking 4 scrolls
                        // to 5, clicking 3 scrolls to 3, and clicking 0 scrolls to 0. With plan 4
                        // selected, clicking 2 scrolls to 1.
                        val movePos = when {
                            pos == 0 || pos == recommendPagePlanSize -> pos
                            pos > viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } ?: 0
                            -> pos + 1

                            pos < viewModel.customPagePlanList.value?.indexOfFirst { it.isSelected } ?: 0
                            -> pos - 1

                            else -> pos
                        }
                        // scrollToPosition only brings that item into view, so aiming one past the
                        // clicked item also shows its neighbour.
                        customPageBsc100Binding.rvPlans.scrollToPosition(movePos)
                        // After this step only the clicked index is selected, which keeps the
                        // single-selection rule the observer relies on.
                        viewModel.customPagePlanList.value?.forEachIndexed { index, it ->
                            it.isSelected = index == pos
                        }

                        viewModel.customPagePlanList.postValue(viewModel.customPagePlanList.value)
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        with(customPageBsc100Binding) {
            // 通过 planList 是否有数据来确定是否显示 没有自定义布局的界面
            viewModel.customPagePlanList.observe(viewLifecycleOwner) {
                // Skips the unset state, before the first load finishes.
                if (it == null) return@observe
                if (it.isEmpty()) {
                    llNoData.visibility = View.VISIBLE
                    llContent.visibility = View.GONE
                    // Returning here also skips the selected-plan lookup below, which an empty
                    // list could not satisfy.
                    listener?.onRefreshEditButtonVisibility(false)
                    return@observe
                } else {
                    llNoData.visibility = View.GONE
                    llContent.visibility = View.VISIBLE
                    // Leaves the edit button to the host while editing is in progress.
                    if (viewModel.isEditStatus.value != true) {
                        listener?.onRefreshEditButtonVisibility(true)
                    }
                }

                pagePlanListAdapter?.setNewData(it)

                // The add entry is hidden once the list holds exactly 6 plans.
                llAdd.visibility = if (it.size != 6) View.VISIBLE else View.GONE

                // At least one plan must be flagged as selected, or first throws
                // NoSuchElementException. The click and delete paths keep one flagged.
                val selectedPlan = it.first { it.isSelected }

                // One setting fragment per page of the selected plan, each built from its page
                // index.
                val fragments = selectedPlan.pageList.mapIndexed { index, _ ->
                    BSC100PageDataSettingFragment.newInstance(0, index)
                }
                with(viewPager) {
                    // A fresh adapter on every emission rebuilds all page fragments and starts the
                    // pager again at page 0.
                    adapter = PageFragmentAdapter(requireActivity(), fragments)
                    // refresh page point
                    unregisterOnPageChangeCallback(pageChangeCallback)
                    registerOnPageChangeCallback(pageChangeCallback)
                }

                with(rvGuide) {
                    // Starts the guide at position 0, to match the pager restarting at page 0.
                    pageGuideAdapter = PageGuideAdapter(
                        selectedPlan.pageList.size,
                        0
                    )

                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = pageGuideAdapter
                }
            }

            // 观察isEdit，切换预览与编辑状态下的控件显示
            viewModel.isEditStatus.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // In edit mode the plan strip is INVISIBLE rather than GONE, so it still takes up
                // its space and the layout does not shift.
                if (it) {
                    flPlan.visibility = View.INVISIBLE
                    llFuncInPreview.visibility = View.GONE
                    llFuncInEdit.visibility = View.VISIBLE
                } else {
                    flPlan.visibility = View.VISIBLE
                    llFuncInPreview.visibility = View.VISIBLE
                    llFuncInEdit.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows a cancelable delete prompt. onConfirm runs only when the user taps confirm.
     */
    private fun showPromptDialog(message: String, onConfirm: (() -> Unit)? = null) {
        val dialog = MaterialDialog(this.requireContext())
            .customView(
                viewRes = R.layout.dialog_page_delete_prompt,
            ).cancelable(true)

        val customView = dialog.getCustomView()

        val tvMessage = customView.findViewById<TextView>(R.id.tvMessage)
        val tvConfirm = customView.findViewById<TextView>(R.id.tvConfirm)

        val spannable = SpannableStringBuilder(message)
        // The colour runs from "[" through "]" inclusive, so both brackets and the title inserted
        // between them are highlighted.
        spannable.setSpan(
            ForegroundColorSpan(customView.context.resources.getColor(R.color.colorPrimary)),
            spannable.indexOf("["),
            spannable.indexOf("]") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvMessage.text = spannable

        tvConfirm?.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the callback runs, so the callback's coroutine starts
            // with no dialog on screen.
            onConfirm?.let { onConfirm() }
        }
        customView.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with a RuntimeException.
        if (context is OnBSC100PageModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that any click after detach reaches no host through the listener?. calls.
        listener = null
    }
}
