/*
 * Navigation and back actions that UserInfoActivity implements for its profile pages.
 */
package com.melnevel.globalapp.devicemodule.activity

interface UserInfoInterface {
    fun jumpToHomepage()
    fun jumpToHrZoneFragment()
    fun jumpToPwrZoneFragment()
    fun jumpToSpeedZoneFragment()
    fun jumpToCadZoneFragment()
    fun onBackClicked()
    fun onJumpToAvatarLibraryActivity()
}
