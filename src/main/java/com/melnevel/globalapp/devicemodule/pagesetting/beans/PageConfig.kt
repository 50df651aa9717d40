/*
 * Flat page record whose equals and hashCode compare the IntArray by content.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageConfig(
    val pageIndex: Int,
    val pageName: String,
    val dataSite: Int,
    val status: Int,
    val pageType:Int,
    val data: IntArray
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so objects of other classes are never equal.
        if (javaClass != other?.javaClass) return false

        other as PageConfig

        if (pageIndex != other.pageIndex) return false
        if (pageName != other.pageName) return false
        if (dataSite != other.dataSite) return false
        if (status != other.status) return false
        if (pageType != other.pageType) return false
        // contentEquals compares the elements; the default data class equality would compare array
        // references.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageIndex
        result = 31 * result + pageName.hashCode()
        result = 31 * result + dataSite
        result = 31 * result + status
        result = 31 * result + pageType
        // contentHashCode keeps the hash consistent with contentEquals, so equal configs hash
        // alike in sets and maps.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
