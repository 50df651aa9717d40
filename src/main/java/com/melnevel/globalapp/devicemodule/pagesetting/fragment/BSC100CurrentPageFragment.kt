/*
 * Shows the current page list from a view model shared with the host activity as swipeable pages,
 * with a horizontal guide strip that follows the selected page. It also shows a Copy or a Use
 * button depending on edit status. The host must implement OnBSC100PageModuleListener, and both
 * buttons pass it the loaded list. Observers are set up before the list is requested.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.databinding.FragmentCurrentPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel

/** 当前页面
 */
class BSC100CurrentPageFragment : Fragment() {
    private lateinit var currentPageBsc100Binding: FragmentCurrentPageBsc100Binding
    /**
     * Set in onAttach and cleared in onDetach, so a click after detach reaches no listener.
     */
    private var listener: OnBSC100PageModuleListener? = null
    /**
     * Recreated on each list emission; the page-change callback reads this field when it fires, so
     * it uses whichever adapter is current then.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter
    private lateinit var viewModel: BSC100PageSettingViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every fragment in that activity shares one view model and its
        // LiveData.
        viewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory())
            .get(BSC100PageSettingViewModel::class.java)
        val binding = FragmentCurrentPageBsc100Binding.inflate(inflater, container, false)
        currentPageBsc100Binding = binding
        // Only acts once a list has loaded; while the value is null the click does nothing.
        binding.btnCopy.setOnClickListener {
            viewModel.currentPageList.value?.let {
                listener?.onCopy(it)
            }
        }
        binding.btnUse.setOnClickListener {
            viewModel.currentPageList.value?.let {
                listener?.onUse(it)
            }
        }

        // Each emission rebuilds the pages: one BSC100PageDataSettingFragment per entry, so three
        // beans give pages at indexes 0, 1 and 2, each created with first argument 1.
        viewModel.currentPageList.observe(viewLifecycleOwner) {
            it?.let {
                val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
                for ((index, pageBean) in it.withIndex()) {
                    fragmentList.add(BSC100PageDataSettingFragment.newInstance(1, index))
                }
                binding.viewPager.apply {
                    adapter = PageFragmentAdapter(requireActivity(), fragmentList)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            pageGuideAdapter.refresh(position)
                        }
                    })
                }
                binding.rvGuide.apply {
                    // Built with the page count and 0, then moved to the selected position by the
                    // pager callback above.
                    pageGuideAdapter = PageGuideAdapter(it.size, 0)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = pageGuideAdapter
                }
            }
        }

        // 应用监听编辑状态，当编辑状态时按钮显示为‘使用，否则显示’为复制‘
        viewModel.isEditStatus.observe(viewLifecycleOwner) {
            it?.let {
                // True shows only Use and false shows only Copy; a null value leaves both buttons
                // as they were.
                if (it) {
                    binding.btnCopy.visibility = View.GONE
                    binding.btnUse.visibility = View.VISIBLE
                } else {
                    binding.btnCopy.visibility = View.VISIBLE
                    binding.btnUse.visibility = View.GONE
                }
            }
        }
        // Runs on every view creation, so the list is requested again whenever the view is
        // rebuilt.
        viewModel.requestPageList()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws at attach time.
        if (context is OnBSC100PageModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance() = BSC100CurrentPageFragment()
    }
}
