/*
 * Shows one year of personal data as twelve month pages in a ViewPager2 with short month tabs, and
 * lets the user change the year from a popup menu or a year-only picker. Both pickers only write
 * the year into the shared view model's currentSelectYear. The observer in onViewCreated reacts to
 * that write by rebuilding the pager adapter, the tab mediator and the page callback. The month
 * last viewed is kept in the view model's lastMonthSelect, so a newly chosen year opens on the
 * same month index. onCreate must run before the view callbacks, because it is where the view
 * model is obtained.
 */
package com.melnevel.globalapp.personal

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import java.util.Calendar

class PersonalDataFragment : Fragment() {
    /**
     * Full month-name string resources keyed by month number 1 to 12.
     */
    private val monthMap = mapOf(
        1 to R.string.jan,
        2 to R.string.feb,
        3 to R.string.mar,
        4 to R.string.apr,
        5 to R.string.may1,
        6 to R.string.jun,
        7 to R.string.july1,
        8 to R.string.aug,
        9 to R.string.sep,
        10 to R.string.octo,
        11 to R.string.nov,
        12 to R.string.dec
    )

    /**
     * Short month labels keyed by month number 1 to 12. Tab positions 0 to 11 are looked up as
     * position + 1, so tab 0 shows simple_jan.
     */
    private val simpleMonthMap = mapOf(
        1 to R.string.simple_jan,
        2 to R.string.simple_feb,
        3 to R.string.simple_mar,
        4 to R.string.simpe_apr,
        5 to R.string.simple_may,
        6 to R.string.simple_jun,
        7 to R.string.simple_jul,
        8 to R.string.simple_aug,
        9 to R.string.simple_sep,
        10 to R.string.simple_otc,
        11 to R.string.simple_nov,
        12 to R.string.simple_dec
    )

    companion object {
        fun newInstance(): PersonalDataFragment {
            return PersonalDataFragment()
        }
    }

    lateinit var personalCenterViewModel: PersonalCenterViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the host activity, so this fragment only works inside
        // PersonalCenterActivity; the `as` cast throws for any other host.
        personalCenterViewModel = (this.activity as PersonalCenterActivity).initViewModel()
    }

    lateinit var personalDataFragmentAdapter: PersonalDataFragmentAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.personal_data_fragment, container, false)

        root.findViewById<LinearLayout>(R.id.dataSelectYearLayout)
            .setOnClickListener { view ->
                val popup = PopupMenu(root.context, view)
                val current = DateUtils.getYear()
                // Lists every year from 2013 through the current year inclusive, oldest first, so
                // the menu has current minus 2012 entries.
                for (year in 2013..current) {
                    popup.menu.add(year.toString())
                }
                popup.setOnMenuItemClickListener {
                    // The title can be parsed back to Int because every item added above is a year
                    // string.
                    personalCenterViewModel.currentSelectYear.value = it.title.toString().toInt()
                    true
                }
                popup.show()
            }

        return root
    }

    var lastYear = 0
    private var currentTabMediator: TabLayoutMediator? = null
    private var currentPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resetting here means the first emission after the view is recreated always builds the
        // pager, even when the year equals the one shown before.
        lastYear = 0
        personalCenterViewModel.currentSelectYear.observe(viewLifecycleOwner) {
            // Rebuild the month pages only when the selected year actually changes
            if (it == lastYear)
                return@observe
            lastYear = it
            view.findViewById<TextView>(R.id.yearTextView).text = it.toString()
            // A new adapter is needed per year because the year is fixed in the adapter's
            // constructor and passed to every page fragment it creates.
            personalDataFragmentAdapter = PersonalDataFragmentAdapter(this@PersonalDataFragment, it)
            view.findViewById<LinearLayout>(R.id.dataSelectYearLayout).visibility = View.VISIBLE
            view.findViewById<ViewPager2>(R.id.viewPager).adapter = personalDataFragmentAdapter

            // The old mediator is detached before a new one is attached to the same TabLayout and
            // ViewPager2, so only one mediator keeps the tabs in sync.
            currentTabMediator?.detach()
            val tabMediator = TabLayoutMediator(
                view.findViewById(R.id.tabLayout),
                view.findViewById(R.id.viewPager)
            ) { tab, position ->
                tab.text = view.context.getString(simpleMonthMap[position + 1]!!)
            }
            tabMediator.attach()
            currentTabMediator = tabMediator
            // The previous callback is unregistered so that only the current callback writes
            // lastMonthSelect.
            currentPageChangeCallback?.let { oldCallback ->
                view.findViewById<ViewPager2>(R.id.viewPager).unregisterOnPageChangeCallback(oldCallback)
            }
            val pageChangeCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Also records the position during drags, so lastMonthSelect tracks the page
                    // at the scroll position even before a page is settled.
                    personalCenterViewModel.lastMonthSelect = position
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    personalCenterViewModel.lastMonthSelect = position
                }
            }
            currentPageChangeCallback = pageChangeCallback
            view.findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(pageChangeCallback)

            // Restores the saved month without animation, so switching years keeps the user on the
            // same month page.
            view.findViewById<ViewPager2>(R.id.viewPager)
                .setCurrentItem(personalCenterViewModel.lastMonthSelect, false)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens a picker that shows only the year column. It requires currentSelectYear and annualData
     * to hold values and annualData to be non-empty, otherwise the `!!` operators throw. The
     * selectable range runs from the smallest to the largest year in annualData. The chosen year
     * is written to currentSelectYear, which drives the observer in onViewCreated.
     */
    fun initBirthdayPicker() {
        val startDate = Calendar.getInstance()
        startDate.set(personalCenterViewModel.currentSelectYear.value!!, 1, 1)
        val startDateLast = Calendar.getInstance()
        startDateLast.set(
            personalCenterViewModel.annualData.value!!.map { it.year }.minOrNull()!!, 1, 1
        )
        val startDateMax = Calendar.getInstance()
        startDateMax.set(
            personalCenterViewModel.annualData.value!!.map { it.year }.maxOrNull()!!, 1, 1
        )
        val pvTime = TimePickerBuilder(
            context,
            OnTimeSelectListener { date, v -> //选中事件回调
                startDate.time = date
                // Only the year is read back, since setType below enables just the first (year)
                // column.
                val year = startDate.get(Calendar.YEAR)
                personalCenterViewModel.currentSelectYear.value = year
            })
            .setTimeSelectChangeListener { }
            .setTitleColor(Color.BLACK)//标题文字颜色
            .setSubmitText(getString(R.string.string_ok))//确定按钮文字
            .setCancelText(getString(R.string.string_cancel))//取消按钮文字
            .setRangDate(startDateLast, startDateMax)
            .setDate(startDate)
            .setType(booleanArrayOf(true, false, false, false, false, false)) //显示时间
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()

        // When the picker has a dialog, its content is stretched full width and pinned to the
        // bottom, and the window slides in from the bottom.
        pvTime.dialog?.let {

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            it.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
            }


        }

        pvTime.show()
    }


    /**
     * Always provides 12 pages. Page position 0 to 11 is the month index, and each page is a
     * MonthDataListFragment for that month and the adapter's year. fragmentList collects every
     * fragment that createFragment returns.
     */
    class PersonalDataFragmentAdapter(fragment: Fragment, val year: Int) :
        FragmentStateAdapter(fragment) {
        val fragmentList = mutableSetOf<MonthDataListFragment>()

        override fun getItemCount(): Int {
            return 12
        }

        override fun createFragment(position: Int): Fragment {
            return MonthDataListFragment.newInstance(position, year).apply {
                this@PersonalDataFragmentAdapter.fragmentList.add(this)
            }
        }
    }
}
