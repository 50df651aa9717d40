/*
 * Captures the generic List<RecentTrainingBean> type so Gson can deserialize lists of it.
 */
package com.melnevel.globalapp.main

import com.google.gson.reflect.TypeToken
import com.melnevel.globalapp.core.RecentTrainingBean

class RecentTrainingTypeToken : TypeToken<List<RecentTrainingBean>>()
