/*
 * Reloads the home page view model for the fragment's current year and month and the host
 * MainActivity's language id, so it can serve as a no-argument callback.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.main.MainActivity

class HomePageFragmentRefreshAction(private val fragment: HomePageFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainPageViewModel.refreshData(
            DateUtils.getDateOfYearMonth(fragment.year, fragment.month),
            (fragment.activity as MainActivity).languageId
        )
    }
}
