/*
 * Process-wide singleton that writes a typed value under a key to an MMKV instance and then calls
 * every registered KeyChangeListener with that key.
 */
package app.image

import com.tencent.mmkv.MMKV

class MmkvStorage {

    /**
     * Must be assigned before put or getMmkv is used, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mmKv: MMKV
    val listeners = ArrayList<KeyChangeListener>()

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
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
            is String -> getMmkv().k(key, value)
            is Int -> getMmkv().g(value, key)
            is Boolean -> getMmkv().l(key, value)
            is Long -> getMmkv().h(value, key)
            is Float -> getMmkv().j(key, value)
            is Double -> getMmkv().i(key, value)
            else -> throw IllegalArgumentException("不支持的数据类型: ${value::class.java.simpleName}")
        }
        // Listeners run synchronously on the calling thread, in the order they were added.
        listeners.forEach {
            it.onKeyChanged(key)
        }
    }

    fun getMmkv(): MMKV {
        return mmKv
    }

}
