/*
 * Holds one activity group from the competitionsActivityGroup list, along with two mutable page
 * flags. It is Parcelable, so it writes its five fields to a parcel and reads them back in the
 * same fixed order.
 */
package com.melnevel.globalapp.core

import android.os.Parcel
import android.os.Parcelable

//"competitionsActivityGroup": [
//    {
//        "competitionsActivityGroupId": "3964",
//        "groupName": "教练组",
//        "groupRemark": "分组描述"
//    },
data class CompetitionsActivityGroupBean(
    val competitionsActivityGroupId: String,
    val groupName: String?,//分组名称
    val groupRemark: String?,//分组描述
    //用于页面选中
    var isSelect: Boolean = false,
    var showCurrentGroupLeaderboard: Boolean = false //直接显示该组的榜单信息
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The id uses !!, so a null
     * id string read from the parcel throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionsActivityGroupId)
        parcel.writeString(groupName)
        parcel.writeString(groupRemark)
        // Booleans are written as 1 or 0, and the constructor turns any nonzero int back into
        // true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (showCurrentGroupLeaderboard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompetitionsActivityGroupBean> {
        override fun createFromParcel(parcel: Parcel): CompetitionsActivityGroupBean {
            return CompetitionsActivityGroupBean(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionsActivityGroupBean?> {
            return arrayOfNulls(size)
        }
    }

}
