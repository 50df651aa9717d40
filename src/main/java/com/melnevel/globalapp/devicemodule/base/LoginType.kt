/*
 * Lists the sign and bind actions for each external account service; only Strava has a rebind
 * entry.
 */
package com.melnevel.globalapp.devicemodule.base

enum class LoginType {
    SignStrava,

    BindStrava,
    ReBindStrava,
    SignTrainingPeaks,
    BindTrainingPeaks,
    SignWeibo,
    BindWeibo,
    SignGoogle,
    BindGoogle,
    SignFacebook,
    BindFacebook
}
