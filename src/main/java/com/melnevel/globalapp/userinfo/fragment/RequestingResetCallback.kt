package com.melnevel.globalapp.userinfo.fragment

import com.squareup.picasso.Callback

/**
 * Clears the view model's requesting flag once Picasso finishes, whether it succeeded or not.
 */
class RequestingResetCallback(var _this:UserInformationEditFragment) : Callback {

    override fun onSuccess() {
        // postValue is used because, unlike setValue, it is safe to call off the main thread.
        _this.userInformationViewModel.isRequesting.postValue(false)
    }

    override fun onError(e: Exception?) {
        _this.userInformationViewModel.isRequesting.postValue(false)
    }
}
