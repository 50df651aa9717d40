/*
 * Describes a feedback issue type with a mutable selection flag and implements Parcelable by hand.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.melnevel.globalapp.core

import android.os.Parcelable

data class FeedbackTypeBean(
    val issueType: String,
    val issueName: String,
    var isSelected: Boolean = false


): Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(issueType)
        parcel.writeString(issueName)
        // The flag is stored as an int, 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackTypeBean> {
            // Reads fields in the order they were written, and any non-zero int becomes true.
            override fun createFromParcel(parcel: android.os.Parcel): FeedbackTypeBean =
                FeedbackTypeBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<FeedbackTypeBean?> =
                arrayOfNulls(size)
        }
    }
}
