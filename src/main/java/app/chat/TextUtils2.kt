/*
 * Case helpers compare and convert only ASCII A–Z and a–z, and leave every other character,
 * including non-ASCII letters, unchanged. The language lookup reads the first locale of the system
 * configuration.
 */
package app.chat

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object TextUtils2 {

    /**
     * 字符串相等（仅 ASCII 字母不区分大小写）
     */
    @JvmStatic
    fun equalsIgnoreCase(it: String, other: String): Boolean {
        val count = it.length
        if (it === other) return true
        if (count != other.length) return false
        for (index in 0 until count) {
            val a: Char = it[index]
            val b = other[index]
            if (a == b) continue
            val diff = ((a.code or 0x20) - 'a'.code).toChar()
            if (diff >= '\u001a' || diff != ((b.code or 0x20) - 'a'.code).toChar()) {
                return false
            }
        }
        return true
    }

    /**
     * Falls back to the default locale and then to "en", keeps the part before any '-', and
     * lowercases it.
     */
    @JvmStatic
    fun currentLanguageCode(): String =
        ((ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language
            ?: Locale.getDefault().language ?: "en").split("-").firstOrNull() ?: "en").lowercase()

    /**
     * 快速转换为小写
     */
    @JvmStatic
    fun toLowerAscii(s: String): String {
        val length = s.length
        // If there is no uppercase letter, the same instance is returned. Otherwise a copy is made
        // and converted from the first uppercase letter onward.
        for (i in 0 until length) {
            if (s[i] in 'A'..'Z') {
                val arr = s.toCharArray()
                var j = i
                while (j < arr.size) {
                    if (arr[j] in 'A'..'Z')
                        arr[j] = arr[j].plus('a' - 'A')
                    j++
                }
                return String(arr)
            }
        }
        return s
    }

    @JvmStatic
    fun toUpperAscii(s: String): String {
        val length = s.length
        for (i in 0 until length) {
            if (s[i] in 'a'..'z') {
                val arr = s.toCharArray()
                var j = i
                while (j < arr.size) {
                    if (arr[j] in 'a'..'z')
                        arr[j] = arr[j].minus('a' - 'A')
                    j++
                }
                return String(arr)
            }
        }
        return s
    }
}
