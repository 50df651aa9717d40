package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.core.RecentActivityBean
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading recent activities are ignored
internal suspend fun FlowCollector<Result<List<RecentActivityBean>>>.onHomeRecentActivitiesError(e: Throwable) {
}
