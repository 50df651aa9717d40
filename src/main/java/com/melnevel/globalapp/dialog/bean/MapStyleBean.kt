/*
 * Holds one map style choice that can be written to a Parcel, for example inside a Bundle.
 * writeToParcel and createFromParcel must keep the same field order: style, styleExtra, styleName,
 * styleImage, then isSelected. Adding a field means changing both methods together.
 */
package com.melnevel.globalapp.dialog.bean

import android.os.Parcel
import android.os.Parcelable

class MapStyleBean constructor(
    /**
     * 地图标识
     */
    var style: String,
    /**
     * 附加字段（用于存储地图额外的相关数据）
     */
    var styleExtra: String? = null,
    /**
     * 地图名称
     */
    var styleName: String,
    /**
     * 地图展示的图片
     */
    var styleImage: Int,
    /**
     * 是否选中
     */
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style)
        parcel.writeString(styleExtra)
        parcel.writeString(styleName)
        parcel.writeInt(styleImage)
        // Boolean stored as 1 or 0; on read, any non-zero int counts as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapStyleBean> {
        /**
         * style and styleName are asserted non-null on read, so a Parcel holding null in either
         * position throws.
         */
        override fun createFromParcel(parcel: Parcel): MapStyleBean {
            return MapStyleBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MapStyleBean?> {
            return arrayOfNulls(size)
        }
    }


}
