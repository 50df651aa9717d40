/*
 * Holds an ephemeris file's name and bytes, tagged with GPS and AGPS types that default to the
 * invalid values. Equality and hashing use only name and bytes, so instances differing only in
 * types are equal.
 */
package com.melnevel.blelib.bean

data class Ephemeris(
     // 文件名
     val fileName: String,
     // 文件内容（星历）
     val contents: ByteArray,
     // GPS型号
     val gpsType: Back.GPS_TYPE = Back.GPS_TYPE.enum_GPS_TYPE_INVALID,
     // AGPS类型
     val agpsType: Back.AGPS_TYPE = Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_INVALID
) {
     // 只比较文件名与文件内容
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (javaClass != other?.javaClass) return false

          other as Ephemeris

          if (fileName != other.fileName) return false
          // Compares bytes element by element, since comparing the array references would treat
          // identical contents in separate arrays as unequal.
          if (!contents.contentEquals(other.contents)) return false

          return true
     }

     override fun hashCode(): Int {
          var result = fileName.hashCode()
          // Hashes array contents so equal instances hash alike, matching equals.
          result = 31 * result + contents.contentHashCode()
          return result
     }

     override fun toString(): String {
          return "Ephemeris(fileName=$fileName, contents=${contents.contentToString()}, gpsType=$gpsType, agpsType=$agpsType)"
     }

}
