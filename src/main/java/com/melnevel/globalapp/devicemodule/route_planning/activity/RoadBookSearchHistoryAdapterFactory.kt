/*
 * Lambda that builds a new RoadBookSearchHistoryAdapter on each call, so no instance is shared.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookSearchHistoryAdapter

val RoadBookSearchHistoryAdapterFactory = {
    RoadBookSearchHistoryAdapter()
}
