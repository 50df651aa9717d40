package com.melnevel.globalapp.common

/** String helpers. */
object StringUtil {

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /**
     * The full URL of a file the server names by a path: the host joined to the path with one
     * "/", a leading "~" (the server's root mark) dropped. A full URL is kept; null or empty gives "".
     */
    @JvmStatic
    fun spliceAvatarUrl(host: String, path: String?): String {
        if (path.isNullOrEmpty()) return ""
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return host.trimEnd('/') + "/" + path.removePrefix("~").trimStart('/')
    }
}
