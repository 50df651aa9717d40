/*
 * Pairs a road ID with a collected flag and publishes it through the default RxBus instance.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus

data class RoadBookCollectEvent(var roadId: Int, var isCollected: Boolean) {
    companion object {
        /**
         * The routeID argument becomes the event's roadId field.
         */
        fun post(routeID: Int, isCollected: Boolean) {
            RxBus.getDefault()
                .post(RoadBookCollectEvent(routeID, isCollected))
        }
    }
}
