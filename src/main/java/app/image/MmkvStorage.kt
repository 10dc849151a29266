/*
 * Process-wide singleton that writes a typed value under a key to an MMKV instance and then calls
 * every registered KeyChangeListener with that key; get and decodeString read a key back.
 */
package app.image

import com.tencent.mmkv.MMKV

class MmkvStorage {

    /**
     * Must be assigned before put or getMmkv is used, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mmkv: MMKV
    val listeners = ArrayList<KeyChangeListener>()

    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MmkvStorage()
        }

        fun getInstance(): MmkvStorage = lazyInstance.value
    }


    /**
     * 写入数据
     */
    fun put(value: Any, key: String) {
        // Only String, Int, Boolean, Long, Float and Double are accepted; any other type throws
        // before listeners run.
        when (value) {
            is String -> getMmkv().encode(key, value)
            is Int -> getMmkv().encode(key, value)
            is Boolean -> getMmkv().encode(key, value)
            is Long -> getMmkv().encode(key, value)
            is Float -> getMmkv().encode(key, value)
            is Double -> getMmkv().encode(key, value)
            else -> throw IllegalArgumentException("不支持的数据类型: ${value::class.java.simpleName}")
        }
        // Listeners run synchronously on the calling thread, in the order they were added.
        listeners.forEach {
            it.onKeyChanged(key)
        }
    }

    @JvmName("mmkvFun")
    fun getMmkv(): MMKV {
        return mmkv
    }

    /** Same as put, under the name some callers use. */
    fun save(value: Any, key: String) = put(value, key)

    fun decodeString(key: String, default: String): String? = mmkv.decodeString(key, default)

    /**
     * Reads key with the type of default (String, Int, Boolean or Long); a missing
     * key gives default.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> mmkv.decodeString(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        is Long -> mmkv.decodeLong(key, default)
        else -> throw IllegalArgumentException("不支持的数据类型: ${default?.let { it::class.java.simpleName }}")
    } as T

}
