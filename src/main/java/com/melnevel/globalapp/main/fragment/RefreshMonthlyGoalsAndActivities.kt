/*
 * Requests the monthly cycling goals first, then the recent activities list.
 */
package com.melnevel.globalapp.main.fragment

internal fun HomeFragment.refreshMonthlyGoalsAndActivities() {
    getMonthlyCyclingGoalsData()
    getHomeRecentActivities()
}
