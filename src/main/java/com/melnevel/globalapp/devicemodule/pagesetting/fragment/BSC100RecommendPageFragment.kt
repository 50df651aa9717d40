/*
 * Shows the recommended page plans as a horizontal list and previews the selected plan's pages in
 * a ViewPager2, with a guide strip below it. The plan list lives in a view model scoped to the
 * activity. This fragment requests it with getPageLayoutList(0) and rebuilds the list and the
 * preview each time the LiveData emits. Tapping a plan moves the isSelected flag to that plan and
 * rebuilds the preview. The copy and use buttons pass the selected plan's page list to the host
 * activity, which onAttach requires to implement OnBSC100PageModuleListener.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRecommendPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PagePlanListAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel
import kotlinx.coroutines.launch

class BSC100RecommendPageFragment : Fragment() {
    /**
     * Obtained with requireActivity() as owner, so the same instance is shared with the activity
     * and any other fragment using that owner.
     */
    private lateinit var viewModel: BSC100PageSettingViewModel
    /**
     * Recreated in refreshPageLayout for every previewed plan; pageChangeCallback reads this
     * property on each call, so it always reaches the latest instance.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter
    private lateinit var recommendPageBsc100Binding: FragmentRecommendPageBsc100Binding
    private val pagePlanListAdapter by lazy { PagePlanListAdapter() }

    private var listener: OnBSC100PageModuleListener? = null

    /**
     * Keeps the guide strip in step with the page swiped to. It is kept as one instance so
     * refreshPageLayout can unregister it before registering it again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageGuideAdapter.refresh(position)
        }
    }

    companion object {
        fun newInstance(): BSC100RecommendPageFragment {
            return BSC100RecommendPageFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BSC100PageSettingViewModel::class.java]
        recommendPageBsc100Binding = FragmentRecommendPageBsc100Binding.inflate(inflater, container, false)

        recommendPageBsc100Binding.btnCopy.setOnClickListener {
            // If no plan has isSelected set, the tap does nothing; exactly one plan is expected
            // to be selected whenever the list is non-empty.
            viewModel.recommendPagePlanList.value?.let { list ->
                val pagePlanInfo = list.firstOrNull { it.isSelected } ?: return@let
                LogUtils.e("PagePlanInfo = $pagePlanInfo")
                listener?.onCopy(pagePlanInfo.pageList)
            }
        }

        // Uses the same selection lookup as the copy button but reports onUse; nothing happens if
        // no plan is selected.
        recommendPageBsc100Binding.btnUse.setOnClickListener {
            viewModel.recommendPagePlanList.value?.let { list ->
                val pagePlanInfo = list.firstOrNull { it.isSelected } ?: return@let
                listener?.onUse(pagePlanInfo.pageList)
            }
        }

        // Every non-empty emission resets the layout manager, adapter, data and click listener. An
        // empty list leaves the previous display unchanged.
        viewModel.recommendPagePlanList.observe(viewLifecycleOwner) { planListInfo ->
            planListInfo?.let { planList ->
                if (planList.isEmpty()) return@observe
                with(recommendPageBsc100Binding) {
                    rvPlans.layoutManager =
                        LinearLayoutManager(rvPlans.context).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                    rvPlans.adapter = pagePlanListAdapter
                    pagePlanListAdapter.setNewData(planList)
                    pagePlanListAdapter.setOnItemClickListener { _, _, position ->
                        val previousPosition = viewModel.recommendPagePlanList.value?.indexOfFirst {
                            it.isSelected
                        } ?: 0
                        if (position == previousPosition) {
                            return@setOnItemClickListener
                        }
                        // Scroll one item past the clicked one in the direction of movement
                        val scrollPosition = when(position) {
                            0 -> {
                                position
                            }
                            (viewModel.recommendPagePlanList.value?.size ?: 0) - 1 -> {
                                position
                            }
                            else -> if (position > previousPosition) {
                                position + 1
                            } else if (position < previousPosition) {
                                position - 1
                            }else {
                                position
                            }
                        }
                        rvPlans.scrollToPosition(scrollPosition)
                        // Afterwards exactly one plan, the tapped one, is selected. The flag is
                        // changed on the shared list objects, so the view model sees it too.
                        viewModel.recommendPagePlanList.value?.forEachIndexed { index, it ->
                            it.isSelected = index == position
                        }

                        pagePlanListAdapter.notifyDataSetChanged()
                        // Reads the view model's current list rather than the captured planList,
                        // so it follows the latest emission.
                        viewModel.recommendPagePlanList.value?.let {
                            val info = it[position]
                            refreshPageLayout(info.pageList)
                        }
                    }
                    // first throws NoSuchElementException if a non-empty list arrives with no plan
                    // selected.
                    val pagePlanInfo = planList.first { it.isSelected }
                    refreshPageLayout(pagePlanInfo.pageList)
                }
            }
        }

        lifecycleScope.launch {
            // The result is not returned here; it arrives through the recommendPagePlanList
            // observer registered above.
            viewModel.getPageLayoutList(0)
        }
        return recommendPageBsc100Binding.root
    }

    /**
     * Builds one BSC100PageDataSettingFragment per page, passing the page index i, and sets a new
     * PageFragmentAdapter each time instead of updating the old one.
     */
    private fun refreshPageLayout(pageList: MutableList<BSC100PageBean>) {
        recommendPageBsc100Binding.run {
            val fragments = mutableListOf<Fragment>().apply {
                for (i in pageList.indices) {
                    add(BSC100PageDataSettingFragment.newInstance(2, i))
                }
            }
            viewPager.adapter = PageFragmentAdapter(requireActivity(), fragments)
            // Unregistering first stops the callback from being added twice when the preview is
            // rebuilt for another plan.
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            rvGuide.run {
                pageGuideAdapter = PageGuideAdapter(pageList.size, 0)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = pageGuideAdapter
            }
        }

    }

    /**
     * Throws at attach time if the host lacks the listener, so the button handlers have a listener
     * whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBSC100PageModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so no reference to the activity is kept; listener?. then makes button
        // taps do nothing.
        listener = null
    }

}
