/*
 * Request body that pairs a member id string with one CustomWorkoutInfo payload.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo

data class AddOrEditCustomWorkoutRequestBean(val memberId:String, val data: CustomWorkoutInfo)
