/*
 * Computes a file's MD5 as a hex string, reading it in 1024-byte chunks. It returns null for
 * anything that is not a regular file, or when reading or hashing throws.
 */
package com.melnevel.blelib.utils

import com.swallowsonny.convertextlibrary.toHexString
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object MD5Utils {

    fun getFileMD5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest? = null
        val b = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { `in` ->
                while (`in`.read(b, 0, 1024).also { len = it } != -1) {
                    digest!!.update(b, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // The 16 digest bytes become 32 hex characters.
        val bb = digest!!.digest()
        return bb.toHexString(false)
    }
}
