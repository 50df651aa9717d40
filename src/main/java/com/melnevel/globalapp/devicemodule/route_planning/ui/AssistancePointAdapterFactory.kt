/*
 * Each call of the factory lambda builds and returns a new RidingAssistancePointAdapter.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import com.melnevel.globalapp.devicemodule.route_planning.adapter.RidingAssistancePointAdapter

val AssistancePointAdapterFactory = {
    RidingAssistancePointAdapter()
}
