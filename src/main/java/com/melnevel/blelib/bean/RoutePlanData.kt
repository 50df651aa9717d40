/*
 * Route file record with custom equality and hashing, so that two instances whose byte arrays hold
 * the same bytes count as equal.
 */
package com.melnevel.blelib.bean

data class RoutePlanData(
    val id: Long,
    val fileType: String,
    val fileName: String? = null,
    val fileDistance: Int? = null,
    val fileData: ByteArray? = null
) {
    // Only id, fileType and the content of fileData take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoutePlanData

        if (id != other.id) return false
        if (fileType != other.fileType) return false
        // ByteArray equality is by reference, so the bytes are compared element by element, and
        // null matches only null.
        if (fileData != null) {
            if (other.fileData == null) return false
            if (!fileData.contentEquals(other.fileData)) return false
        } else if (other.fileData != null) return false

        return true
    }

    /**
     * Hashes the same three fields that equals checks, using the array's content hash, so equal
     * objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (fileData?.contentHashCode() ?: 0)
        return result
    }
}
