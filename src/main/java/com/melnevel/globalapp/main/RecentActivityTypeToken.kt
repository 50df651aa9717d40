/*
 * Captures the generic List<RecentActivityBean> type so Gson can deserialize lists of it.
 */
package com.melnevel.globalapp.main

import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.RecentActivityBean

class RecentActivityTypeToken : TypeToken<List<RecentActivityBean>>()
