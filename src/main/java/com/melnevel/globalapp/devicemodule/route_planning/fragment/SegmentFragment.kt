/*
 * Shows segment lists in a ViewPager2 under a tab strip labelled from three string resources,
 * built the same way as the road-book screen but with no shared view model. newInstance stores a
 * jump flag in the arguments. onCreateView reads the flag, attaches the adapter and
 * TabLayoutMediator, and registers a page callback that only restyles the tabs. It then may switch
 * to position 1.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentSegmentBinding
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentFragmentPagerAdapter

class SegmentFragment : Fragment() {
    /**
     * Read from the arguments in onCreateView; when true the pager opens on position 1, the tab
     * titled with R.string.mine.
     */
    private var isJumpToMinePage = false

    companion object {
        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"
        /**
         * The flag is kept in the arguments Bundle, so it is still there when the system recreates
         * the fragment from its arguments.
         */
        fun newInstance(isJumpToMinePage: Boolean = false): SegmentFragment {
            val fragment = SegmentFragment()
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
    private lateinit var binding: FragmentSegmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSegmentBinding.inflate(inflater, container, false)

        arguments?.apply {
            isJumpToMinePage = getBoolean(IS_JUMP_TO_MINE_PAGE, false)
        }

        val tabTitles = arrayOf(getString(R.string.recommend), getString(R.string.mine),getString(R.string.collected))

        binding.viewPager.adapter = SegmentFragmentPagerAdapter(requireActivity())
        // Links tabs and pages both ways; each tab's custom view comes from getTabView, with the
        // title picked by position from tabTitles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = getTabView(tabTitles[position])
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for swipes, tab clicks and selectTab calls alike. Nothing is published outside
            // this fragment; only the tab look changes.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 更新选中的Tab的样式和指示器
                val length = tabTitles.size
                // The selected tab's label turns white and its indicator is shown; the others get
                // white_alpha_60 and a hidden indicator.
                for (i in 0..length) {
                    val tab = binding.tabLayout.getTabAt(i)
                    if (i == position) {
                        tab?.customView?.findViewById<TextView>(R.id.tv_text)?.setTextColor(
                                tab.customView?.resources!!.getColor(R.color.white)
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

        return binding.root
    }

    // 定义一个辅助方法来获取自定义Tab视图
    private fun getTabView(tabTitle: String): View {
        // A null parent means the root's XML layout params are not applied; the indicator's
        // RelativeLayout params inside the layout remain.
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null)
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        val indicator = view.findViewById<View>(R.id.indicator)
        tvText.text = tabTitle

        // 计算文本宽度并设置指示器宽度
        val textSize = tvText.run {
            // UNSPECIFIED specs give the label's unconstrained width; for a label measuring 96 px,
            // the indicator is set to 96 px wide.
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
        // Passing false switches with no scroll animation; onPageSelected still fires and restyles
        // the tabs.
        binding.viewPager.setCurrentItem(position, false)
    }
}
