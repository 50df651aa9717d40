/*
 * Navigation callbacks for the main page, including opening a ride by id.
 */
package com.melnevel.globalapp.main

interface MainPageInterface {
    fun onJumpToMyActivityPage()
    fun onJumpToDataStatisticsActivity()
    fun onJumpToDevicePage()
    fun onJumpToSportsDetailActivity(rideId:Int)
}
