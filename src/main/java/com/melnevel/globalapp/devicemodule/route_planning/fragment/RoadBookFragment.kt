/*
 * Shows road-book lists in a ViewPager2 under a tab strip labelled from three string resources,
 * each tab using a custom view with a text label and an indicator sized to that label. newInstance
 * stores a jump flag in the arguments. onCreateView reads the flag, attaches the adapter and
 * TabLayoutMediator, and registers a page callback that restyles the tabs and writes the selected
 * position into the activity-scoped view model. It then may switch to position 1. Later switches
 * come from the same view model: when isJumpToMyRoutePage emits true, the fragment moves to
 * position 1 or, if already there, requests a refresh through isRefreshingMyRoute.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentRoadBookBinding
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel

class RoadBookFragment : Fragment() {
    /**
     * Read from the arguments in onCreateView; when true the pager opens on position 1, the tab
     * titled with R.string.mine.
     */
    private var isJumpToMinePage = false

    /**
     * Scoped to the hosting activity, so other fragments of that activity that fetch this view
     * model the same way share currentTab and the jump and refresh flags with this one. Being
     * lazy, it is created on first use, which is inside onCreateView or the page callback, after
     * the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoadBookAndSegmentViewModel::class.java)
    }

    companion object {
        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"
        /**
         * The flag goes into the arguments Bundle rather than a field, so it is still there when
         * the system recreates the fragment from its arguments.
         */
        fun newInstance(isJumpToMinePage: Boolean = false): RoadBookFragment {
            val fragment = RoadBookFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_JUMP_TO_MINE_PAGE, isJumpToMinePage)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRoadBookBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoadBookBinding.inflate(inflater, container, false)

        arguments?.apply {
            isJumpToMinePage = getBoolean(IS_JUMP_TO_MINE_PAGE, false)
        }

        val tabTitles = arrayOf(getString(R.string.recommend), getString(R.string.mine),getString(R.string.collected))

        binding.viewPager.adapter = RoadBookFragmentPagerAdapter(requireActivity())
        // Attaching links tab clicks and pager swipes both ways; each tab gets its custom view
        // from getTabView, with the title picked by position from tabTitles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = getTabView(tabTitles[position])
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Also runs for programmatic changes made through selectTab. It publishes the position
            // to currentTab before restyling the tabs.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.currentTab.value = position
                // 更新选中的Tab的样式和指示器
                val length = tabTitles.size
                // The selected tab's label turns colorPrimary and its indicator is shown; every
                // other tab gets white_alpha_60 and a hidden indicator.
                for (i in 0..length) {
                    val tab = binding.tabLayout.getTabAt(i)
                    if (i == position) {
                        tab?.customView?.findViewById<TextView>(R.id.tv_text)?.setTextColor(
                            tab.customView?.resources!!.getColor(R.color.colorPrimary)
                        )
                        tab?.customView?.findViewById<View>(R.id.indicator)?.visibility = View.VISIBLE
                    } else {
                        tab?.customView?.findViewById<TextView>(R.id.tv_text)?.setTextColor(
                            tab.customView?.resources!!.getColor(R.color.white_alpha_60)
                        )
                        tab?.customView?.findViewById<View>(R.id.indicator)?.visibility = View.GONE
                    }
                }
            }

        })

        // Jumps without animation to position 1 right after setup, for fragments created with
        // newInstance(true).
        if (isJumpToMinePage) {
            val currentItem = 1
            selectTab(currentItem)
        }

        // Bound to the view lifecycle, so updates stop when the view is destroyed. A true value
        // switches to position 1 when another page is shown. If position 1 is already current, no
        // page change would happen, so a refresh is requested instead. False or null does nothing.
        viewModel.isJumpToMyRoutePage.observe(viewLifecycleOwner){
            LogUtils.e("isJumpToMyRoutePage = $it")
            it?.apply {
                if (it){
                    if (binding.viewPager.currentItem!=1){
                        selectTab(1)
                    }else{
                        viewModel.isRefreshingMyRoute.postValue(true)
                    }

                }
            }
        }

        return binding.root
    }

    // 定义一个辅助方法来获取自定义Tab视图
    private fun getTabView(tabTitle: String): View {
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // indicator keeps its params from its RelativeLayout parent inside this layout.
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        val indicator = view.findViewById<View>(R.id.indicator)
        tvText.text = tabTitle

        // 计算文本宽度并设置指示器宽度
        val textSize = tvText.run {
            // Measuring with UNSPECIFIED on both axes yields the width the label wants with no
            // limit; for example, a label measuring 120 px gets a 120 px wide indicator.
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            measuredWidth
        }
        val layoutParams = indicator.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = textSize
        indicator.layoutParams = layoutParams

        return view
    }

    // 代码中实现选中第几个Tab
    private fun selectTab(position: Int) {
        // Passing false switches directly with no scroll animation; the page callback still fires
        // and restyles the tabs.
        binding.viewPager.setCurrentItem(position, false)
    }
}
