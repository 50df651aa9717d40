package com.melnevel.globalapp.util

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A small disk cache: one file per key in the app's cache folder, under a name per cache. Strings
 * are kept as text, other values as serialized objects. Survives a restart; clear() empties it.
 */
class ACache private constructor(private val dir: File) {

    fun put(key: String?, value: String) {
        file(key).writeText(value)
    }

    fun put(key: String?, value: Serializable?) {
        ObjectOutputStream(file(key).outputStream()).use { it.writeObject(value) }
    }

    /** The text kept under [key], or null. */
    fun getAsString(key: String?): String? = file(key).takeIf { it.isFile }?.readText()

    /** The object kept under [key], or null (also for a key that holds text or a changed class). */
    fun getAsObject(key: String?): Any? {
        val file = file(key)
        if (!file.isFile) return null
        return try {
            file.inputStream().use { ObjectInputStream(it).readObject() }
        } catch (e: Exception) {
            null
        }
    }

    fun remove(key: String?): Boolean = file(key).delete()

    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    private fun file(key: String?) = File(dir, key.hashCode().toString())

    companion object {
        private val caches = HashMap<String, ACache>()

        @JvmStatic
        @JvmOverloads
        fun get(context: Context, cacheName: String = "ACache"): ACache = synchronized(caches) {
            val dir = File(context.cacheDir, cacheName)
            caches.getOrPut(dir.absolutePath) { ACache(dir.apply { mkdirs() }) }
        }
    }
}
