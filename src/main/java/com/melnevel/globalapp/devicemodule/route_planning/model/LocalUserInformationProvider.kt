/*
 * Acts as a zero-argument function that builds a new UserIdentity on each call and returns its
 * userInformation, which may be null.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation

/**
 * Reads the locally stored [UserInformation] for RoadBookAndSegmentViewModel.
 */
internal object LocalUserInformationProvider : () -> UserInformation? {
    override fun invoke(): UserInformation? = UserIdentity().userInformation
}
