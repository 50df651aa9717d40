/*
 * Provides three ViewPager2 pages. They are a recommended workout list built with the language
 * value, a TrainingPeaks fragment supplied by the caller, and a custom training list.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class WorkoutFragmentPagerAdapter(
    val langValue: Int,
    private val trainingPeaksFragment: TrainingPeaksFragment,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> RecommendWorkoutListFragment.newInstance(langValue)
        // Returns the same supplied instance every time, while the other pages are built fresh on
        // each call.
        1 -> trainingPeaksFragment
        2 -> CustomTrainingFragment.newInstance()
        else -> RecommendWorkoutListFragment.newInstance(langValue)
    }

    override fun getItemCount() = 3

}
