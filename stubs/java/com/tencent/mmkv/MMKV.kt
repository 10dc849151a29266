/*
 * Plain stand-in for Tencent's MMKV (com.tencent:mmkv), whose native library cannot load on the JVM
 * that runs the app here. It keeps the same key-value calls the app makes and stores the values in
 * the app's SharedPreferences file "mmkv.default". A Double is kept as the bits of a Long, since
 * SharedPreferences has no double type. Reads convert between number types, as MMKV does not type
 * its values.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val name: String) {

    /** Looked up through the context that initialize last saw, so a new start reads its own file. */
    private val prefs: SharedPreferences
        get() = appContext!!.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        private var appContext: Context? = null
        private var defaultInstance: MMKV? = null

        /** Remembers the application context and returns the storage folder, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            return appContext!!.filesDir.absolutePath + "/mmkv"
        }

        /** The one default instance; like MMKV, it fails before initialize was called. */
        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            defaultInstance?.let { return it }
            appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV("mmkv.default").also { defaultInstance = it }
        }

        private const val DOUBLE_PREFIX = "\u0000d:"
    }

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()

    /** Doubles go under a marked key holding the raw bits, so reads can tell them from Longs. */
    fun encode(key: String, value: Double): Boolean =
        prefs.edit().remove(key).putLong(DOUBLE_PREFIX + key, java.lang.Double.doubleToRawLongBits(value)).commit()

    private fun raw(key: String): Any? {
        val all = prefs.all
        return all[key] ?: all[DOUBLE_PREFIX + key]?.let { java.lang.Double.longBitsToDouble(it as Long) }
    }

    fun decodeString(key: String, defaultValue: String?): String? = raw(key)?.toString() ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = when (val v = raw(key)) {
        is Number -> v.toInt()
        is Boolean -> if (v) 1 else 0
        else -> defaultValue
    }

    fun decodeLong(key: String, defaultValue: Long): Long = when (val v = raw(key)) {
        is Number -> v.toLong()
        is Boolean -> if (v) 1L else 0L
        else -> defaultValue
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = when (val v = raw(key)) {
        is Boolean -> v
        is Number -> v.toLong() != 0L
        else -> defaultValue
    }
}
