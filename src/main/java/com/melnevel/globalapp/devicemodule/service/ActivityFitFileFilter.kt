/*
 * Tests whether an activity's localTime appears among the ID values marked for deletion.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean

internal fun isActivityToDelete(delIdList: List<Long>, it: ActivityListBean) = it.activity.localTime in delIdList
