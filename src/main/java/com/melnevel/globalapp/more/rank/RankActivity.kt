/*
 * Shows the monthly cycling ranking screen, with a tabbed ViewPager2 whose pages come from
 * RankFragmentAdapter and a header of monthly averages for distance, duration and speed.
 * Page-change callbacks keep viewModel.selectedTab in step with the visible page. Each header
 * fetch reads that value as the ranking type for the current year and month. Through
 * RankModuleListener, onFetch repeats the header fetch, and onItemClicked opens a member's
 * personal center unless the entry is the user's own.
 */
package com.melnevel.globalapp.more.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.core.MonthRankingItem
import com.melnevel.globalapp.core.MonthRideRankingStatistics
import com.melnevel.globalapp.devicemodule.base.ContextViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.FontUtil

class RankActivity : UIBaseActivity<RankActivityViewModel>(), RankModuleListener {
    /**
     * The ViewModel comes from ContextViewModelFactory and is scoped to this activity, so it
     * survives configuration changes.
     */
    override fun initViewModel(): RankActivityViewModel {
        return ViewModelProvider(this, ContextViewModelFactory()).get(RankActivityViewModel::class.java)
    }

    companion object {
        /**
         * No extras are passed, because both header fetches take the period from DateUtils as the
         * current year and month.
         */
        fun jump(context: Context) {
            val intent = Intent(context, RankActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rank_activity)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.month_cycling_rank)
        findViewById<ViewPager2>(R.id.viewPager).adapter = RankFragmentAdapter(this)

        // Tab titles: position 0 gets the global label and every other position gets the national
        // label.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, position ->
            tab.text =
                if (position == 0) {
                    this.getString(R.string.global)
                } else {
                    this.getString(R.string.national)
                }
        }.attach()

        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // While the user drags, position is the first page currently shown. selectedTab can
            // therefore hold the left page until onPageSelected writes the final position.
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                viewModel.selectedTab.value = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectedTab.value = position
            }
        })

        // Opens on the first page without animation, which matches the initial selectedTab value
        // of 0.
        findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)

        // Because selectedTab starts at 0, the first request uses type 0. Each call returns a new
        // LiveData. A null body, or a failed request that posts nothing, leaves the header
        // unchanged.
        viewModel.getMonthRideRanking(
                DateUtils.getYear(),
                DateUtils.getMonth(),
                viewModel.selectedTab.value!!
        ).observe(this) {
            it?.let {
                findViewById<TextView>(R.id.tv_month_avg_ride_distance).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    // Distance is shown with two decimals in the unit chosen by mUnitTypeLength.
                    // The unit label is looked up in unitMap with the same key.
                    text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.monthAvgDistance, mUnitTypeLength)
                }
                findViewById<TextView>(R.id.tv_month_avg_ride_distance_unit).text =
                    unitMap[mUnitTypeLength]

                findViewById<TextView>(R.id.tv_month_avg_ride_duration).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    text = DigitalDisplayUtil.secondToTime(it.monthAvgMin)
                }

                findViewById<TextView>(R.id.tv_month_avg_spd).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    // The speed is multiplied by 3.6f before formatting, so a value of 5 becomes
                    // 18. It is then shown with one decimal in the unit chosen by mUnitTypeLength.
                    text = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(it.monthAvgSpeed * 3.6f, mUnitTypeLength)
                }
                findViewById<TextView>(R.id.tv_month_avg_spd_unit).text =
                    speedUnitMap[mUnitTypeLength]
            }
        }
    }

    /**
     * Comparing memberId with selfMemberId stops a tap on the user's own row from opening their
     * personal center. A toast is shown instead.
     */
    override fun onItemClicked(position: Int, item: MonthRankingItem, selfMemberId: Int) {
        if (item.memberId == selfMemberId) {
            Toast.makeText(this, getString(R.string.this_is_yourself), Toast.LENGTH_SHORT).show()
            return
        }
        PersonalCenterActivity.jump(this, item.memberId)
    }

    /**
     * Repeats the onCreate header fetch with the current selectedTab, so the averages follow
     * whichever tab is selected when onFetch is called.
     */
    override fun onFetch() {
        viewModel.getMonthRideRanking(
                DateUtils.getYear(),
                DateUtils.getMonth(),
                viewModel.selectedTab.value!!
        ).observe(this) {
            it?.let {
                findViewById<TextView>(R.id.tv_month_avg_ride_distance).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    text =
                        ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(it.monthAvgDistance, mUnitTypeLength)
                }
                findViewById<TextView>(R.id.tv_month_avg_ride_distance_unit).text =
                    unitMap[mUnitTypeLength]

                findViewById<TextView>(R.id.tv_month_avg_ride_duration).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    text = DigitalDisplayUtil.secondToTime(it.monthAvgMin)
                }

                findViewById<TextView>(R.id.tv_month_avg_spd).apply {
                    typeface = FontUtil.getTypeface(this@RankActivity, "DIN-Medium.otf")
                    text = ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(it.monthAvgSpeed * 3.6f, mUnitTypeLength)
                }
                findViewById<TextView>(R.id.tv_month_avg_spd_unit).text =
                    speedUnitMap[mUnitTypeLength]
            }
        }
    }

}
