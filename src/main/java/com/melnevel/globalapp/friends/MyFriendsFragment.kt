/*
 * Shows two tabs, follow and follower, in a ViewPager2 with a search field, keeping the search
 * text and selected tab in a view model taken from the host activity. Each keystroke writes
 * searchText, whose observer rebuilds the pager adapter with the query, restores the selected tab,
 * reattaches the TabLayoutMediator with custom tab views and calls switchTab. Page changes write
 * selectedTab, whose observer calls switchTab to update the header label, tab colors and red dot.
 * Switching between normal and search states is delegated to the host listener, and onAttach must
 * run before onCreateView because it sets both lateinit fields.
 */
package com.melnevel.globalapp.friends

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R

class MyFriendsFragment : Fragment() {
    private lateinit var viewModel: FriendsActivityViewModel
    private lateinit var listener: MyFriendsModuleListener
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FriendsActivity that also implements MyFriendsModuleListener;
        // otherwise this cast throws ClassCastException.
        listener = (context as FriendsActivity) as MyFriendsModuleListener
        viewModel = context.initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.my_friends_normal_fragment, container, false)
        val searchEditText = view.findViewById<EditText>(R.id.friendSearchEditText)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Pushes the whole current text, so the observer below rebuilds the adapter with
                // the full query after every edit.
                viewModel.searchText.value = s.toString()
            }
        })
        // tabs
        viewModel.searchText.observe(viewLifecycleOwner) { searchString ->
            view.findViewById<ViewPager2>(R.id.viewPager).adapter =
                AttentionFragmentAdapter(this, searchString)
            // A fresh adapter starts at page 0, so the stored tab is restored without animation;
            // the !! requires selectedTab to hold a value before searchText first emits.
            view.findViewById<ViewPager2>(R.id.viewPager)
                .setCurrentItem(viewModel.selectedTab.value!!, false)
            // The previous mediator is detached first so it stops syncing a TabLayout that the new
            // mediator now drives.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                view.findViewById(R.id.tabLayout),
                view.findViewById<ViewPager2>(R.id.viewPager)
            ) { tab, position ->
                val tabCustomView = inflater.inflate(R.layout.tab_with_dot, container, false)
                // Position 0 is labelled follow and any other position follower, so the pager is
                // expected to have exactly two pages.
                if (position == 0) {
                    tabCustomView.findViewById<TextView>(R.id.tabTextView).text =
                        tabCustomView.context.getString(R.string.follow)
                } else {
                    tabCustomView.findViewById<TextView>(R.id.tabTextView).text =
                        tabCustomView.context.getString(R.string.follower)
                }
                tab.customView = tabCustomView
            }.also { it.attach() }
            // The custom tab views were just inflated with default styling, so highlight and
            // red-dot state must be applied again.
            switchTab(viewModel.selectedTab.value!!)
        }
        view.findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Feeds the selectedTab observer below; the setCurrentItem call above can also
                    // land here.
                    viewModel.selectedTab.value = position
                }
            })
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            switchTab(it)
        }
        // 返回键，点击后back
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }
        // 搜索按钮
        view.findViewById<ImageView>(R.id.searchButton).setOnClickListener {
            listener.toSearchStatus()
            // 自动弹出键盘
            view.findViewById<EditText>(R.id.friendSearchEditText).isFocusable = true
            view.findViewById<EditText>(R.id.friendSearchEditText).isFocusableInTouchMode = true
            view.findViewById<EditText>(R.id.friendSearchEditText).requestFocus()
            showSoftKeyboard(view.findViewById(R.id.friendSearchEditText), context = view.context)

        }
        // 搜索状态返回键，点击后返回正常状态
        view.findViewById<ImageView>(R.id.toNormalImageView).setOnClickListener {
            listener.toMyFriendsStatus()
            // Clearing the text fires onTextChanged, which sets searchText to an empty string and
            // rebuilds the pager with no filter.
            view.findViewById<EditText>(R.id.friendSearchEditText).setText("")
            hideKeyboard(it.windowToken)
        }
        // 搜索状态的搜索按钮
        view.findViewById<ImageView>(R.id.searchStatusSearchButton).setOnClickListener {
            hideKeyboard(it.windowToken)
        }
        // 键盘上的搜索键收起键盘
        view.findViewById<EditText>(R.id.friendSearchEditText)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v.windowToken)
                }
                // Returns true for every editor action, not only search, so all of them are
                // consumed here.
                true
            }
        return view
    }

    fun switchTab(position: Int) {
        // view!! throws if this runs when the fragment has no view.
        view!!.findViewById<TextView>(R.id.recordButton).text = if (position == 0) {
            requireContext().getString(R.string.follow)
        } else {
            requireContext().getString(R.string.follower)
        }
        this.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(position)?.customView?.let {
            it.findViewById<ImageView>(R.id.tabRedDot).visibility = View.GONE
            // 高亮
            it.findViewById<TextView>(R.id.tabTextView)
                .setTextColor(it.resources.getColor(R.color.colorPrimary))
        }

        // The other tab of the two, for example position 1 gives 0, is dimmed to gray.
        val anotherIndex = if (position == 0) 1 else 0
        this.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(anotherIndex)?.customView?.let {
            it.findViewById<TextView>(R.id.tabTextView)
                .setTextColor(it.resources.getColor(R.color.gray))
        }

        // Observes the LiveData returned by each call; the second argument is true when the
        // follower tab is selected, and the dot on tab 1 is shown only when bean.follower equals
        // 1.
        viewModel.getIsHaveNewFollower((context as FriendsActivity).mUidEncrypted, position == 1)
            .observe(viewLifecycleOwner) { bean ->
                this.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.customView?.let { customView ->
                    customView.findViewById<ImageView>(R.id.tabRedDot).apply {
                        if (bean != null && bean.follower == 1) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
    }

    private fun hideKeyboard(token: IBinder?) {
        // A null token, such as from a view not attached to a window, skips hiding.
        token?.let {
            val inputMethodManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 显示软键盘
     * @param view
     * @param context
     */
    fun showSoftKeyboard(view: View, context: Context) {
        // The keyboard is requested only when the view actually takes focus; SHOW_IMPLICIT lets
        // the system decline.
        if (view.requestFocus()) { // 请求焦点
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) // 开启软键盘
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the activity's view model.
         */
        fun newInstance() = MyFriendsFragment()
    }
}
